/*
 * Privacy agreement dialog. bind shows a title, then the terms block with two links, then
 * "disagree" and "agree" buttons that call onDisagree or onAgree on the PermissionActivity
 * listener. terms is static and needs only the body, so any DialogBody can get the same text and
 * links.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Privacy;
import com.meldatra.tmyl.view.activity.other.PermissionActivity;
import com.meldatra.tmyl.view.activity.other.PrivacyActivity;

/**
 * The plain privacy agreement (UI versions before V6).
 */
public class PrivacyAgreeDialog extends BodyDialog {

    private PermissionActivity.Listener listener;

    /**
     * The FragmentActivity is passed to BodyDialog as its context.
     */
    public PrivacyAgreeDialog(FragmentActivity activity, int themeResId) {
        super(activity, themeResId);
    }

    public void setListener(PermissionActivity.Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_privacy_agree);
        // terms runs after the title and before the buttons, which sets the order in which they
        // are added to the body.
        terms(b);
        // Both buttons check the listener at click time; without one, neither does anything here.
        b.cancel(R.string.dialog_btn_disagree, v -> {
            if (listener != null) {
                listener.onDisagree();
            }
        });
        b.confirm(R.string.dialog_btn_agree, v -> {
            if (listener != null) {
                listener.onAgree();
            }
        });
    }

    /** What the user agrees to, with links to the privacy policy and the user agreement (the register screens' pages); a link keeps the dialog open. */
    public static void terms(DialogBody b) {
        // The string comes from the body root's context, so the body must already have its root
        // view.
        b.text(b.root.getContext().getString(R.string.dialog_privacy_agree_text));
        // The privacy-policy link opens the Privacy page constant, and the next line opens the
        // Register page for the user agreement.
        b.view(link(b, R.string.signin_privacy_policy, Privacy.Privacy));
        b.view(link(b, R.string.signin_user_agreement, Privacy.Register));
    }

    private static TextView link(DialogBody b, int text, Privacy page) {
        // The layout is inflated with no parent, so layout attributes on its root are not applied.
        // The cast requires that root to be a TextView, or ClassCastException is thrown.
        TextView link = (TextView) LayoutInflater.from(b.root.getContext()).inflate(R.layout.dialog_body_choice, null);
        link.setText(text);
        // The page is captured per link, so each link opens its own page through
        // PrivacyActivity.start with the clicked view's context.
        link.setOnClickListener(v -> PrivacyActivity.start(v.getContext(), page));
        return link;
    }
}
