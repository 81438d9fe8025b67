/*
 * Posted by selectFolder after the redraw request, so the folder list smoothly scrolls to the
 * newly selected album.
 */
package com.beldarex.album;

class ScrollToSelectedTask implements Runnable {
    private final int idx;
    final AlbumPicker owner;

    ScrollToSelectedTask(AlbumPicker owner,int idx){
        this.owner = owner;
        this.idx = idx;
    }

    @Override
    public void run() {
        owner.folderList.smoothScrollToPosition(idx);
    }
}
