/*
 * Holds FolderShapeHolder, a RecyclerView holder whose item view is an ImageView kept typed in iv.
 */
package com.model.creative.launcher;

import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

public class Folder {
    public static class FolderShapeHolder extends RecyclerView.ViewHolder {
        public final ImageView iv;

        public FolderShapeHolder(ImageView iv) {
            super(iv);
            this.iv = iv;
        }
    }
}
