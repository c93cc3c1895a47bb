/*
 * Supplies the product tabs' fragments for a ViewPager, building each one from the product object
 * passed in at construction.
 */
package com.welvaria.app.ui.category.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welvaria.app.model.Toy;
import com.welvaria.app.ui.category.DetailFragment;
import com.welvaria.app.ui.category.InfoFragment;

/**
 * ViewPager适配器
 *
 */
public class CategoryPagerAdapter extends FragmentPagerAdapter {

  private Toy toy;

  public CategoryPagerAdapter(FragmentManager fm, Toy toy) {
    super(fm);
    this.toy = toy;
  }

  @Override
  public Fragment getItem(int position) {
    // Position 0 gives an info fragment and 1 a detail fragment. Any other position falls to the
    // default and gets another info fragment; this includes 2, since getCount reports 3.
    switch (position) {
      case 0:
        return InfoFragment.newInstance(toy);
      case 1:
        return DetailFragment.newInstance(toy);
      default:
        return InfoFragment.newInstance(toy);
    }
  }

  @Override
  public int getCount() {
    return 3;
  }
}
