/*
 * Connects a ChatPriceHintDialog to its inflated view. The constructor finds each required view by
 * id, casts it, stores it in the dialog's fields and sends confirm-button clicks to onViewClicked.
 * unbind nulls those fields and removes the listener, and it throws if called again.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldatra.tmyl.R;

public class ChatPriceHintDialog_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind, which also marks the binding as released.
     */
    private ChatPriceHintDialog target;

    /**
     * Kept so that unbind can detach the confirm button's click listener.
     */
    private View iknowView;

    public ChatPriceHintDialog_ViewBinding(ChatPriceHintDialog target, View source) {
        this.target = target;

        target.chatpricehintTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.chatpricehint_title, "field 'chatpricehintTitle'", TextView.class);
        target.chatpricehintContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.chatpricehint_content, "field 'chatpricehintContent'", TextView.class);
        View view;
        // Found and then cast separately because this one view fills the field and also gets the
        // listener; a missing view throws with the quoted description.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.chatpricehint_iknow, "field 'chatpricehintIknow' and method 'onViewClicked'");
        target.chatpricehintIknow = butterknife.internal.Utils.castView(view, R.id.chatpricehint_iknow, "field 'chatpricehintIknow'", TextView.class);
        iknowView = view;
        // Butter Knife's debouncing listener drops extra clicks within the same frame before the
        // dialog's own interval check runs.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.chatpricehintCb = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.chatpricehint_cb, "field 'chatpricehintCb'", CheckBox.class);
        target.chatpricehintLl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.chatpricehint_ll, "field 'chatpricehintLl'", LinearLayout.class);
        target.chatpricehintIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.chatpricehint_icon, "field 'chatpricehintIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChatPriceHintDialog target = this.target;
        // A second unbind fails loudly instead of running against fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatpricehintTitle = null;
        target.chatpricehintContent = null;
        target.chatpricehintIknow = null;
        target.chatpricehintCb = null;
        target.chatpricehintLl = null;
        target.chatpricehintIcon = null;

        // Removing the listener drops its reference to the dialog fragment.
        iknowView.setOnClickListener(null);
        iknowView = null;
    }
}
