/*
 * Holds the home screen's room-device grid and the home list, each shown through a binding adapter
 * inside an LRecyclerViewAdapter wrapper. setDateList refills the grid from the caller's data,
 * while setHome reads the home list cached in MyApplication.
 */
package cn.wz.smarthouse.mvvm.vm;

import cn.bingoogolapple.androidcommon.adapter.BGABindingRecyclerViewAdapter;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.core.BaseViewModel;
import cn.wz.smarthouse.databinding.ItemCurHomeBinding;
import cn.wz.smarthouse.databinding.ItemHomeGridBinding;
import cn.wz.smarthouse.model.home.MHomeRes;
import cn.wz.smarthouse.model.room.MRoomDevicesRes;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends BaseViewModel{

    /**
     * Public so callers can read the current grid items; setDateList refills it in place.
     */
    public List<MRoomDevicesRes.AResultBean.AListBean> deviceList = new ArrayList<>();//房间设备数据
    public BGABindingRecyclerViewAdapter<MRoomDevicesRes.AResultBean.AListBean, ItemHomeGridBinding> deviceinnerAdapter = new BGABindingRecyclerViewAdapter<>(R.layout.item_home_grid);
    public LRecyclerViewAdapter deviceAdapter = new LRecyclerViewAdapter(deviceinnerAdapter);


    public BGABindingRecyclerViewAdapter<MHomeRes.AResultBean, ItemCurHomeBinding> innerAdapter = new BGABindingRecyclerViewAdapter<>(R.layout.item_cur_home);
    public LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(innerAdapter);

    /**
     * Null or empty input leaves an empty grid; the wrapper is refreshed after its header and
     * footer are removed.
     */
    public void setDateList(List<MRoomDevicesRes.AResultBean.AListBean> list) {
        deviceList.clear();
        if (list != null && list.size() > 0) {
            deviceList.addAll(list);
        }
        deviceinnerAdapter.setData(deviceList);
        deviceAdapter.removeHeaderView();
        deviceAdapter.removeFooterView();
        deviceAdapter.notifyDataSetChanged();
    }


    /**
     * Requires MyApplication.mMHomeRes to be non-null, as set after a successful home request; its
     * list goes straight to the adapter rather than being copied here.
     */
    public void setHome() {
        innerAdapter.setData(MyApplication.mMHomeRes.getA_result());
        adapter.removeHeaderView();
        adapter.removeFooterView();
        adapter.notifyDataSetChanged();
    }
}
