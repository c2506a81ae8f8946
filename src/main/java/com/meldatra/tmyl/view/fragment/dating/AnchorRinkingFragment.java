/*
 * Shows two anchor ranking pages, monthly and all-time, in a view pager that cannot be swiped, so
 * the two tab text views are the only way to switch pages. The pager adapter is built from the
 * rankTypes array. A tap on either tab runs selectRank, which moves the rounded background to that
 * tab and turns the pager to the page whose index is the enum constant's ordinal.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.view.base.BaseFragment;
import com.comm.lib.view.widgets.BanSlideViewPager;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.view.adapter.RankingPagerAdapter;

public class AnchorRinkingFragment extends BaseFragment {

    @BindView(R.id.anchorrinking_month)
    TextView anchorrinkingMonth;
    @BindView(R.id.anchorrinking_total)
    TextView anchorrinkingTotal;
    @BindView(R.id.anchorrinking_viewpager)
    BanSlideViewPager anchorrinkingViewpager;
    private RankingPagerAdapter pagerAdapter;
    /**
     * selectRank turns the pager to rankType.ordinal(), so this only reaches the right page if the
     * adapter lays pages out in array order and MONTH and ALL are the first two constants of
     * RankType, in this order.
     */
    private RankType[] rankTypes = new RankType[]{RankType.MONTH, RankType.ALL};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anchorrinking;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pagerAdapter = new RankingPagerAdapter(getChildFragmentManager(), rankTypes);
        // With swiping off, the page only changes through selectRank, which keeps the tab
        // backgrounds in step with the visible page.
        anchorrinkingViewpager.setScrollEnable(false);
        // A limit equal to the page count (2 here) keeps both ranking pages attached, so switching
        // tabs does not rebuild a page and start its load again.
        anchorrinkingViewpager.setOffscreenPageLimit(pagerAdapter.getCount());
        anchorrinkingViewpager.setAdapter(pagerAdapter);
    }

    @OnClick({R.id.anchorrinking_month, R.id.anchorrinking_total})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.anchorrinking_month:
                selectRank(RankType.MONTH);
                break;
            case R.id.anchorrinking_total:
                selectRank(RankType.ALL);
                break;
        }
    }

    /**
     * Exactly one tab carries a background after each call: the left-rounded shape for the monthly
     * tab, the right-rounded shape for the total tab.
     */
    private void selectRank(RankType rankType) {
        if (rankType == RankType.MONTH) {
            anchorrinkingMonth.setBackgroundResource(R.drawable.bg_rect_gray_left_rad30);
            anchorrinkingTotal.setBackground(null);
        } else {
            anchorrinkingMonth.setBackground(null);
            anchorrinkingTotal.setBackgroundResource(R.drawable.bg_rect_gray_right_rad30);
        }
        anchorrinkingViewpager.setCurrentItem(rankType.ordinal());
    }
}
