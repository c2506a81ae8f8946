/*
 * A RecyclerView decoration that reserves one pixel below every row and paints a divider-coloured
 * line into that gap. The line is drawn only for the children currently laid out. It runs from the
 * list's left padding plus the inset to the list's right padding, so only the left end is
 * indented.
 */
package com.comm.lib.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.tmyl.R;

/** A one-pixel line under each row of a vertical list, inset from the left by the given dp. */
public class ItemDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int inset;

    public ItemDivider(Context context, int insetDp) {
        paint.setColor(ContextCompat.getColor(context, R.color.comm_divider));
        // The inset is converted from dp to pixels once and rounded: 16 dp at density 3.0 gives 48
        // px.
        inset = Math.round(insetDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The 1 px bottom offset makes room for the line, so child.getBottom() in onDraw is the
        // top of that gap.
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so lines exist for the laid-out rows only. Each line
        // covers child bottom to bottom + 1, exactly the 1 px reserved by getItemOffsets.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            canvas.drawRect(parent.getPaddingLeft() + inset, child.getBottom(),
                    parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1, paint);
        }
    }
}
