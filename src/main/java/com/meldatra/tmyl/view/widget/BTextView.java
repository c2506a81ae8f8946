package com.meldatra.tmyl.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view for dialog labels and buttons.
 */
public class BTextView extends AppCompatTextView {
    /**
     * Adds no behaviour of its own over AppCompatTextView.
     */
    public BTextView(Context context) {
        super(context);
    }

    public BTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
