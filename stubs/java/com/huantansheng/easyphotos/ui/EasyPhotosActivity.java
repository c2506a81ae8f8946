// Stand-in for EasyPhotos' album screen: a grid of the device's pictures, led by a camera cell when asked; a tap returns that picture.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Intent;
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

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_CAMERA = "showCamera";
    public static final String EXTRA_AUTHORITY = "fileProviderAuthority";
    private static final int REQUEST_CAMERA = 11;
    public static ImageEngine imageEngine;

    private final List<Photo> photos = new ArrayList<>();
    private boolean camera;
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        camera = getIntent().getBooleanExtra(EXTRA_CAMERA, false);
        if (savedInstanceState != null && savedInstanceState.getString("cameraFile") != null) {
            cameraFile = new File(savedInstanceState.getString("cameraFile"));
        }
        loadPhotos();
        final int cell = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return photos.size() + (camera ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(EasyPhotosActivity.this);
                view.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (camera && position == 0) {
                    view.setScaleType(ImageView.ScaleType.CENTER);
                    view.setImageResource(android.R.drawable.ic_menu_camera);
                } else if (imageEngine != null) {
                    imageEngine.loadPhoto(EasyPhotosActivity.this, photo(position).uri, view);
                } else {
                    view.setImageURI(photo(position).uri);
                }
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (camera && position == 0) {
                takePicture();
            } else {
                finishWith(photo(position));
            }
        });
        setContentView(grid);
    }

    private Photo photo(int position) {
        return photos.get(camera ? position - 1 : position);
    }

    private void loadPhotos() {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        // The stub queries the media store once, newest first, and never requests the read
        // permission itself, unlike the library's album, which asks for storage permission before
        // it loads pictures.
        try (Cursor cursor = getContentResolver().query(images, columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                photos.add(new Photo(ContentUris.withAppendedId(images, cursor.getLong(0)), cursor.getString(1)));
            }
        } catch (SecurityException e) {
            // no permission to read pictures: the album shows only the camera cell
        }
    }

    private void takePicture() {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            Uri output = FileProvider.getUriForFile(this, getIntent().getStringExtra(EXTRA_AUTHORITY), cameraFile);
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_CAMERA);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            cameraFile = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraFile != null && cameraFile.length() > 0) {
            finishWith(new Photo(Uri.fromFile(cameraFile), cameraFile.getAbsolutePath()));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
    }

    private void finishWith(Photo photo) {
        ArrayList<Photo> result = new ArrayList<>();
        result.add(photo);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.path);
        // Only the photos and paths extras are set, whereas the library's result also carries
        // whether the original picture was chosen, and that extra is absent here.
        setResult(RESULT_OK, new Intent()
                .putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, result)
                .putStringArrayListExtra(EasyPhotos.RESULT_PATHS, paths));
        finish();
    }
}
