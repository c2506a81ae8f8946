/*
 * Runs the blind-date screen: a tab strip over a ViewPager whose single page is a
 * BlinddateSubFragment, plus a button that either opens a live room or leads to host recruitment.
 * initData builds the pager once. onResume and RefreshRightIconEvent events from RxBus both end in
 * refreshLiveButton, which restyles the button from the current user's live ability, switch config
 * and gender. Clicks on the button and on search go through onViewClicked, which builds an AspectJ
 * join point and hands it to aroundSingleClick; that advice decides whether the click passes and
 * then calls handleClick. When the fragment becomes visible it updates the host MainActivity's top
 * bar.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.AppManager;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.bus.RxBus;
import com.comm.lib.util.MainHandler;
import com.comm.lib.view.base.BaseFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.rxbus.RefreshRightIconEvent;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.DatingContract;
import com.meldatra.tmyl.manager.StatisticsManager;
import com.meldatra.tmyl.presenter.DatingPresenter;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.dating.OpenRoomActivity;
import com.meldatra.tmyl.view.activity.host.HostRecruitActivity;
import com.meldatra.tmyl.view.adapter.RankingPagerAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BlinddateFragment extends BaseFragment implements DatingContract {
    /**
     * Static description of the onViewClicked execution, built once in the class initializer and
     * reused by every click to make a fresh join point.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;

    private RankingPagerAdapter pagerAdapter;
    @BindView(R.id.blinddate_bt)
    TextView blinddateBt;
    @BindView(R.id.blinddate_tablayout)
    SlidingTabLayout blinddateTablayout;
    @BindView(R.id.blinddate_viewpager)
    ViewPager blinddateViewpager;

    /**
     * Pages handed to RankingPagerAdapter; initView appends to it, so after setup it holds one
     * BlinddateSubFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();

    static {
        // Runs while the class loads, so onViewClickedStaticPart is set before any instance can
        // receive a click.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BlinddateFragment.java", BlinddateFragment.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.meldatra.tmyl.view.fragment.dating.BlinddateFragment", "android.view.View", "view", "", "void"), 69);
    }

    @OnClick({R.id.blinddate_bt, R.id.search})
    public void onViewClicked(View view) {
        // The join point carries this fragment and the clicked view as its only argument;
        // aroundSingleClick reads that argument back through getArgs to find the view.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
        aroundSingleClick(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_blinddate;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Goes through the protected newPresenter, which a subclass may override to supply another
        // presenter.
        return newPresenter();
    }

    // Woven SingleClick advice: debounces clicks unless the clicked view is exempted
    private static final void aroundSingleClick(BlinddateFragment blinddateFragment, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            // Reads the intercepted method by reflection. Without a SingleClick annotation on it,
            // the interval falls back to 500 and both exemption lists are skipped.
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            boolean isAnnotationPresent = method != null && method.isAnnotationPresent(SingleClick.class);
            int value = isAnnotationPresent ? method.getAnnotation(SingleClick.class).value() : 500;
            boolean isExcept = false;
            // The exemption lists are checked only when a View is found among the join point's
            // arguments; otherwise control drops straight to the last canClick test.
            View findViewInMethodArgs = singleClickAspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (findViewInMethodArgs != null) {
                int id = findViewInMethodArgs.getId();
                if (isAnnotationPresent) {
                    SingleClick singleClick = method.getAnnotation(SingleClick.class);
                    int[] except = singleClick.except();
                    int length = except.length;
                    int i = 0;
                    // Scans except for the clicked view's id. For example, with except = {a, b}
                    // and a view whose id is b, the loop stops at i = 1, and the click is recorded
                    // and delivered without asking canClick.
                    while (true) {
                        if (i >= length) {
                            break;
                        } else if (except[i] == id) {
                            isExcept = true;
                            break;
                        } else {
                            i++;
                        }
                    }
                    if (isExcept) {
                        SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                        handleClick(blinddateFragment, view, proceedingJoinPoint);
                        return;
                    }
                    // The second exemption list gives ids by resource name, and each name is
                    // resolved against the view's package at click time. getIdentifier returns 0
                    // for a name it cannot find, so that name matches only a view whose id is 0.
                    String[] exceptIdName = singleClick.exceptIdName();
                    Resources resources = findViewInMethodArgs.getResources();
                    int length2 = exceptIdName.length;
                    int i2 = 0;
                    while (true) {
                        if (i2 >= length2) {
                            break;
                        } else if (resources.getIdentifier(exceptIdName[i2], "id", findViewInMethodArgs.getContext().getPackageName()) == id) {
                            isExcept = true;
                            break;
                        } else {
                            i2++;
                        }
                    }
                    if (isExcept) {
                        SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                        handleClick(blinddateFragment, view, proceedingJoinPoint);
                        return;
                    }
                }
                // A click that is not exempt passes only when canClick accepts the interval in
                // value, and each accepted click stores the current time as the new last click
                // time.
                if (singleClickAspect.canClick(value)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    handleClick(blinddateFragment, view, proceedingJoinPoint);
                    return;
                }
            }
            if (singleClickAspect.canClick(value)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                handleClick(blinddateFragment, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // Any exception during the checks still delivers the click, but the last click time is
            // not updated.
            handleClick(blinddateFragment, view, proceedingJoinPoint);
        }
    }

    protected DatingPresenter newPresenter() {
        return new DatingPresenter();
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        initView();
    }

    private static final void handleClick(BlinddateFragment blinddateFragment, View view, JoinPoint joinPoint) {
        // Only blinddate_bt acts here. Users able to go live open a room with a null second
        // argument; other users are sent to host recruitment and DATE-ANCHOR_APPLY is logged. Any
        // other id returns without action.
        int id = view.getId();
        if (id == R.id.blinddate_bt) {
            if (UserManager.getInstance().getUser().isAbilityLive()) {
                OpenRoomActivity.open(blinddateFragment.getActivity(), null);
            } else {
                HostRecruitActivity.open(blinddateFragment.getActivity());
                StatisticsManager.getInstance().logEvent("DATE-ANCHOR_APPLY");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the user state on each resume so the button matches whatever UserManager holds
        // now.
        refreshLiveButton();
    }

    private void refreshData() {
        refreshLiveButton();
    }

    private void onRefreshRightIcon(RefreshRightIconEvent refreshRightIconEvent) throws Exception {
        // The refresh runs later through MainHandler, 2 ms after the event, rather than inside the
        // bus callback.
        MainHandler.getInstance().postDelayed(() -> refreshData(), 2L);
    }

    @Override
    protected void registerEvents() {
        // The subscription is tied to this fragment, and each RefreshRightIconEvent schedules one
        // button refresh.
        RxBus.subscribe(this, RefreshRightIconEvent.class, event -> onRefreshRightIcon(event));
    }

    private void initView() {
        BlinddateSubFragment blinddateSubFragment = new BlinddateSubFragment();
        Bundle bundle = new Bundle();
        // The sub-fragment gets index 0 in its arguments, which matches its position as the only
        // page.
        bundle.putInt("index", 0);
        blinddateSubFragment.setArguments(bundle);
        this.fragments.add(blinddateSubFragment);
        this.pagerAdapter = new RankingPagerAdapter(getChildFragmentManager(), this.fragments, getResources().getStringArray(R.array.array_blinddate));
        // Setting the offscreen limit to the page count keeps every page alive; with the one page
        // added here that limit is 1.
        this.blinddateViewpager.setOffscreenPageLimit(this.pagerAdapter.getCount());
        this.blinddateViewpager.setAdapter(this.pagerAdapter);
        this.blinddateTablayout.setViewPager(this.blinddateViewpager);
        this.blinddateTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Tab 0 logs DATE-NORMAL_LIST and any other index logs DATE-FRIEND_LIST; for
                // example, a selection reported as index 1 would log the friend event.
                StatisticsManager.getInstance().logEvent(i == 0 ? "DATE-NORMAL_LIST" : "DATE-FRIEND_LIST");
            }

            @Override
            public void onTabReselect(int i) {
            }
        });
        this.blinddateTablayout.setCurrentTab(0);
    }

    private void refreshLiveButton() {
        // For live-capable users the button is always shown as "open live". For others it is
        // VISIBLE only when the room-3p-tab switch is on, and GONE otherwise.
        if (UserManager.getInstance().getUser().isAbilityLive()) {
            this.blinddateBt.setVisibility(View.VISIBLE);
            this.blinddateBt.setText(R.string.open_live);
            this.blinddateBt.setBackgroundResource(R.drawable.bg_open_live);
            return;
        }
        this.blinddateBt.setVisibility(UserManager.getInstance().getUser().getSwitchConfig().isShowRoom3pTab() ? View.VISIBLE : View.GONE);
        // Non-live users get a gender-specific apply text: MALE gets apply_matcher_male, and every
        // other Gender value gets the female string.
        this.blinddateBt.setText(UserManager.getInstance().getUser().getGender() == Gender.MALE ? R.string.apply_matcher_male : R.string.apply_matcher_female);
        this.blinddateBt.setBackgroundResource(R.drawable.btn_comm_orange);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Clears the message-tab flag, then casts the host activity to MainActivity to refresh and
        // show its top bar. This fragment must therefore live inside MainActivity, or the cast
        // throws ClassCastException.
        AppManager.getInstance().setMessageTab(false);
        ((MainActivity) getActivity()).refreshTopBar();
        ((MainActivity) getActivity()).showTopBar(true);
    }
}
