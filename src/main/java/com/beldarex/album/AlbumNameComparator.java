/*
 * Sorts AlbumFolder objects by name without regard to case; AlbumPicker sorts its folder list with
 * it, and names set by loadFolders are never null.
 */
package com.beldarex.album;

import java.util.Comparator;

class AlbumNameComparator implements Comparator {
    final AlbumPicker owner;
    
    AlbumNameComparator(AlbumPicker owner){
        this.owner = owner;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareNames((AlbumFolder) lhs, (AlbumFolder) rhs);
    }

    public int compareNames(AlbumFolder folder1, AlbumFolder folder2) {

        return folder1.getName().compareToIgnoreCase(folder2.getName());

    }
}
