/*
 * Connects a QrCodeInviteFriendsDialog to its layout: each required view is looked up by id in
 * source, checked against the expected type and stored in the dialog's field, and the two share
 * buttons get listeners that forward to onViewClicked. ButterKnife's lookup throws, quoting the
 * given description, if an id is absent or the type does not match. unbind nulls every field and
 * detaches both listeners, and may be called only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;

public class QrCodeInviteFriendsDialog_ViewBinding implements Unbinder {
  private QrCodeInviteFriendsDialog target;

  /**
   * The two click views are kept here rather than read back from the dialog, because unbind nulls
   * the dialog fields before removing the listeners.
   */
  private View friendsClickView;

  private View circleClickView;

  public QrCodeInviteFriendsDialog_ViewBinding(final QrCodeInviteFriendsDialog dialog,
      View source) {
    this.target = dialog;

    dialog.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", ImageView.class);
    dialog.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    dialog.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.qr_code_img, "field 'qrCodeImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.invitefriends_wx_friends, "field 'invitefriendsWxFriends' and method 'onViewClicked'");
    dialog.invitefriendsWxFriends = Utils.castView(view, R.id.invitefriends_wx_friends, "field 'invitefriendsWxFriends'", LinearLayout.class);
    friendsClickView = view;
    // The debouncing listener ignores further clicks until its posted reset runs on the main
    // thread, so a quick double tap shares only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        dialog.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitefriends_wx_circle, "field 'invitefriendsWxCircle' and method 'onViewClicked'");
    dialog.invitefriendsWxCircle = Utils.castView(view, R.id.invitefriends_wx_circle, "field 'invitefriendsWxCircle'", LinearLayout.class);
    circleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        dialog.onViewClicked(v);
      }
    });
    dialog.viewBitmap = Utils.findRequiredViewAsType(source, R.id.viewBitmap, "field 'viewBitmap'", LinearLayout.class);
    dialog.blindDateRewardTitle = Utils.findRequiredViewAsType(source, R.id.blindDateRewardTitle, "field 'blindDateRewardTitle'", TextView.class);
    dialog.rechargeRewardTitle = Utils.findRequiredViewAsType(source, R.id.rechargeRewardTitle, "field 'rechargeRewardTitle'", BTextView.class);
  }

  @Override
  public void unbind() {
    QrCodeInviteFriendsDialog target = this.target;
    // Reusing a binding that has already been cleared is treated as an error, not as a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImg = null;
    target.userName = null;
    target.qrCodeImg = null;
    target.invitefriendsWxFriends = null;
    target.invitefriendsWxCircle = null;
    target.viewBitmap = null;
    target.blindDateRewardTitle = null;
    target.rechargeRewardTitle = null;

    friendsClickView.setOnClickListener(null);
    friendsClickView = null;
    circleClickView.setOnClickListener(null);
    circleClickView = null;
  }
}
