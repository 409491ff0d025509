/*
 * Feeds a list of scene entries into an Android AdapterView, one row per entry showing its
 * nickname and an image loaded from a URL. getView inflates the row layout only when no recycled
 * view is offered, keeps the two child views in an ItemViewTag on the row, and reuses that tag on
 * later binds to skip findViewById.
 */
package cn.wz.smarthouse.model;

import cn.wz.smarthouse.app.MyApplication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.model.scence.MScencesRes;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ScenceAdapter extends BaseAdapter {

    private LayoutInflater mInflater;

    private List<MScencesRes.AResultBean> msa = new ArrayList<>();

    public ScenceAdapter(Context context, List<MScencesRes.AResultBean> msa) {
        this.mInflater = LayoutInflater.from(context);
        // Replaces the empty initializer list with the caller's own list, so later changes to that
        // list show up here once the view is refreshed.
        this.msa = msa;
    }

    @Override
    public int getCount() {
        return msa.size();
    }

    @Override
    public MScencesRes.AResultBean getItem(int position) {
        return msa.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewTag viewTag;
        if (convertView == null) {
            //为view绑定自定义的布局item_scence.xml
            convertView = mInflater.inflate(R.layout.item_scence, null);
            viewTag = new ItemViewTag((SimpleDraweeView) convertView.findViewById(R.id.grid_icon), (TextView) convertView.findViewById(R.id.grid_name));
            convertView.setTag(viewTag);
        } else {
            viewTag = (ItemViewTag) convertView.getTag();
        }
        //绑定数据
        viewTag.mName.setText(msa.get(position).getS_nick_name());
        viewTag.mIcon.setImageURI("http://"+MyApplication.CLOUD_HOST+msa.get(position).getS_img_url());
        return convertView;
    }

    class ItemViewTag {
        protected TextView mName;
        protected SimpleDraweeView mIcon;

        public ItemViewTag(SimpleDraweeView mIcon, TextView mName) {
            this.mName = mName;
            this.mIcon = mIcon;
        }
    }
}
