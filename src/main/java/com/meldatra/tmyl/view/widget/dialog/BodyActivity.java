package com.meldatra.tmyl.view.widget.dialog;

import android.app.Activity;
import android.os.Bundle;

/** A dialog shown as its own screen, drawn with {@link DialogBody}; closing it finishes the screen. */
public abstract class BodyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closing from the body finishes this activity, since the body is the whole screen.
        DialogBody body = new DialogBody(this, this::finish);
        bind(body);
        setContentView(body.root);
    }

    protected abstract void bind(DialogBody body);
}
