/*
 * Hosts the app's main tabs. initView sends a logged-out user to login and closes; otherwise it
 * picks the five tab fragments for the configured UI version and feeds them to the pager. It then
 * selects the tab named in the intent and shows the bind-phone banner when the user has no mobile.
 * Tab clicks reach onViewClicked, which maps each view to a position; selectTab moves the pager
 * and updateTabState checks the matching label. start reuses a running instance, so a later tab
 * request arrives through onNewIntent, and initData connects IM.
 */
package com.meldatra.tmyl.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.comm.lib.view.base.BaseActivity;
import com.comm.lib.view.widgets.BanSlideViewPager;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.GlobalUIVersion;
import com.meldatra.tmyl.bean.emums.MainTabFragment;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.GlobalConfigManager;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.model.AppActivityReporter;
import com.meldatra.tmyl.view.activity.user.LoginMobileActivity;

import static com.meldatra.tmyl.bean.emums.MainTabFragment.*;

/**
 * The main screen: five tabs (home, live, moments, messages, mine) holding the fragments that
 * MainTabFragment names for the running UI version, and a banner asking a user with no phone number
 * to bind one. Also the IM conversation-list screen.
 */
public class MainActivity extends BaseActivity {
    /**
     * Intent extra holding a tab position; the TAB_ constants are indices into the array tabsOf
     * returns, in the same order as the label checkboxes in updateTabState.
     */
    public static final String EXTRA_TAB = "tab";
    public static final int TAB_HOME = 0;
    public static final int TAB_ROOM = 1;
    public static final int TAB_MOMENT = 2;
    public static final int TAB_MSG = 3;
    public static final int TAB_MINE = 4;

    LinearLayout mainTabHome;
    LottieAnimationView mainTabHomeAnim;
    CheckBox mainTabHomeTv;
    LottieAnimationView mainTabRoomAnim;
    CheckBox mainTabRoomTv;
    LinearLayout mainTabRoom;
    LottieAnimationView mainTabMomentAnim;
    CheckBox mainTabMomentTv;
    LinearLayout mainTabMoment;
    LottieAnimationView mainTabMsgAnim;
    CheckBox mainTabMsgTv;
    LinearLayout mainTabMsg;
    TextView mainMsgUnred;
    LottieAnimationView mainTabMineAnim;
    CheckBox mainTabMineTv;
    LinearLayout mainTabMine;
    LinearLayout mainTabs;
    BanSlideViewPager mainViewpager;
    View mainDivider;
    ImageView bindPhoneIcon;
    TextView member;
    TextView bindPhoneShengyushijain;
    TextView bindPhoneReceive;
    RelativeLayout mainBindPhone;

