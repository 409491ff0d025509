/*
 * Backs an AdapterView with one row per device of a smart rule, each showing the device's icon.
 * getView inflates amsrt_list_device_item only when no recycled view is passed in. It caches the
 * row's image views in a ViewHolder stored as the view's tag, and recycled views reuse that
 * holder. getItem returns the device bean and getItemId returns the position.
 */
package cn.wz.smarthouse.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.wz.smarthouse.Bean.SmartByUserIdBean;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.IcoSelecterUtil;

import java.util.List;

public class SmartListDeviceListAdapter extends BaseAdapter {
    private List<SmartByUserIdBean.DataBean.DevicesBean> mList;
    private Context context;
    private LayoutInflater inflater;

    public SmartListDeviceListAdapter(List<SmartByUserIdBean.DataBean.DevicesBean> list, Context context) {
        super();
        this.mList = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no view to recycle, so a new one is inflated and its
        // holder attached as the tag; otherwise the tag is taken to be the ViewHolder set here.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.amsrt_list_device_item,
                    null);
            holder.amslist_devimg = (ImageView) convertView.findViewById(R.id.amslist_devimg);
            holder.amslist_lianjie = (ImageView) convertView.findViewById(R.id.amslist_lianjie);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // The icon is set on every call, so a recycled row never keeps the previous device's icon;
        // it comes from IcoSelecterUtil using the device's product code.
        holder.amslist_devimg.setImageResource(IcoSelecterUtil.getIcoInfo(mList.get(position).getDevice_pro_code(), "false"));
        return convertView;
    }

    class ViewHolder {
        private ImageView amslist_devimg;
        private ImageView amslist_lianjie;
    }
}
