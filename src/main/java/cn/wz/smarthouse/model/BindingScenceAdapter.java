package cn.wz.smarthouse.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.model.scence.MScencesRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter over scenes. It shows a tag on the scene whose id equals the current binding's
 * i_scene_id.
 */
public class BindingScenceAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
    private List<MScencesRes.AResultBean> msa = new ArrayList<>();
    /**
     * bar must be non-null whenever rows are drawn, because getView reads its scene id for every
     * row.
     */
    private BindEPSenceDetailRes.AResultBean bar;

    class ItemViewTag {
		protected TextView mName;
		protected ImageView mIcon;
        protected ImageView mTag;

		public ItemViewTag(ImageView image, TextView name, ImageView tag) {

			this.mName = name;
			this.mIcon = image;
			this.mTag = tag;
		}
	}
    /**
     * The given list replaces the empty default and is kept by reference. A null list makes
     * getCount throw.
     */
    public BindingScenceAdapter(Context context, List<MScencesRes.AResultBean> msa, BindEPSenceDetailRes.AResultBean bar) {
		// 根据context上下文加载布局
		this.mInflater = LayoutInflater.from(context);
        this.msa = msa;
        this.bar = bar;
    }

    /**
     * Swaps the current binding and redraws, so the tag moves to the newly bound scene.
     */
    public void setCur(BindEPSenceDetailRes.AResultBean bar) {
        this.bar = bar;
        notifyDataSetChanged();
    }
	@Override
	public int getCount() {
		// How many items are in the data set represented by this Adapter.
		// 在此适配器中所代表的数据集中的条目数
		return msa.size();
	}

	@Override
	public MScencesRes.AResultBean getItem(int position) {
		// Get the data item associated with the specified position in the data
		// set.
		// 获取数据集中与指定索引对应的数据项
		return msa.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Get the row id associated with the specified position in the list.
		// 获取在列表中与指定索引对应的行id
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

        // Recycled views carry their ItemViewTag, so findViewById runs only when a row is first
        // inflated.
        ItemViewTag viewTag = null;
		// Get a View that displays the data at the specified position in the
		// data set.
		// 获取一个在数据集中指定索引的视图来显示数据
		if (convertView == null) {
			// 如果缓存convertView为空，则需要创建View
			convertView = mInflater.inflate(R.layout.item_scence, null);
			viewTag = new ItemViewTag(
					(ImageView) convertView.findViewById(R.id.grid_icon),
                    (TextView) convertView.findViewById(R.id.grid_name),
                    (ImageView)convertView.findViewById(R.id.binding));
			convertView.setTag(viewTag);
		} else {

			viewTag = (ItemViewTag) convertView.getTag();
		}
        viewTag.mName.setText(msa.get(position).getS_nick_name());

        if (TextUtils.isEmpty(msa.get(position).getS_img_url())) {
            viewTag.mIcon.setImageResource(R.mipmap.a);
        }
        // This is an exact string match, so "01" does not match "1". A null scene id in bar throws
        // here. Both branches set visibility, so a recycled row never keeps an old tag.
        if (bar.getI_scene_id().equals(msa.get(position).getI_id())) {
            viewTag.mTag.setVisibility(View.VISIBLE);
        } else {
            viewTag.mTag.setVisibility(View.GONE);
        }
		return convertView;
	}

}
