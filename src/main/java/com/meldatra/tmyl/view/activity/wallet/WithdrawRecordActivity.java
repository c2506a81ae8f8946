/*
 * Shows the user's withdrawal record: a total amount at the top and a tab bar tied to a paged list
 * whose pages come from RecordPagerAdapter. initView sets the toolbar title and then builds the
 * pager, so the bound views must already be set when it runs. setAmount is public so other code
 * can fill in the total after the screen is built.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.comm.lib.util.ViewUtils;
import com.comm.lib.view.widgets.BanSlideViewPager;
import com.google.android.material.tabs.TabLayout;
import com.meldatra.tmyl.R;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.view.adapter.RecordPagerAdapter;

public class WithdrawRecordActivity extends BaseActivity {

    @BindView(R.id.withdrawrecord_amount)	TextView withdrawrecordAmount;
    @BindView(R.id.withdrawrecord_tablelayout)	TabLayout withdrawrecordTablelayout;
    @BindView(R.id.withdrawrecord_viewpager)	BanSlideViewPager withdrawrecordViewpager;

    private RecordPagerAdapter pagerAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.withdraw_record);
        initViewPager();
    }

    private void initViewPager() {
        pagerAdapter = new RecordPagerAdapter(this, getSupportFragmentManager());
        // Setting the offscreen limit to the page count keeps every page alive instead of
        // recreating pages when the user moves between tabs.
        withdrawrecordViewpager.setOffscreenPageLimit(pagerAdapter.getCount());
        withdrawrecordViewpager.setAdapter(pagerAdapter);
        // Links the tabs to the pager only after the adapter is set, so the tabs take their titles
        // and count from it.
        withdrawrecordTablelayout.setupWithViewPager(withdrawrecordViewpager);
        ViewUtils.setTabIndicatorMargin(withdrawrecordTablelayout, 40,40);
    }

    public void setAmount(long amount) {
        // Concatenating with an empty string turns the long into its decimal text, so 1500 shows
        // as "1500".
        withdrawrecordAmount.setText(""+amount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawrecord;
    }

}
