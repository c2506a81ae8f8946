/*
 * Shows a rich ranking as two pages, month and all-time, in a BanSlideViewPager whose adapter is
 * built from rankTypes in onViewCreated. Two text buttons pick the page. Their clicks enter
 * onViewClicked, pass through the aroundSingleClick advice and reach handleClick, which maps the
 * view id to a RankType and calls selectRank. selectRank moves the highlight background to the
 * chosen button and turns the pager to that type's ordinal.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.view.base.BaseFragment;
import com.comm.lib.view.widgets.BanSlideViewPager;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.view.adapter.RankPagerAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

public class RichRinkingFragment extends BaseFragment {
    /**
     * Built once in the static initializer; every click reuses it to make a new join point.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;

    /**
     * The order sets the page order in RankPagerAdapter: MONTH is page 0 and ALL is page 1.
     */
    private RankType[] rankTypes = {RankType.MONTH, RankType.ALL};

    private RankPagerAdapter pagerAdapter;
    @BindView(R.id.richrinking_month)
    TextView richrinkingMonth;
    @BindView(R.id.richrinking_total)
    TextView richrinkingTotal;
    @BindView(R.id.richrinking_viewpager)
    BanSlideViewPager richrinkingViewpager;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RichRinkingFragment.java", RichRinkingFragment.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.meldatra.tmyl.view.fragment.dating.RichRinkingFragment", "android.view.View", "view", "", "void"), 53);
    }

    @OnClick({R.id.richrinking_month, R.id.richrinking_total})
    public void onViewClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
        // Each click builds a new join point carrying this fragment and the clicked view, and the
        // advice then decides whether handleClick runs.
        aroundSingleClick(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_richrinking;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.pagerAdapter = new RankPagerAdapter(getChildFragmentManager(), this.rankTypes);
        // Scrolling is turned off on the pager, and within this class pages change only through
        // setCurrentItem in selectRank.
        this.richrinkingViewpager.setScrollEnable(false);
        // With two rank types the limit is 2, which keeps both rank pages alive instead of
        // recreating them on each switch.
        this.richrinkingViewpager.setOffscreenPageLimit(this.pagerAdapter.getCount());
        this.richrinkingViewpager.setAdapter(this.pagerAdapter);
    }

    // Woven SingleClick advice: debounces clicks unless the clicked view is exempted
    private static final void aroundSingleClick(RichRinkingFragment richRinkingFragment, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            boolean isAnnotationPresent = method != null && method.isAnnotationPresent(SingleClick.class);
            // When no SingleClick annotation is found on the method, the debounce interval
            // defaults to 500 and the exemption checks below are skipped.
            int value = isAnnotationPresent ? method.getAnnotation(SingleClick.class).value() : 500;
            boolean isExcept = false;
            View findViewInMethodArgs = singleClickAspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (findViewInMethodArgs != null) {
                int id = findViewInMethodArgs.getId();
                if (isAnnotationPresent) {
                    SingleClick singleClick = method.getAnnotation(SingleClick.class);
                    // A view id listed in except, or named in exceptIdName further down, skips
                    // canClick entirely, though the click time is still recorded.
                    int[] except = singleClick.except();
                    int length = except.length;
                    int i = 0;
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
                        handleClick(richRinkingFragment, view, proceedingJoinPoint);
                        return;
                    }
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
                        handleClick(richRinkingFragment, view, proceedingJoinPoint);
                        return;
                    }
                }
                // Otherwise the click runs only when canClick accepts value, and the current time
                // becomes the new last click time.
                if (singleClickAspect.canClick(value)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    handleClick(richRinkingFragment, view, proceedingJoinPoint);
                    return;
                }
            }
            if (singleClickAspect.canClick(value)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                handleClick(richRinkingFragment, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // On any exception the click is delivered anyway and no time is recorded.
            handleClick(richRinkingFragment, view, proceedingJoinPoint);
        }
    }

    private static final void handleClick(RichRinkingFragment richRinkingFragment, View view, JoinPoint joinPoint) {
        int id = view.getId();
        // richrinking_month selects MONTH, richrinking_total selects ALL, and any other id is
        // ignored.
        if (id != R.id.richrinking_month) {
            if (id == R.id.richrinking_total) {
                richRinkingFragment.selectRank(RankType.ALL);
            }
        } else {
            richRinkingFragment.selectRank(RankType.MONTH);
        }
    }

    private void selectRank(RankType rankType) {
        // Exactly one button carries a background at a time: MONTH gets the left-rounded gray
        // shape, ALL gets the right-rounded one, and the other button's background is cleared.
        if (rankType == RankType.MONTH) {
            this.richrinkingMonth.setBackgroundResource(R.drawable.bg_rect_gray_left_rad30);
            this.richrinkingTotal.setBackground(null);
        } else {
            this.richrinkingMonth.setBackground(null);
            this.richrinkingTotal.setBackgroundResource(R.drawable.bg_rect_gray_right_rad30);
        }
        // The page index is the enum ordinal, so the right page shows only while the ordinals of
        // MONTH and ALL equal their positions in rankTypes, 0 and 1.
        this.richrinkingViewpager.setCurrentItem(rankType.ordinal());
    }
}
