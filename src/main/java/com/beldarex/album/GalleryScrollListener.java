/*
 * Folder-list scroll listener that sets canScroll back to true on every scroll-state change,
 * letting FolderAdapter load cover thumbnails again after an album tap.
 */
package com.beldarex.album;

import android.widget.AbsListView;

class GalleryScrollListener implements AbsListView.OnScrollListener {
    final AlbumPicker owner;

    GalleryScrollListener(AlbumPicker owner){
        this.owner = owner;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        owner.canScroll = true;
    }
}
