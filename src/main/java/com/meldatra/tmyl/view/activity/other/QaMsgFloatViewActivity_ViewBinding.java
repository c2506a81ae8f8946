/*
 * Connects the views of QaMsgFloatViewActivity's layout to its fields and routes clicks to it. The
 * constructor looks up each required view by id and casts it into the matching field. For the
 * close button and the floating_msg_ll container it also installs a debouncing listener that calls
 * onViewClicked. Those two clicked views are kept here so unbind can detach their listeners and
 * clear every field; unbind may run only once.
 */
package com.meldatra.tmyl.view.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class QaMsgFloatViewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private QaMsgFloatViewActivity target;

  private View viewFloatingMsgClose;

  private View viewFloatingMsgLl;

  public QaMsgFloatViewActivity_ViewBinding(final QaMsgFloatViewActivity target, View source) {
    this.target = target;

    View view;
    target.floatingMsgHead = Utils.findRequiredViewAsType(source, R.id.floating_msg_head, "field 'floatingMsgHead'", ImageView.class);
    target.floatingMsgName = Utils.findRequiredViewAsType(source, R.id.floating_msg_name, "field 'floatingMsgName'", TextView.class);
    target.floatingMsgContent = Utils.findRequiredViewAsType(source, R.id.floating_msg_content, "field 'floatingMsgContent'", TextView.class);
    // The description string goes into the error raised when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.floating_msg_close, "field 'floatingMsgClose' and method 'onViewClicked'");
    target.floatingMsgClose = Utils.castView(view, R.id.floating_msg_close, "field 'floatingMsgClose'", TextView.class);
    viewFloatingMsgClose = view;
    // The debouncing listener drops further clicks until the main thread has posted back after the
    // first one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    target.floatingMsgReply = Utils.findRequiredViewAsType(source, R.id.floating_msg_reply, "field 'floatingMsgReply'", TextView.class);
    // This container has no field; it is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.floating_msg_ll, "method 'onViewClicked'");
    viewFloatingMsgLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
  }

  @Override
  public void unbind() {
    QaMsgFloatViewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatingMsgHead = null;
    target.floatingMsgName = null;
    target.floatingMsgContent = null;
    target.floatingMsgClose = null;
    target.floatingMsgReply = null;

    // Detaching the listeners stops the views from holding the activity after unbind.
    viewFloatingMsgClose.setOnClickListener(null);
    viewFloatingMsgClose = null;
    viewFloatingMsgLl.setOnClickListener(null);
    viewFloatingMsgLl = null;
  }
}
