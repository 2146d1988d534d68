/*
 * Holds two parallel lists, both filled by addTab, so page i is fragments[i] and its label is
 * titles[i]. addTab does not notify the pager, so tabs are added before the pager is given this
 * adapter.
 */
package com.pelmevex.thutamyay.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per added fragment, in the order added; the titles become the tab labels.
 */
public class NewsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept in step with titles: each addTab appends to both lists, so the same index gives a page
     * and its label.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public NewsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addTab(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @NonNull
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
        return titles.get(position);
    }
}
