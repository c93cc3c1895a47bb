/*
 * Provides the three pages of the points screen: position 0 builds a PointToyFragment, 1 a
 * PointRecordFragment and 2 a PointOrderFragment, matching the count of 3.
 */
package com.welvaria.app.ui.me.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welvaria.app.ui.me.PointOrderFragment;
import com.welvaria.app.ui.me.PointRecordFragment;
import com.welvaria.app.ui.me.PointToyFragment;

public class PointPagerAdapter extends FragmentPagerAdapter {

    public PointPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // This plain Fragment is returned only for a position outside 0 to 2; the switch replaces
        // it for every valid page.
        Fragment fragment = new Fragment();
        switch (position){
            case 0:
                fragment = PointToyFragment.newInstance();
                break;
            case 1:
                fragment = PointRecordFragment.newInstance();
                break;
            case 2:
                fragment = PointOrderFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

}
