/*
 * Binds GiftListDialog's views by id and routes taps on four of them to its onViewClicked. The
 * constructor looks up each required view, casts it to its field's type and stores it on the
 * dialog. For the nickname, minus, count and plus views it also keeps the view in a field of its
 * own and attaches a debouncing listener that forwards the tapped view, so onViewClicked can
 * switch on its id. The banner, balance, charge, submit and count-row views are bound as fields
 * only. unbind clears all nine fields and the four listeners, and may run only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.meldatra.tmyl.R;

public class GiftListDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are gone.
   */
  private GiftListDialog target;

  /**
   * This and the next three view fields exist so that unbind can remove the click listeners even
   * after the target's own fields are nulled.
   */
  private View nicknameView;

  private View countReduceView;

  private View countView;

  private View countAddView;

  public GiftListDialog_ViewBinding(GiftListDialog target, View source) {
    this.target = target;

    View view;
    // The description text is what a failed lookup reports, naming the field and the method that
    // depend on this id.
    view = Utils.findRequiredView(source, R.id.dialog_giftlist_nickname, "field 'dialogGiftlistNickname' and method 'onViewClicked'");
    target.dialogGiftlistNickname = Utils.castView(view, R.id.dialog_giftlist_nickname, "field 'dialogGiftlistNickname'", TextView.class);
    nicknameView = view;
    // Each listener forwards the tapped view itself, and onViewClicked tells the four sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast for views that need no click handler.
    target.dialogGiftlistView = Utils.findRequiredViewAsType(source, R.id.dialog_giftlist_view, "field 'dialogGiftlistView'", ConvenientBanner.class);
    target.dialogGiftlistBalance = Utils.findRequiredViewAsType(source, R.id.dialog_giftlist_balance, "field 'dialogGiftlistBalance'", TextView.class);
    target.dialogGiftlistCharge = Utils.findRequiredViewAsType(source, R.id.dialog_giftlist_charge, "field 'dialogGiftlistCharge'", TextView.class);
    // The submit and charge views get no listener from this binding, so taps on them are not
    // routed to onViewClicked.
    target.dialogGiftlistSubmit = Utils.findRequiredViewAsType(source, R.id.dialog_giftlist_submit, "field 'dialogGiftlistSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_giftlist_count_reduce, "field 'dialogGiftlistCountReduce' and method 'onViewClicked'");
    target.dialogGiftlistCountReduce = Utils.castView(view, R.id.dialog_giftlist_count_reduce, "field 'dialogGiftlistCountReduce'", ImageView.class);
    countReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_giftlist_count, "field 'dialogGiftlistCount' and method 'onViewClicked'");
    target.dialogGiftlistCount = Utils.castView(view, R.id.dialog_giftlist_count, "field 'dialogGiftlistCount'", TextView.class);
    countView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_giftlist_count_add, "field 'dialogGiftlistCountAdd' and method 'onViewClicked'");
    target.dialogGiftlistCountAdd = Utils.castView(view, R.id.dialog_giftlist_count_add, "field 'dialogGiftlistCountAdd'", ImageView.class);
    countAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogGiftlistCountLl = Utils.findRequiredViewAsType(source, R.id.dialog_giftlist_count_ll, "field 'dialogGiftlistCountLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GiftListDialog target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the layout's views.
    target.dialogGiftlistNickname = null;
    target.dialogGiftlistView = null;
    target.dialogGiftlistBalance = null;
    target.dialogGiftlistCharge = null;
    target.dialogGiftlistSubmit = null;
    target.dialogGiftlistCountReduce = null;
    target.dialogGiftlistCount = null;
    target.dialogGiftlistCountAdd = null;
    target.dialogGiftlistCountLl = null;

    // Listeners are removed through the saved views because the target fields were already cleared
    // above.
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    countReduceView.setOnClickListener(null);
    countReduceView = null;
    countView.setOnClickListener(null);
    countView = null;
    countAddView.setOnClickListener(null);
    countAddView = null;
  }
}
