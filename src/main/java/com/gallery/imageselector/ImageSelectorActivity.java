/*
 * Builds a preview area, an OK button and a four-column grid of gallery images. Normal mode fills
 * the grid at once from the media store, newest first. GIF mode leaves it empty until onResult
 * adds the background task's list. Taps go to the shared model, whose selectedImages the OK button
 * returns.
 */
package com.gallery.imageselector;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import app.core2.ImageSelectListener;
import app.dispatch.AsyncTaskRunner;
import app.dispatch.TaskRunner;
import callback.ImageListCallback;
import com.gallery.imageselector.entry.Image;
import gallery.ImageSelectorModel;
import java.io.*;
import java.util.ArrayList;
import pl.droidsonroids.gif.GifDrawable;
import ui.listener.ClickHandler;

/** Picks up to "max_count" gallery images; OK returns their paths as "select_result". */
public class ImageSelectorActivity extends Activity implements ImageListCallback {
    public Image selectedImage;
    public int selectedCount;
    public ImageView previewImage;
    public Bitmap previewBitmap;
    public View previewLayout;
    final ImageSelectorModel model = new ImageSelectorModel();
    ArrayAdapter<Image> adapter;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        model.context = this;
        // With no "max_count" extra, the limit is 9.
        model.maxCount = getIntent().getIntExtra("max_count", 9);
        model.listener = new ImageSelectListener(this, 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The preview layout and image are the same view, hidden until something shows it.
        previewLayout = previewImage = new ImageView(this);
        previewLayout.setVisibility(View.GONE);
        // Full width, fixed 480 px high.
        root.addView(previewImage, -1, 480);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            ArrayList<String> paths = new ArrayList<>();
            // Paths go out in the order the model holds the selected images.
            for (Image i : model.selectedImages) paths.add(i.path);
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
            finish();
        });
        root.addView(ok);
        ArrayList<Image> images = new ArrayList<>();
        Uri base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        boolean gif = getIntent().getBooleanExtra("gif", false);
        // GIF mode: the media store's GIFs are read off the main thread and arrive in onResult
        if (gif) AsyncTaskRunner.execute(new TaskRunner(5, this, this));
        else try (Cursor c = getContentResolver().query(base, new String[]{"_id", "_data", "date_added", "_display_name"}, null, null, "date_added DESC")) {
            // A null cursor just yields an empty list.
            while (c != null && c.moveToNext())
                images.add(new Image(c.getString(1), c.getLong(2), c.getString(3), 1L, ContentUris.withAppendedId(base, c.getLong(0))));
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        // The layout resource 0 is never inflated, because getView builds its own views.
        grid.setAdapter(adapter = new ArrayAdapter<Image>(this, 0, images) {
            @Override
            public View getView(int i, View old, ViewGroup parent) {
                // A recycled cell keeps its size and scale settings, and only its content and
                // click handler are replaced.
                ImageView iv = (ImageView) old;
                if (iv == null) {
                    iv = new ImageView(getContext());
                    iv.setLayoutParams(new GridView.LayoutParams(-1, 240));
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                Image image = getItem(i);
                if (!gif) iv.setImageURI(image.uri);
                else try (InputStream in = new FileInputStream(image.path)) {
                    iv.setImageDrawable(new GifDrawable(in));
                } catch (IOException e) {
                }
                // The handler is rebuilt on each bind, so a recycled cell reports the image it now
                // shows.
                iv.setOnClickListener(new ClickHandler(1, model, image));
                return iv;
            }
        });
        root.addView(grid);
        setContentView(root);
    }

    @Override
    public void onResult(ArrayList images) {
        // Adding runs on the UI thread. When called from a background thread, it runs after
        // onCreate has finished, so adapter is set by then.
        runOnUiThread(() -> adapter.addAll(images));
    }
}
