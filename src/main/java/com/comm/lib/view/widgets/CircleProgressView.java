/*
 * Draws one accent-coloured circle outline, 4 dp thick, centred in the view and sized to its
 * shorter side. The paint is configured once in the constructor, and each onDraw only computes the
 * radius from the current size.
 */
package com.comm.lib.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.meldatra.tmyl.R;

/** A round progress ring; drawn as a plain ring. */
public class CircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Converts 4 dp to pixels: at density 2.0 the stroke is 8 px wide.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.comm_accent));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = paint.getStrokeWidth();
        // A stroke is centred on its path, so subtracting a full stroke width leaves a half-stroke
        // margin. Example: in a 100 x 60 view with an 8 px stroke, the radius is 60 / 2 - 8 = 22.
        // The outer edge then sits 26 px from the centre, 4 px inside the 30 px half-height.
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
