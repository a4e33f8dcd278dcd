package com.prisatec.android.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of fragments. A new adapter over a new list shows that list's fragments:
 * the pages of an adapter that is replaced are removed, not kept for the next one.
 */
public class FragmentsAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;

    public FragmentsAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
