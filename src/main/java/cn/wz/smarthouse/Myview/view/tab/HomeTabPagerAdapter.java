/*
 * Serves the given fragments as pages in list order, and fixed titles by position.
 */
package cn.wz.smarthouse.Myview.view.tab;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 主页四个标签页的适配器：首页、场景、智能、我的。
 */
public class HomeTabPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"首页", "场景", "智能", "我的"};
    private final List<Fragment> fragments;

    public HomeTabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the list, but titles come from the four-entry array. The list must
        // hold at most four fragments, in title order, or getPageTitle throws for a fifth page.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
