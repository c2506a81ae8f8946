/*
 * Generated view binding for the daily-match dialog. The constructor fills the four view fields of
 * the target, throwing if an id is missing or has the wrong type, and gives the accost and close
 * views debouncing listeners that call target.onViewClicked(View). unbind() may run once: it
 * clears the target, nulls its fields and detaches both listeners.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class TodayFateDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(); null afterwards signals that the bindings were already released.
     */
    private TodayFateDialog target;

    /**
     * Raw clickable views kept so their listeners can be removed in unbind().
     */
    private View accostView;
    private View closeView;

    public TodayFateDialog_ViewBinding(TodayFateDialog target, View source) {
        this.target = target;

        target.todayfateRecyclerview = Utils.findRequiredViewAsType(source, R.id.todayfate_recyclerview, "field 'todayfateRecyclerview'", RecyclerView.class);
        // The no-alert-again checkbox is only bound; it gets no listener here.
        target.todayfateNoAlertAgain = Utils.findRequiredViewAsType(source, R.id.todayfate_no_alert_again, "field 'todayfateNoAlertAgain'", CheckBox.class);
        View view = Utils.findRequiredView(source, R.id.todayfate_accost, "field 'todayfateAccost' and method 'onViewClicked'");
        target.todayfateAccost = Utils.castView(view, R.id.todayfate_accost, "field 'todayfateAccost'", Button.class);
        accostView = view;
        // A debounced click runs onViewClicked at most once per rapid double tap, so the accost
        // callback is not fired twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.todayfate_close, "field 'todayfateClose' and method 'onViewClicked'");
        target.todayfateClose = Utils.castView(view, R.id.todayfate_close, "field 'todayfateClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TodayFateDialog target = this.target;
        // A second unbind() reaches this check with a null target and throws rather than clearing
        // views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.todayfateRecyclerview = null;
        target.todayfateNoAlertAgain = null;
        target.todayfateAccost = null;
        target.todayfateClose = null;

        // The listeners hold the target, so detaching them keeps the views from holding the dialog
        // after release.
        accostView.setOnClickListener(null);
        accostView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
