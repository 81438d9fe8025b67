package com.beldarex.save.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.albeza.indian.jewellery.Main_Show_Save_Image;
import com.albeza.indian.jewellery.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Lists the saved creations, newest first; a tap opens one.
 */
public class Main_Saved_Image extends Activity implements AdapterView.OnItemClickListener {

    /**
     * The adapter wraps this same list, so clearing and refilling it in place, then calling
     * notifyDataSetChanged, updates the grid.
     */
    private final ArrayList<File> files = new ArrayList<File>();
    private ArrayAdapter<File> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_saved_image);
        adapter = new ArrayAdapter<File>(this, R.layout.item_image_view, files) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // displayImage runs for every cell, new or recycled, so a reused cell gets the
                // image for its new position.
                if (convertView == null)
                    convertView = getLayoutInflater().inflate(R.layout.item_image_view, parent, false);
                ImageLoader.getInstance().displayImage("file://" + getItem(position).getPath(),
                        (ImageView) convertView.findViewById(R.id.itemImageView));
                return convertView;
            }
        };
        GridView grid = (GridView) findViewById(R.id.gvSaved);
        grid.setAdapter(adapter);
        // The empty view shows whenever the list has no entries, including when the folder does
        // not exist.
        grid.setEmptyView(findViewById(R.id.tvSavedEmpty));
        grid.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        File[] saved = App.savedFolder(this).listFiles();
        files.clear();
        // listFiles returns null when the folder does not exist or cannot be read; the list then
        // stays empty.
        if (saved != null) {
            for (File file : saved)
                if (file.getName().endsWith(".png"))
                    files.add(file);
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // The arguments are reversed for descending order, so a file modified later sorts
                // first.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File file = files.get(position);
        Main_Show_Save_Image.imagePath = file.getPath();
        // Cuts the last four characters, ".png", which every listed name has because of the filter
        // in onResume; "ring.png" becomes "ring".
        App.imageName = file.getName().substring(0, file.getName().length() - 4);
        startActivity(new Intent(this, Main_Show_Save_Image.class));
    }
}
