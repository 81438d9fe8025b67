/*
 * Builds a two-pane photo picker from the device MediaStore: a list of albums, one per bucket id
 * with its most recently taken image as cover, and a grid of the chosen album's images. The
 * constructor loads and sorts the albums, wires the list and grid to their listeners, then picks a
 * starting album. Tapping an album runs selectFolder and loadImages, and tapping a grid cell hands
 * that image's path to the PathListener.
 */
package com.beldarex.album;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.albeza.indian.jewellery.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class AlbumPicker {
    /**
     * FolderAdapter holds this same list instance, so sorting it in the constructor also reorders
     * the rows the adapter shows.
     */
    ArrayList folders;
    /**
     * Replaced by a new list on each loadImages call; CheckableImageAdapter and
     * FolderItemClickListener read it through this field, so they always see the current album.
     */
    ArrayList imagePaths;
    ListView folderList;
    private GridView imageGrid;
    private FolderAdapter folderAdapter;
    PathListener listener;
    boolean foldersLoaded;
    private TextView emptyView;
    private LinearLayout rootLayout;
    private LinearLayout folderContainer;
    private ArrayList pendingViews = new ArrayList();
    private CheckableImageAdapter multipleAdapter;
    /**
     * Gates cover loading in FolderAdapter: cleared when an album is tapped, and set again by any
     * scroll-state change of the folder list.
     */
    boolean canScroll = true;

    protected ImageLoader imageLoader;
    DisplayImageOptions displayOptions;

    public AlbumPicker(Context context, LinearLayout root, PathListener listener) {
        // rootLayout must be assigned before loadFolders runs, because loadFolders takes its
        // Context from it.
        this.rootLayout = root;
        imageLoader = ImageLoader.getInstance();
        this.listener = listener;
        loadFolders();
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(android.R.drawable.ic_menu_gallery).showImageOnFail(android.R.drawable.ic_menu_gallery).cacheInMemory(true)
                .build();
        folderAdapter = new FolderAdapter(this,rootLayout.getContext(), folders);
        
        folderList = (ListView) rootLayout.findViewById(R.id.lvGallery);
        imageGrid = (GridView) rootLayout.findViewById(R.id.gvGallery);
        emptyView = (TextView) rootLayout.findViewById(R.id.tvGallery);
        folderList.setAdapter(folderAdapter);
        folderList.setOnScrollListener(new GalleryScrollListener(this));

        folderList.setOnItemClickListener(new GalleryItemClickListener(this));
        imageGrid.setOnItemClickListener(new FolderItemClickListener(this));

        // The sort runs before selectInitialFolder, so the index picked there matches the row
        // order the adapter shows.
        if (folders.size() > 0)
            Collections.sort(folders, new AlbumNameComparator(this));

        selectInitialFolder();
    }

    /**
     * Marks only folders[index] as selected and asks the list to redraw; index is not
     * range-checked, so it must be below folders.size(). The scroll is posted so it runs on a
     * later UI-thread pass.
     */
    void selectFolder(final int index) {
        if (folders == null || folders.size() <= 0)
            return;
        for (int i = 0; i < folders.size(); i++)
            ((AlbumFolder) folders.get(i)).setSelected(false);
        ((AlbumFolder) folders.get(index)).setSelected(true);
        if (folderAdapter != null && folderList != null) {
            folderAdapter.notifyDataSetChanged();
            folderList.post(new ScrollToSelectedTask(this,index));
        }
    }

    private void addImagePath(Cursor cameraImages, int column_index_data) {
        // File.length returns 0 both for an empty file and for a path that does not exist, so both
        // are left out of the grid.
        if (new File(cameraImages.getString(column_index_data)).length() != 0)
            imagePaths.add(cameraImages.getString(column_index_data));
    }

    /**
     * Fills imagePaths with the album's images, newest first by DATE_TAKEN, and swaps in a new
     * grid adapter; a null cursor leaves the list empty.
     */
    void loadImages(String bucketId) {
        Context context = rootLayout.getContext();
        Cursor cameraImages = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID },
                MediaStore.Images.Media.BUCKET_ID + "=?", new String[] { bucketId },
                MediaStore.Images.Media.DATE_TAKEN + " DESC");
        imagePaths = new ArrayList();
        if (cameraImages != null) {
            for (int i = 0; i < cameraImages.getCount(); i++) {
                cameraImages.moveToPosition(i);
                int column_index_data = cameraImages.getColumnIndex(MediaStore.Images.Media.DATA);
                addImagePath(cameraImages, column_index_data);
            }
            cameraImages.close();
        }
        emptyView.setVisibility(View.GONE);
        imageGrid.setVisibility(View.VISIBLE);
        multipleAdapter = new CheckableImageAdapter(this,rootLayout.getContext(), imagePaths);
        imageGrid.setAdapter(multipleAdapter);
        // Example: an album whose only file has length 0 yields an empty list, so emptyView
        // becomes VISIBLE and the grid INVISIBLE.
        if (imagePaths == null || imagePaths.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            imageGrid.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Counts the album's rows, including files addImagePath would skip; -1 means no cursor came
     * back, and that never beats max_count in selectInitialFolder.
     */
    private int countImages(String bucketId) {
        Context context = rootLayout.getContext();
        Cursor cameraImages = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID },
                MediaStore.Images.Media.BUCKET_ID + "=?", new String[] { bucketId },
                MediaStore.Images.Media.DATE_TAKEN + " DESC");

        if (cameraImages == null)
            return -1;
        int count =  cameraImages.getCount();
        cameraImages.close();
        return count;
    }

    @SuppressWarnings("deprecation")
    private void loadFolders() {
        // Set before the query, so it is true even when no cursor comes back and folders stays
        // empty.
        foldersLoaded = true;

        folders = new ArrayList();
        Context context = rootLayout.getContext();
        // Rows come newest first, so the first row seen for each bucket supplies that album's
        // cover; later rows of the same bucket are dropped by the set.
        Cursor cameraImages = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.BUCKET_ID },
                null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC ");

        HashSet set = new HashSet();
        if (cameraImages != null) {
            for (int i = 0; i < cameraImages.getCount(); i++) {
                AlbumFolder folder = new AlbumFolder(this);
                cameraImages.moveToPosition(i);
                int column_index_data = cameraImages.getColumnIndex(MediaStore.Images.Media.DATA);
                int column_folder_name = cameraImages.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int column_bucketId = cameraImages.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                int column_coverId = cameraImages.getColumnIndex(MediaStore.Images.Media._ID);
                String name = cameraImages.getString(column_folder_name);
                // An image at the storage root has no album name
                folder.setName(name == null ? "" : name);
                folder.setCoverPath(cameraImages.getString(column_index_data));
                folder.bucketId = cameraImages.getString(column_bucketId);
                // One entry per album (bucket); two folders may share a name
                if (set.add(folder.bucketId))
                    folders.add(folder);
            }
            cameraImages.close();
        }
    }

    // Selects the "camera" album, or else the album with the most images
    private void selectInitialFolder(){
        int index = -1;
        int max_count = 0;
        if(folders!=null){
            // The loop stops at the first name equal to "camera" in any case, even after a larger
            // album; otherwise only a strictly larger count wins, so ties keep the earlier name.
            // Example: A=5, B=12, Camera=3 picks Camera, and A=5, B=5 picks A.
            for(int i=0;i<folders.size();i++){
                if(((AlbumFolder) folders.get(i)).getName().equalsIgnoreCase("camera")){
                    index = i;
                    break;
                }
                else if(countImages(((AlbumFolder) folders.get(i)).bucketId) > max_count){
                    index = i;
                    max_count = countImages(((AlbumFolder) folders.get(i)).bucketId);
                }
            }
        }
        
        // With no camera album and every count 0 or -1, index stays -1 and no album is selected or
        // loaded.
        if(index!=-1){
            if (folderList != null) {
                selectFolder(index);
                loadImages(((AlbumFolder) folders.get(index)).bucketId);
                folderList.post(new ScrollToCameraTask(this,index));
            }
        }
    }
  

  
    public void clear() {
    	if(pendingViews != null)
    		pendingViews.clear();
        if(folderContainer != null)
        	folderContainer.removeAllViews();
    }
}
