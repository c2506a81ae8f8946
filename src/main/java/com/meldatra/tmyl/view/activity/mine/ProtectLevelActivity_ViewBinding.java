/*
 * Looks up the four views of ProtectLevelActivity by id and stores them in its fields, failing at
 * once if any id is missing or has another view type. unbind clears them again. None of these
 * views gets a listener, so unbinding only has fields to reset.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class ProtectLevelActivity_ViewBinding implements Unbinder {
  private ProtectLevelActivity target;

  public ProtectLevelActivity_ViewBinding(ProtectLevelActivity target, View source) {
    this.target = target;

    target.protectlevelTitle = Utils.findRequiredViewAsType(source, R.id.protectlevel_title, "field 'protectlevelTitle'", TextView.class);
    target.protectlevelContent = Utils.findRequiredViewAsType(source, R.id.protectlevel_content, "field 'protectlevelContent'", TextView.class);
    target.protectlevelHint = Utils.findRequiredViewAsType(source, R.id.protectlevel_hint, "field 'protectlevelHint'", TextView.class);
    target.protectlevelList = Utils.findRequiredViewAsType(source, R.id.protectlevel_list, "field 'protectlevelList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProtectLevelActivity target = this.target;
    // Unbinding twice throws, since the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.protectlevelTitle = null;
    target.protectlevelContent = null;
    target.protectlevelHint = null;
    target.protectlevelList = null;
  }
}
