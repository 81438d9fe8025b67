/*
 * Grid tap handler that passes the path at the tapped position in the picker's current imagePaths
 * list to its PathListener.
 */
package com.beldarex.album;

import android.view.View;
import android.widget.AdapterView;

class FolderItemClickListener implements AdapterView.OnItemClickListener {
    final AlbumPicker owner;

    FolderItemClickListener(AlbumPicker owner){this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        owner.listener.onPathSelected((String) owner.imagePaths.get(position));
    }
}
