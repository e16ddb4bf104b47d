package com.widgetbox.lib.framewidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

/** An image slot of the frame; in edit mode it shows an outline. */
public class AddImageView extends ImageView {
    public boolean editMode = true;
    final Paint outline = new Paint();

    public AddImageView(Context c) {
        super(c);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(4);
        outline.setColor(0xFF2196F3);
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (editMode) c.drawRect(0, 0, getWidth(), getHeight(), outline);
    }
}
