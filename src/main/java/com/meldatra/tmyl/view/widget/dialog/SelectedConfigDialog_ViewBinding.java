/*
 * Binds a SelectedConfigDialog's title, content, cancel, divider and confirm views from a root
 * view into the dialog's fields, and sends clicks on both buttons to its onViewClicked. The
 * constructor does every lookup once. unbind clears the dialog fields and both click listeners. It
 * can run only once, because the target is nulled first.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class SelectedConfigDialog_ViewBinding implements Unbinder {
    private SelectedConfigDialog target;
    /**
     * Kept only so unbind can detach the click listeners set here. The dialog's own fields are
     * cleared separately.
     */
    private View cancelView;
    private View confirmView;

    public SelectedConfigDialog_ViewBinding(final SelectedConfigDialog selectedConfigDialog, View view) {
        this.target = selectedConfigDialog;
        selectedConfigDialog.dialogSelectedcnfigTitle = Utils.findRequiredViewAsType(view, R.id.dialog_selectedcnfig_title, "field 'dialogSelectedcnfigTitle'", TextView.class);
        selectedConfigDialog.dialogSelectedcnfigContent = Utils.findRequiredViewAsType(view, R.id.dialog_selectedcnfig_content, "field 'dialogSelectedcnfigContent'", TextView.class);
        // findRequiredView throws if the id is not under view. The description string names the
        // field and method in that error. castView then checks that the view is a TextView.
        View cancel = Utils.findRequiredView(view, R.id.dialog_selectedcnfig_cancel, "field 'dialogSelectedcnfigCancel' and method 'onViewClicked'");
        selectedConfigDialog.dialogSelectedcnfigCancel = Utils.castView(cancel, R.id.dialog_selectedcnfig_cancel, "field 'dialogSelectedcnfigCancel'", TextView.class);
        this.cancelView = cancel;
        // DebouncingOnClickListener drops clicks that arrive close together, so a double tap
        // reaches onViewClicked once. Both buttons share onViewClicked, which tells them apart by
        // the view passed in.
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                selectedConfigDialog.onViewClicked(view);
            }
        });
        selectedConfigDialog.dialogSelectedcnfigDivider = Utils.findRequiredView(view, R.id.dialog_selectedcnfig_divider, "field 'dialogSelectedcnfigDivider'");
        View confirm = Utils.findRequiredView(view, R.id.dialog_selectedcnfig_confirm, "field 'dialogSelectedcnfigConfirm' and method 'onViewClicked'");
        selectedConfigDialog.dialogSelectedcnfigConfirm = Utils.castView(confirm, R.id.dialog_selectedcnfig_confirm, "field 'dialogSelectedcnfigConfirm'", TextView.class);
        this.confirmView = confirm;
        confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                selectedConfigDialog.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        SelectedConfigDialog selectedConfigDialog = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (selectedConfigDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        selectedConfigDialog.dialogSelectedcnfigTitle = null;
        selectedConfigDialog.dialogSelectedcnfigContent = null;
        selectedConfigDialog.dialogSelectedcnfigCancel = null;
        selectedConfigDialog.dialogSelectedcnfigDivider = null;
        selectedConfigDialog.dialogSelectedcnfigConfirm = null;
        // Clearing the listeners stops the anonymous listeners, which hold the dialog, from
        // outliving the binding.
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}
