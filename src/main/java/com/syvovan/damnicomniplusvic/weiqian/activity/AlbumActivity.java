/*
 * Queries the media store once, when the activity is created, for the IDs of external images with
 * the newest added first. It turns each ID into a content URI under the images collection and
 * keeps the URIs in mPhotos. The inner adapter then serves that list to the grid: it makes square,
 * centre-cropped cells and hands each URI to Glide to load. The list is filled before the adapter
 * is attached and does not change afterwards.
 */
package com.syvovan.damnicomniplusvic.weiqian.activity;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syvovan.damnicomniplusvic.weiqian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's photos (MediaStore images), newest first, in a grid; each loaded with Glide.
 */
public class AlbumActivity extends Activity {
    private final List<Uri> mPhotos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Only the _ID column is projected, so column 0 in the loop below is the image ID.
        Cursor cursor = getContentResolver().query(images, new String[]{MediaStore.Images.Media._ID},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the list empty, and the grid then shows no cells.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                mPhotos.add(ContentUris.withAppendedId(images, cursor.getLong(0)));
            }
            cursor.close();
        }
        ((GridView) findViewById(R.id.album_grid)).setAdapter(new PhotoAdapter());
    }

    class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mPhotos.size();
        }

        @Override
        public Uri getItem(int position) {
            return mPhotos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows never move, so the position serves as a stable ID.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image = (ImageView) convertView;
            // A recycled cell already has its size and scale type, so only a new cell is set up.
            if (image == null) {
                image = new ImageView(AlbumActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The cell's height is the grid's column width, which makes each cell square.
                image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ((GridView) parent).getColumnWidth()));
            }
            Glide.with(AlbumActivity.this).load(getItem(position)).into(image);
            return image;
        }
    }
}
