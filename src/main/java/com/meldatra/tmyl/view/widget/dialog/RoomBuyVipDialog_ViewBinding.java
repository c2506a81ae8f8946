/*
 * Binds a RoomBuyVipDialog's cancel and confirm text views and its circular head image to views
 * found in source, with both buttons forwarding clicks to onViewClicked through debouncing
 * listeners. unbind clears the three fields and both listeners, and fails if called again.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RoomBuyVipDialog_ViewBinding implements Unbinder {
  private RoomBuyVipDialog target;

  /**
   * Each button view is held here so unbind can remove its listener after the matching dialog
   * field has already been nulled.
   */
  private View cancelClickView;

  private View confirmClickView;

  public RoomBuyVipDialog_ViewBinding(final RoomBuyVipDialog dialog, View source) {
    this.target = dialog;

    View view;
    // The same local view serves both buttons; it is saved into cancelClickView before the confirm
    // lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.dialog_roombuyvip_cancel, "field 'dialogRoombuyvipCancel' and method 'onViewClicked'");
    dialog.dialogRoombuyvipCancel = Utils.castView(view, R.id.dialog_roombuyvip_cancel, "field 'dialogRoombuyvipCancel'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        dialog.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_roombuyvip_confirm, "field 'dialogRoombuyvipConfirm' and method 'onViewClicked'");
    dialog.dialogRoombuyvipConfirm = Utils.castView(view, R.id.dialog_roombuyvip_confirm, "field 'dialogRoombuyvipConfirm'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        dialog.onViewClicked(v);
      }
    });
    // The head image has no click handler, so a typed lookup alone is enough.
    dialog.dialogRoombuyvipHead = Utils.findRequiredViewAsType(source, R.id.dialog_roombuyvip_head, "field 'dialogRoombuyvipHead'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    RoomBuyVipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogRoombuyvipCancel = null;
    target.dialogRoombuyvipConfirm = null;
    target.dialogRoombuyvipHead = null;

    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
