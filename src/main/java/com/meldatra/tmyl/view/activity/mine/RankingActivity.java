/*
 * Ranking screen with two tabbed pages, an anchor ranking fragment and a rich ranking fragment, in
 * a pager whose tab labels come from the string array R.array.ranking. initData builds the pager
 * once, and the back button closes the screen through goBack.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.ViewUtils;
import com.comm.lib.view.widgets.BanSlideViewPager;
import com.google.android.material.tabs.TabLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.contract.RankingContract;
import com.meldatra.tmyl.presenter.RankingPresenter;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.view.adapter.RankingPagerAdapter;
import com.meldatra.tmyl.view.fragment.dating.AnchorRinkingFragment;
import com.meldatra.tmyl.view.fragment.dating.RichRinkingFragment;

public class RankingActivity extends BaseActivity implements RankingContract {

    @BindView(R.id.ranking_back)
    ImageView rankingBack;
    @BindView(R.id.ranking_tablelayout)
    TabLayout rankingTablelayout;
    @BindView(R.id.ranking_viewpager)
    BanSlideViewPager rankingViewpager;

    /**
     * Order matters: the adapter pairs each class with the title at the same index of
     * R.array.ranking.
     */
    private Class[] fragmentClasses = {AnchorRinkingFragment.class, RichRinkingFragment.class};//定义要切换的Fragment
    private RankingPagerAdapter adapter;

    /**
     * Returns the same new RankingPresenter as createPresenter, typed as the base presenter.
     */
    public BasePresenter createPresenterProvider() {
        return createPresenter();
    }

    public RankingPresenter createPresenter() {
        return new RankingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    public void initData(Bundle bundle) {
        initViewPager();
    }

    @OnClick(R.id.ranking_back)
    public void onViewClicked() {
        goBack();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // The adapter gets the fragment classes and titles here; building the actual fragment
        // instances is left to RankingPagerAdapter.
        adapter = new RankingPagerAdapter(getSupportFragmentManager(), fragmentClasses, getResources().getStringArray(R.array.ranking));
        // An off-screen limit equal to the page count keeps every page alive; with the two pages
        // here, switching tabs never destroys the other fragment.
        rankingViewpager.setOffscreenPageLimit(adapter.getCount());
        rankingViewpager.setAdapter(adapter);
        // The adapter is set first, so the TabLayout builds its tabs from the adapter's pages when
        // linked.
        rankingTablelayout.setupWithViewPager(rankingViewpager);//绑定ViewPager
        ViewUtils.setTabIndicatorMargin(rankingTablelayout, 40, 40);
    }

}
