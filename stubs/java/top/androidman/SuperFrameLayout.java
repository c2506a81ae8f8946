// Stand-in for androidman SuperFrameLayout: a plain FrameLayout container.
package top.androidman;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SuperFrameLayout extends FrameLayout {

    public SuperFrameLayout(Context context) {
        super(context);
    }

    public SuperFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
