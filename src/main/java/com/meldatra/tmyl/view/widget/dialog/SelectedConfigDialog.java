/*
 * Confirm-or-cancel dialog with a title, content text and divider. Every button tap ends in
 * dismiss, and confirm first hands the click to an optional listener.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldatra.tmyl.R;

public class SelectedConfigDialog extends Dialog {

    @BindView(R.id.dialog_selectedcnfig_cancel)
    TextView dialogSelectedcnfigCancel;
    @BindView(R.id.dialog_selectedcnfig_confirm)
    TextView dialogSelectedcnfigConfirm;
    @BindView(R.id.dialog_selectedcnfig_divider)
    View dialogSelectedcnfigDivider;
    @BindView(R.id.dialog_selectedcnfig_title)
    TextView dialogSelectedcnfigTitle;
    @BindView(R.id.dialog_selectedcnfig_content)
    TextView dialogSelectedcnfigContent;
    /**
     * Optional; when it is null, confirm behaves exactly like cancel.
     */
    private View.OnClickListener confirmClickListener;

    @OnClick({R.id.dialog_selectedcnfig_cancel, R.id.dialog_selectedcnfig_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_selectedcnfig_cancel:

                break;
            case R.id.dialog_selectedcnfig_confirm:
                if (confirmClickListener != null) confirmClickListener.onClick(view);
                break;
        }
        // Runs after the switch, so the dialog closes for both buttons, and only after any confirm
        // listener has returned.
        dismiss();
    }

    protected SelectedConfigDialog(Context context) {
        super(context);
    }
}
