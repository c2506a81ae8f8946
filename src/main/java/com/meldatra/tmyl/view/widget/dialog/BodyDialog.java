package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/** A window dialog drawn with {@link DialogBody}; subclasses fill the body when it is first shown. */
public abstract class BodyDialog extends Dialog {

    public BodyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Buttons dismiss this dialog; bind runs from onCreate, on first show, so data set later
        // is not drawn.
        DialogBody body = new DialogBody(getContext(), this::dismiss);
        bind(body);
        setContentView(body.root);
    }

    protected abstract void bind(DialogBody body);
}
