/*
 * Connects PrivacySettingActivity to its inflated layout. The constructor looks up each view by
 * id, stores it in the activity's fields, and installs click listeners that forward to
 * onViewClicked. The four *_enable_ll rows are click targets only and have no field in the
 * activity, so their views are held here just to detach the listeners later. unbind reverses all
 * of this and may be called once; after that the activity's view fields are null and must not be
 * used.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here marks that unbinding already happened.
   */
  private PrivacySettingActivity target;

  private View viewPrivacyLogout;

  private View viewPrivacyLogoutWx;

  private View viewLocationEnable;

  private View viewCameraEnable;

  private View viewFileEnable;

  private View viewRecordEnable;

  public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type. A layout missing any of these ids therefore fails here rather than later with a null
    // field.
    target.privacySettingLocation = Utils.findRequiredViewAsType(source, R.id.privacy_setting_location, "field 'privacySettingLocation'", TextView.class);
    target.privacySettingLocationEnable = Utils.findRequiredViewAsType(source, R.id.privacy_setting_location_enable, "field 'privacySettingLocationEnable'", TextView.class);
    target.privacySettingCamera = Utils.findRequiredViewAsType(source, R.id.privacy_setting_camera, "field 'privacySettingCamera'", TextView.class);
    target.privacySettingCameraEnable = Utils.findRequiredViewAsType(source, R.id.privacy_setting_camera_enable, "field 'privacySettingCameraEnable'", TextView.class);
    target.privacySettingFile = Utils.findRequiredViewAsType(source, R.id.privacy_setting_file, "field 'privacySettingFile'", TextView.class);
    target.privacySettingFileEnable = Utils.findRequiredViewAsType(source, R.id.privacy_setting_file_enable, "field 'privacySettingFileEnable'", TextView.class);
    target.privacySettingRecord = Utils.findRequiredViewAsType(source, R.id.privacy_setting_record, "field 'privacySettingRecord'", TextView.class);
    target.privacySettingRecordEnable = Utils.findRequiredViewAsType(source, R.id.privacy_setting_record_enable, "field 'privacySettingRecordEnable'", TextView.class);
    // The logout row is both a field and a click target. It is found once untyped, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.privacy_logout, "field 'privacyLogout' and method 'onViewClicked'");
    target.privacyLogout = Utils.castView(view, R.id.privacy_logout, "field 'privacyLogout'", LinearLayout.class);
    viewPrivacyLogout = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every listener
    // here passes the clicked view on, and onViewClicked uses its id to choose the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_logout_wx, "field 'privacyLogoutWx' and method 'onViewClicked'");
    target.privacyLogoutWx = Utils.castView(view, R.id.privacy_logout_wx, "field 'privacyLogoutWx'", LinearLayout.class);
    viewPrivacyLogoutWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No cast is done here because the activity keeps no field for this row.
    view = Utils.findRequiredView(source, R.id.privacy_setting_location_enable_ll, "method 'onViewClicked'");
    viewLocationEnable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_setting_camera_enable_ll, "method 'onViewClicked'");
    viewCameraEnable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_setting_file_enable_ll, "method 'onViewClicked'");
    viewFileEnable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_setting_record_enable_ll, "method 'onViewClicked'");
    viewRecordEnable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacySettingActivity target = this.target;
    // A second call throws, since the target reference has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released; code that runs after unbind must
    // not touch them.
    target.privacySettingLocation = null;
    target.privacySettingLocationEnable = null;
    target.privacySettingCamera = null;
    target.privacySettingCameraEnable = null;
    target.privacySettingFile = null;
    target.privacySettingFileEnable = null;
    target.privacySettingRecord = null;
    target.privacySettingRecordEnable = null;
    target.privacyLogout = null;
    target.privacyLogoutWx = null;

    // Listeners are removed so a late click on a detached view cannot reach onViewClicked.
    viewPrivacyLogout.setOnClickListener(null);
    viewPrivacyLogout = null;
    viewPrivacyLogoutWx.setOnClickListener(null);
    viewPrivacyLogoutWx = null;
    viewLocationEnable.setOnClickListener(null);
    viewLocationEnable = null;
    viewCameraEnable.setOnClickListener(null);
    viewCameraEnable = null;
    viewFileEnable.setOnClickListener(null);
    viewFileEnable = null;
    viewRecordEnable.setOnClickListener(null);
    viewRecordEnable = null;
  }
}
