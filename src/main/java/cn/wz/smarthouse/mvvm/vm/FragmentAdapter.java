/*
 * Feeds a view pager with room pages from two parallel lists: fragments supply the content and the
 * page count, and room beans supply the tab titles, matched by position.
 */
package cn.wz.smarthouse.mvvm.vm;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import cn.wz.smarthouse.model.room.MRoomRes;

/**
 * The room pages of the home tab: one fragment per room, titled with the room's name.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<MRoomRes.AResultBean> rooms;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<MRoomRes.AResultBean> rooms) {
        super(fm);
        this.fragments = fragments;
        this.rooms = rooms;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Rooms must hold at least as many entries as fragments, in the same order, or a trailing page
     * title throws IndexOutOfBoundsException.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return rooms.get(position).getS_name();
    }
}