    /**
     * With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task is brought forward with
     * the activities above it finished. It receives the extra through onNewIntent instead of being
     * recreated.
     */
    public static void start(Context context, int tab) {
        context.startActivity(new Intent(context, MainActivity.class).putExtra(EXTRA_TAB, tab)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /** The five tabs of a UI version; V4 and V5 have no message tab and V7 no home or moment tab of their own. */
    public static MainTabFragment[] tabsOf(GlobalUIVersion version) {
        // Each array holds five entries in TAB_ order; for example, V7 puts V6_RECOMMEND at
        // TAB_HOME and V7_MESSAGE at TAB_MSG. Any version not listed gets the default set.
        switch (version) {
            case V4:
                return new MainTabFragment[]{V4_RECOMMEND, V4_LIVE, V4_MOMENT, MESSAGE, V4_MINE};
            case V5:
                return new MainTabFragment[]{V5_RECOMMEND, V5_LIVE, V5_MOMENT, MESSAGE, V5_MINE};
            case V6:
                return new MainTabFragment[]{V6_RECOMMEND, V6_LIVE, V6_MOMENT, V6_MESSAGE, V6_MINE};
            case V7:
                return new MainTabFragment[]{V6_RECOMMEND, V7_LIVE, V6_MOMENT, V7_MESSAGE, V7_MINE};
            case V8:
                return new MainTabFragment[]{V8_RECOMMEND, V8_LIVE, V8_MOMENT, V8_MESSAGE, V8_MINE};
            default:
                return new MainTabFragment[]{RECOMMEND_NEW, LIVE, MOMENT, MESSAGE, MINE};
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Checked before anything is built: a logged-out user goes to login, this screen finishes,
        // and the return keeps the rest from running.
        if (!UserManager.getInstance().isLoggedIn()) {
            HybridHelper.openLogin(this, null);
            finish();
            return;
        }
        MainTabFragment[] tabs = tabsOf(GlobalConfigManager.getInstance().getGlobalUIVersion());
        // Keeps every other page alive (four, for five tabs), so switching tabs does not destroy
        // and rebuild their fragments.
        mainViewpager.setOffscreenPageLimit(tabs.length - 1);
        mainViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                try {
                    // Each page is created by reflection from the tab's class, which needs an
                    // accessible no-argument constructor; any reflection failure is rethrown
                    // unchecked.
                    return (Fragment) tabs[position].getCls().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public long getItemId(int position) {
                // FragmentPagerAdapter tags its fragments by this id, so each page is identified
                // by its MainTabFragment id rather than by its position.
                return tabs[position].getId();
            }

            @Override
            public int getCount() {
                return tabs.length;
            }
        });
        // Without the extra, the home tab opens.
        selectTab(getIntent().getIntExtra(EXTRA_TAB, TAB_HOME));
        UserInfoBean user = UserManager.getInstance().getUser();
        // The banner shows only when a user is stored and their mobile is null or empty; with no
        // stored user it stays hidden.
        mainBindPhone.setVisibility(user != null && TextUtils.isEmpty(user.getMobile()) ? View.VISIBLE : View.GONE);
        AppActivityReporter.getInstance().reportIndex();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        RongCloudManager.getInstance().connectIm();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // a number bound since (the banner's bind) takes the banner away
        UserInfoBean user = UserManager.getInstance().getUser();
        // Only hides, never shows: a banner the user closed stays closed, and one never shown is
        // not brought back here.
        if (user != null && !TextUtils.isEmpty(user.getMobile())) {
            mainBindPhone.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // With no tab extra the current page is passed, so a plain re-delivered intent keeps the
        // shown tab instead of jumping home.
        selectTab(intent.getIntExtra(EXTRA_TAB, mainViewpager.getCurrentItem()));
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.main_tab_home) {
            selectTab(TAB_HOME);
        } else if (id == R.id.main_tab_room) {
            selectTab(TAB_ROOM);
        } else if (id == R.id.main_tab_moment) {
            selectTab(TAB_MOMENT);
        } else if (id == R.id.main_tab_msg) {
            selectTab(TAB_MSG);
        } else if (id == R.id.main_tab_mine) {
            selectTab(TAB_MINE);
        } else if (id == R.id.bind_phone_receive) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "bind");
            openActivity(LoginMobileActivity.class, bundle);
        } else if (id == R.id.bind_phone_close) {
            mainBindPhone.setVisibility(View.GONE);
        }
    }

    private void selectTab(int tab) {
        // false switches pages without the slide animation.
        mainViewpager.setCurrentItem(tab, false);
        updateTabState();
    }

    /** Marks the shown tab. */
    public void updateTabState() {
        int current = mainViewpager.getCurrentItem();
        // The label order matches the TAB_ positions, so label i is checked exactly when page i is
        // shown; the pager must already hold its adapter.
        CheckBox[] labels = {mainTabHomeTv, mainTabRoomTv, mainTabMomentTv, mainTabMsgTv, mainTabMineTv};
        for (int i = 0; i < labels.length; i++) {
            labels[i].setChecked(i == current);
        }
    }

    public void setHomeTabActive(boolean active) {
        // Changes only the home label, leaving the other labels and the pager as they are.
        mainTabHomeTv.setChecked(active);
    }

    /** Applies the status bar style again, after a tab that draws under it. */
    public void refreshTopBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    public void showTopBar(boolean show) {
        // true restores the bars; false hides only the status bar.
        ImmersionBar.with(this).hideBar(show ? BarHide.FLAG_SHOW_BAR : BarHide.FLAG_HIDE_STATUS_BAR).init();
    }
}
