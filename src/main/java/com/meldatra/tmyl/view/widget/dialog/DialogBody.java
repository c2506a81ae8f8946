package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * The views the plain dialogs share (layout dialog_body): a picture, a title, a text, a list of
 * lines, inputs or choices, and a left and a right button. A view stays hidden until it is given
 * something to show. Every button and choice closes the dialog first, then runs its action.
 */
public class DialogBody {

    public final View root;
    private final ImageView picture;
    private final TextView title;
    private final TextView text;
    private final LinearLayout list;
    private final TextView cancel;
    private final TextView confirm;
    private final Runnable close;

    public DialogBody(Context context, Runnable close) {
        this.close = close;
        // Inflated with no parent, so the layout's root params are dropped; the host sets this as
        // its content.
        root = LayoutInflater.from(context).inflate(R.layout.dialog_body, null);
        picture = root.findViewById(R.id.dialog_body_picture);
        title = root.findViewById(R.id.dialog_body_title);
        text = root.findViewById(R.id.dialog_body_text);
        list = root.findViewById(R.id.dialog_body_list);
        cancel = root.findViewById(R.id.dialog_body_cancel);
        confirm = root.findViewById(R.id.dialog_body_confirm);
    }

    private static void show(TextView view, CharSequence value) {
        view.setText(value);
        // Null or empty hides the view, so callers need no check of their own.
        view.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }

    private Context context() {
        return root.getContext();
    }

    public DialogBody picture(int resId) {
        // Always made visible, even for 0, which sets no image.
        picture.setVisibility(View.VISIBLE);
        if (resId != 0) {
            picture.setImageResource(resId);
        }
        return this;
    }

    public DialogBody title(int resId) {
        return title(context().getString(resId));
    }

    public DialogBody title(CharSequence value) {
        show(title, value);
        return this;
    }

    public DialogBody text(CharSequence value) {
        show(text, value);
        return this;
    }

    /** Adds a line of text under the text; an empty one is left out. */
    public DialogBody line(CharSequence value) {
        if (!TextUtils.isEmpty(value)) {
            TextView line = new TextView(context());
            line.setText(value);
            list.addView(line);
        }
        return this;
    }

    /** Adds a view the caller built. */
    public DialogBody view(View view) {
        if (view != null) {
            list.addView(view);
        }
        return this;
    }

    /** Adds a choice: a tap closes the dialog and runs the action. */
    public DialogBody choice(CharSequence value, View.OnClickListener action) {
        // Inflated against list for its layout params but not attached; addView attaches it.
        TextView item = (TextView) LayoutInflater.from(context()).inflate(R.layout.dialog_body_choice, list, false);
        item.setText(value);
        item.setOnClickListener(v -> click(action, v));
        list.addView(item);
        return this;
    }

    /**
     * Returned so the caller can read its text; typing into it does not close the dialog.
     */
    public EditText input(int hintRes) {
        EditText input = new EditText(context());
        input.setHint(hintRes);
        list.addView(input);
        return input;
    }

    /**
     * Returned so the caller can read its state; toggling it does not close the dialog.
     */
    public CheckBox check(CharSequence value) {
        CheckBox box = new CheckBox(context());
        box.setText(value);
        list.addView(box);
        return box;
    }

    /** The left button; a null text takes the default "cancel". */
    public DialogBody cancel(CharSequence value, View.OnClickListener action) {
        return button(cancel, value == null ? context().getString(R.string.cancel) : value, action);
    }

    /** The right button; a null text takes the default "confirm". */
    public DialogBody confirm(CharSequence value, View.OnClickListener action) {
        return button(confirm, value == null ? context().getString(R.string.confirm) : value, action);
    }

    public DialogBody cancel(int resId, View.OnClickListener action) {
        return cancel(context().getString(resId), action);
    }

    public DialogBody confirm(int resId, View.OnClickListener action) {
        return confirm(context().getString(resId), action);
    }

    /**
     * Lets callers lock or relabel the button after confirm has set it up.
     */
    public TextView confirmButton() {
        return confirm;
    }

    private DialogBody button(TextView button, CharSequence value, View.OnClickListener action) {
        button.setText(value);
        button.setVisibility(View.VISIBLE);
        // Each call replaces the earlier listener, so calling cancel or confirm twice keeps only
        // the last action.
        button.setOnClickListener(v -> click(action, v));
        return this;
    }

    private void click(View.OnClickListener action, View v) {
        // Close runs first, so the action runs with the dialog already dismissed; a null action
        // just closes.
        close.run();
        if (action != null) {
            action.onClick(v);
        }
    }
}
