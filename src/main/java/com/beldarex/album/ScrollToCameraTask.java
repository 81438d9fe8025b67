/*
 * Posted by selectInitialFolder so the folder list smoothly scrolls to the starting album on a
 * later UI-thread pass.
 */
package com.beldarex.album;

class ScrollToCameraTask implements Runnable {

    final AlbumPicker owner;
    private final int idx;

    ScrollToCameraTask(AlbumPicker owner,int idx) {
        this.owner=owner;
        this.idx = idx;
    }

    @Override
    public void run() {
        owner.folderList.smoothScrollToPosition(idx);
    }

}
