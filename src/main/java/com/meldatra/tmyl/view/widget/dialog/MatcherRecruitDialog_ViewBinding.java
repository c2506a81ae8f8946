/*
 * Wires a MatcherRecruitDialog to its inflated layout: the constructor looks up the title, task
 * list and submit views by id, stores them in the dialog's fields, and routes submit clicks to
 * onViewClicked. unbind reverses all of this and may run only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;

public class MatcherRecruitDialog_ViewBinding implements Unbinder {
  private MatcherRecruitDialog target;

  private View submitView;

  public MatcherRecruitDialog_ViewBinding(final MatcherRecruitDialog dialog, View source) {
    this.target = dialog;

    dialog.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", BTextView.class);
    dialog.taskList = Utils.findRequiredViewAsType(source, R.id.taskList, "field 'taskList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    dialog.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    // Kept separately so unbind can still detach the click listener after the dialog's own submit
    // field has been set to null.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        dialog.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MatcherRecruitDialog target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.taskList = null;
    target.submit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
