/*
 * Connects a MainActivity's layout to its fields and click handler through ButterKnife. The
 * constructor looks up each view by id under the given root view and assigns it to the matching
 * activity field. It also attaches debouncing listeners to seven clickable views, each of which
 * forwards to the activity's onViewClicked. Those seven views are also kept here so that unbind
 * can detach their listeners later. unbind is meant to run once after construction: it clears the
 * activity's fields, removes the listeners and drops every reference, and a second call throws.
 */
package com.meldatra.tmyl.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.comm.lib.view.widgets.BanSlideViewPager;
import com.meldatra.tmyl.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The six view fields below serve the
   * same purpose for their views.
   */
  private View viewMainTabHome;

  private View viewMainTabRoom;

  private View viewMainTabMoment;

  private View viewMainTabMsg;

  private View viewMainTabMine;

  private View viewBindPhoneReceive;

  private View viewBindPhoneClose;

  /**
   * Every lookup goes through findRequiredView or findRequiredViewAsType, so a missing id or a
   * view of the wrong class throws during binding instead of leaving a field null. The string
   * argument names the field or method for that error message.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The tab root is looked up once and used both as the mainTabHome field and as the click
    // source. The listener therefore sits on exactly the view stored in the field. Each later
    // clickable block follows the same pattern.
    view = Utils.findRequiredView(source, R.id.main_tab_home, "field 'mainTabHome' and method 'onViewClicked'");
    target.mainTabHome = Utils.castView(view, R.id.main_tab_home, "field 'mainTabHome'", LinearLayout.class);
    viewMainTabHome = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it
    // after the first one, so a burst of taps reaches onViewClicked once. All seven listeners pass
    // the clicked view, and the activity tells them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTabHomeAnim = Utils.findRequiredViewAsType(source, R.id.main_tab_home_anim, "field 'mainTabHomeAnim'", LottieAnimationView.class);
    target.mainTabHomeTv = Utils.findRequiredViewAsType(source, R.id.main_tab_home_tv, "field 'mainTabHomeTv'", CheckBox.class);
    target.mainTabRoomAnim = Utils.findRequiredViewAsType(source, R.id.main_tab_room_anim, "field 'mainTabRoomAnim'", LottieAnimationView.class);
    target.mainTabRoomTv = Utils.findRequiredViewAsType(source, R.id.main_tab_room_tv, "field 'mainTabRoomTv'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.main_tab_room, "field 'mainTabRoom' and method 'onViewClicked'");
    target.mainTabRoom = Utils.castView(view, R.id.main_tab_room, "field 'mainTabRoom'", LinearLayout.class);
    viewMainTabRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTabMomentAnim = Utils.findRequiredViewAsType(source, R.id.main_tab_moment_anim, "field 'mainTabMomentAnim'", LottieAnimationView.class);
    target.mainTabMomentTv = Utils.findRequiredViewAsType(source, R.id.main_tab_moment_tv, "field 'mainTabMomentTv'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.main_tab_moment, "field 'mainTabMoment' and method 'onViewClicked'");
    target.mainTabMoment = Utils.castView(view, R.id.main_tab_moment, "field 'mainTabMoment'", LinearLayout.class);
    viewMainTabMoment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTabMsgAnim = Utils.findRequiredViewAsType(source, R.id.main_tab_msg_anim, "field 'mainTabMsgAnim'", LottieAnimationView.class);
    target.mainTabMsgTv = Utils.findRequiredViewAsType(source, R.id.main_tab_msg_tv, "field 'mainTabMsgTv'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.main_tab_msg, "field 'mainTabMsg' and method 'onViewClicked'");
    target.mainTabMsg = Utils.castView(view, R.id.main_tab_msg, "field 'mainTabMsg'", LinearLayout.class);
    viewMainTabMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainMsgUnred = Utils.findRequiredViewAsType(source, R.id.main_msg_unred, "field 'mainMsgUnred'", TextView.class);
    target.mainTabMineAnim = Utils.findRequiredViewAsType(source, R.id.main_tab_mine_anim, "field 'mainTabMineAnim'", LottieAnimationView.class);
    target.mainTabMineTv = Utils.findRequiredViewAsType(source, R.id.main_tab_mine_tv, "field 'mainTabMineTv'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.main_tab_mine, "field 'mainTabMine' and method 'onViewClicked'");
    target.mainTabMine = Utils.castView(view, R.id.main_tab_mine, "field 'mainTabMine'", LinearLayout.class);
    viewMainTabMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTabs = Utils.findRequiredViewAsType(source, R.id.main_tabs, "field 'mainTabs'", LinearLayout.class);
    target.mainViewpager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mainViewpager'", BanSlideViewPager.class);
    // mainDivider is kept as a plain View, so no class check is made for it.
    target.mainDivider = Utils.findRequiredView(source, R.id.main_divider, "field 'mainDivider'");
    target.bindPhoneIcon = Utils.findRequiredViewAsType(source, R.id.bind_phone_icon, "field 'bindPhoneIcon'", ImageView.class);
    target.member = Utils.findRequiredViewAsType(source, R.id.member, "field 'member'", TextView.class);
    target.bindPhoneShengyushijain = Utils.findRequiredViewAsType(source, R.id.bind_phone_shengyushijain, "field 'bindPhoneShengyushijain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_phone_receive, "field 'bindPhoneReceive' and method 'onViewClicked'");
    target.bindPhoneReceive = Utils.castView(view, R.id.bind_phone_receive, "field 'bindPhoneReceive'", TextView.class);
    viewBindPhoneReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainBindPhone = Utils.findRequiredViewAsType(source, R.id.main_bind_phone, "field 'mainBindPhone'", RelativeLayout.class);
    // The close button has no activity field, and only its listener is bound. viewBindPhoneClose
    // is therefore this binding's only reference to it.
    view = Utils.findRequiredView(source, R.id.bind_phone_close, "method 'onViewClicked'");
    viewBindPhoneClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any clearing happens. A second call then
    // sees null and throws IllegalStateException instead of touching the views again.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabHome = null;
    target.mainTabHomeAnim = null;
    target.mainTabHomeTv = null;
    target.mainTabRoomAnim = null;
    target.mainTabRoomTv = null;
    target.mainTabRoom = null;
    target.mainTabMomentAnim = null;
    target.mainTabMomentTv = null;
    target.mainTabMoment = null;
    target.mainTabMsgAnim = null;
    target.mainTabMsgTv = null;
    target.mainTabMsg = null;
    target.mainMsgUnred = null;
    target.mainTabMineAnim = null;
    target.mainTabMineTv = null;
    target.mainTabMine = null;
    target.mainTabs = null;
    target.mainViewpager = null;
    target.mainDivider = null;
    target.bindPhoneIcon = null;
    target.member = null;
    target.bindPhoneShengyushijain = null;
    target.bindPhoneReceive = null;
    target.mainBindPhone = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // the activity, so a listener left on a view would keep the activity reachable through that
    // view.
    viewMainTabHome.setOnClickListener(null);
    viewMainTabHome = null;
    viewMainTabRoom.setOnClickListener(null);
    viewMainTabRoom = null;
    viewMainTabMoment.setOnClickListener(null);
    viewMainTabMoment = null;
    viewMainTabMsg.setOnClickListener(null);
    viewMainTabMsg = null;
    viewMainTabMine.setOnClickListener(null);
    viewMainTabMine = null;
    viewBindPhoneReceive.setOnClickListener(null);
    viewBindPhoneReceive = null;
    viewBindPhoneClose.setOnClickListener(null);
    viewBindPhoneClose = null;
  }
}
