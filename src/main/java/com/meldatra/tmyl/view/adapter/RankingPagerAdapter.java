/*
 * Serves a fixed list of ranking fragments to a ViewPager. Each constructor fills the fragment
 * list once, in one of three ways: from a given list, by creating given classes through their
 * no-argument constructors, or by creating one page of a class per RankType with that type's name
 * as the "type" argument. getItem and getCount read that list. getPageTitle reads the titles
 * array, which the RankType constructors leave null.
 */
package com.meldatra.tmyl.view.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.view.fragment.dating.AnchorRinkingSubFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of ranking tabs: given fragments, fragments of the given classes, or one ranking page per
 * RankType (its name passed as the "type" argument).
 */
public class RankingPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public RankingPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // With this behavior only the current page reaches the resumed state; the other pages stay
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * Each class needs an accessible no-argument constructor. A failed reflective creation is
     * rethrown as IllegalArgumentException naming the class, so the whole adapter fails.
     */
    public RankingPagerAdapter(FragmentManager fm, Class[] fragmentClasses, String[] titles) {
        this(fm, new ArrayList<>(), titles);
        for (Class fragmentClass : fragmentClasses) {
            try {
                fragments.add((Fragment) fragmentClass.newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(fragmentClass.getName(), e);
            }
        }
    }

    /**
     * Pages built through this constructor are AnchorRinkingSubFragment.
     */
    public RankingPagerAdapter(FragmentManager fm, RankType[] rankTypes) {
        this(fm, AnchorRinkingSubFragment.class, rankTypes);
    }

    protected RankingPagerAdapter(FragmentManager fm, Class<? extends Fragment> pageClass, RankType[] rankTypes) {
        // With null titles, every page title is null.
        this(fm, new ArrayList<>(), null);
        for (RankType rankType : rankTypes) {
            Bundle args = new Bundle();
            args.putString("type", rankType.name());
            try {
                Fragment page = pageClass.newInstance();
                page.setArguments(args);
                fragments.add(page);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(pageClass.getName(), e);
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end of titles gives null instead of throwing. For example, three
        // titles with four pages leave the fourth page untitled.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
