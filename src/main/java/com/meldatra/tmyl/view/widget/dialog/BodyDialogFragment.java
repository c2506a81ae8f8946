package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/** A dialog fragment drawn with {@link DialogBody}; subclasses fill the body when its view is made. */
public abstract class BodyDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built with the inflater's context; bind runs each time the view is made, so set data
        // beforehand.
        DialogBody body = new DialogBody(inflater.getContext(), this::dismiss);
        bind(body);
        return body.root;
    }

    protected abstract void bind(DialogBody body);
}
