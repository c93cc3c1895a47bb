/*
 * Supplies five order-list pages, each a new OrderFragment made from its page index 0 to 4;
 * FragmentPagerAdapter calls getItem only when that page's fragment is not already held by the
 * FragmentManager.
 */
package com.welvaria.app.ui.me.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welvaria.app.ui.me.OrderFragment;

public class OrderPagerAdapter extends FragmentPagerAdapter {

    public OrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return OrderFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 5;
    }

}
