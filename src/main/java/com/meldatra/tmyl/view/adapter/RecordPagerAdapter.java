/*
 * Gives a withdrawal record ViewPager one page per WithdrawStateOld value, in the enum's order.
 * Each page is a new WithdrawRecordFragment whose "type" argument is the state's name. Each tab is
 * titled with the state's description.
 */
package com.meldatra.tmyl.view.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meldatra.tmyl.bean.emums.WithdrawStateOld;
import com.meldatra.tmyl.view.activity.wallet.WithdrawRecordActivity;
import com.meldatra.tmyl.view.fragment.mine.WithdrawRecordFragment;

/**
 * One withdrawal record page per state, titled with the state's description.
 */
public class RecordPagerAdapter extends FragmentPagerAdapter {
    /**
     * Read once. The page count, the positions and the titles all index this array.
     */
    private final WithdrawStateOld[] states = WithdrawStateOld.values();

    public RecordPagerAdapter(WithdrawRecordActivity activity, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the manager holds no fragment for that
        // position, so a fresh fragment is built on each call.
        Bundle args = new Bundle();
        args.putString("type", states[position].name());
        WithdrawRecordFragment fragment = new WithdrawRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return states.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return states[position].getDesc();
    }
}
