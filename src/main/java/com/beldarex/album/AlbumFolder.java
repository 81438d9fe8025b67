/*
 * Holds one album row for AlbumPicker: its display name, the path of its cover image, the bucket
 * id used to query that album's images, and whether the row is drawn as selected.
 */
package com.beldarex.album;

public class AlbumFolder {
    private boolean isSelected;
    String coverPath;
    String name;
    public String bucketId;
    final AlbumPicker owner;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public AlbumFolder(AlbumPicker o) {
        owner=o;
    }
}
