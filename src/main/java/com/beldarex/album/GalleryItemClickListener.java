/*
 * Album tap handler: once folders are loaded it selects the tapped album and loads its images,
 * first clearing canScroll so the list redraw skips reloading covers.
 */
package com.beldarex.album;

import android.view.View;
import android.widget.AdapterView;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    final AlbumPicker owner;

    GalleryItemClickListener(AlbumPicker owner){
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        if (owner.foldersLoaded) {
            owner.canScroll = false;
            owner.selectFolder(position);
            owner.loadImages(((AlbumFolder) owner.folders.get(position)).bucketId);

        }
    }
}
