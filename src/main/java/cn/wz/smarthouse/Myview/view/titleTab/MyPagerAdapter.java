/*
 * Pages plain views held in one list. instantiateItem adds the view at a position to the pager and
 * returns that same view as the page key, so isViewFromObject only checks identity, and
 * destroyItem removes the view again.
 */
package cn.wz.smarthouse.Myview.view.titleTab;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题栏分页的适配器：每页一个视图；clean 清空全部页面。
 */
public class MyPagerAdapter extends PagerAdapter {
    private final List<View> views = new ArrayList<>();

    public void clean() {
        // notifyDataSetChanged after clearing makes the pager read getCount again, which is now
        // zero.
        views.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
