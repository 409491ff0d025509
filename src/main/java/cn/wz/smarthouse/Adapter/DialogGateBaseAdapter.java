/*
 * Feeds a list of gateways to an AdapterView such as a ListView in a chooser dialog, showing each
 * gateway's name. getView reuses recycled rows through a ViewHolder kept in the view's tag, and a
 * tap on a row passes that gateway to the listener given to the constructor.
 */
package cn.wz.smarthouse.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.wz.smarthouse.Bean.GatewayListBean;
import cn.wz.smarthouse.R;

import java.util.List;

public class DialogGateBaseAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	private List<GatewayListBean.DataBean> mList;
	private Context context;
	private onItemClickListener onItemClickListener;

	public interface onItemClickListener{
		void onItemClick(GatewayListBean.DataBean dataBean);
	}

	public DialogGateBaseAdapter(Context context, List<GatewayListBean.DataBean> mList, DialogGateBaseAdapter.onItemClickListener onItemClickListener) {
		this.context = context;
		this.mList = mList;
		inflater=LayoutInflater.from(context);
		this.onItemClickListener = onItemClickListener;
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
		// The row id is simply the position, so ids are not stable across list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		// A null convertView means there is no recycled row: inflate one and cache its two views
		// in the tag; otherwise reuse the cached holder.
		if(convertView==null){
			viewHolder=new ViewHolder();
			convertView=inflater.inflate(R.layout.dialog_gateway_item, null);
			viewHolder.choose_gate_name= (TextView) convertView.findViewById(R.id.choose_gate_name);
			viewHolder.choose_gate_item=(LinearLayout)convertView.findViewById(R.id.choose_gate_item);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder)convertView.getTag();
		}
		viewHolder.choose_gate_name.setText(mList.get(position).getName());
		// The listener is replaced on each call, so a reused row always reports the gateway at its
		// current position.
		viewHolder.choose_gate_item.setOnClickListener((view)->{
			onItemClickListener.onItemClick(mList.get(position));
		});
		return convertView;
	}

	class ViewHolder{
		private TextView choose_gate_name;
		private LinearLayout choose_gate_item;
	}
}
