/*
 * Holds the lists behind the linkage screens: dates, event devices, selectable control devices,
 * devices executed by a linkage, and device status strings. Each list is private, paired with a
 * binding adapter for its item layout and exposed through a public LRecyclerViewAdapter wrapper.
 * Each of the five setters clears its list, copies in the given items, hands that same list to the
 * inner adapter, removes the wrapper's header and footer and refreshes it.
 */
package cn.wz.smarthouse.mvvm.vm;

import cn.bingoogolapple.androidcommon.adapter.BGABindingRecyclerViewAdapter;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseViewModel;
import cn.wz.smarthouse.databinding.ItemDateBinding;
import cn.wz.smarthouse.databinding.ItemLinkageDeviceBinding;
import cn.wz.smarthouse.databinding.ItemLinkageDeviceStatusBinding;
import cn.wz.smarthouse.databinding.ItemLinkageEventDeviceBinding;
import cn.wz.smarthouse.databinding.ItemLinkageSelectDeviceBinding;
import cn.wz.smarthouse.model.ControlDeviceRes;
import cn.wz.smarthouse.model.DateModel;
import cn.wz.smarthouse.model.EventDeviceRes;
import cn.wz.smarthouse.model.union.MUnionDetailRes;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class LinkageViewModel extends BaseViewModel {

    /**
     * Date items drawn with item_date, refilled in place by setDateList.
     */
    private List<DateModel> dateList = new ArrayList<>();
    public BGABindingRecyclerViewAdapter<DateModel, ItemDateBinding> dateinnerAdapter = new BGABindingRecyclerViewAdapter<>(R.layout.item_date);
    public LRecyclerViewAdapter dateAdapter = new LRecyclerViewAdapter(dateinnerAdapter);

    //事件列表
    private List<EventDeviceRes.AResultBean> linkageEventDeviceList = new ArrayList<>();
    /**
     * Event device rows drawn with item_linkage_event_device.
     */
    public BGABindingRecyclerViewAdapter<EventDeviceRes.AResultBean, ItemLinkageEventDeviceBinding> linkageEventDeviceinnerAdapter = new BGABindingRecyclerViewAdapter<>(R.layout.item_linkage_event_device);
    public LRecyclerViewAdapter linkageEventDeviceAdapter = new LRecyclerViewAdapter(linkageEventDeviceinnerAdapter);

    //设备列表
    private List<ControlDeviceRes.AResultBean> linkageSelectDeviceList = new ArrayList<>();
    /**
     * Control devices offered for selection, drawn with item_linkage_select_device.
     */
    public BGABindingRecyclerViewAdapter<ControlDeviceRes.AResultBean, ItemLinkageSelectDeviceBinding> linkageSelectDeviceinnerAdapter = new BGABindingRecyclerViewAdapter<>(R.layout.item_linkage_select_device);
    public LRecyclerViewAdapter linkageSelectDeviceAdapter = new LRecyclerViewAdapter(linkageSelectDeviceinnerAdapter);

    //设备列表
    private List<MUnionDetailRes.AResultBean.AExecuteDeviceBean> linkageDeviceList = new ArrayList<>();
    /**
     * Execute-device entries from a linkage detail response, drawn with item_linkage_device and
     * kept apart from the selectable list above.
     */
    public BGABindingRecyclerViewAdapter<MUnionDetailRes.AResultBean.AExecuteDeviceBean, ItemLinkageDeviceBinding> linkageDeviceinnerAdapter = new BGABindingRecyclerViewAdapter<>(R.layout.item_linkage_device);
    public LRecyclerViewAdapter linkageDeviceAdapter = new LRecyclerViewAdapter(linkageDeviceinnerAdapter);

    //设备状态
    private List<String> linkageDeviceStatusList = new ArrayList<>();
    /**
     * Plain status strings, one row each.
     */
    public BGABindingRecyclerViewAdapter<String, ItemLinkageDeviceStatusBinding> linkageDeviceStatusinnerAdapter = new BGABindingRecyclerViewAdapter<>(R.layout.item_linkage_device_status);
    public LRecyclerViewAdapter linkageDeviceStatusAdapter = new LRecyclerViewAdapter(linkageDeviceStatusinnerAdapter);


    /**
     * Null or an empty list leaves the date list empty; the wrapper is still refreshed so old
     * dates vanish.
     */
    public void setDateList(List<DateModel> list) {
        dateList.clear();
        if (list != null && list.size() > 0) {
            dateList.addAll(list);
        }
        dateinnerAdapter.setData(dateList);
        dateAdapter.removeHeaderView();
        dateAdapter.removeFooterView();
        dateAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the event devices; the same list instance stays bound to the inner adapter across
     * calls.
     */
    public void setEventDevicesList(List<EventDeviceRes.AResultBean> list) {
        linkageEventDeviceList.clear();
        if (list != null && list.size() > 0) {
            linkageEventDeviceList.addAll(list);
        }
        linkageEventDeviceinnerAdapter.setData(linkageEventDeviceList);
        linkageEventDeviceAdapter.removeHeaderView();
        linkageEventDeviceAdapter.removeFooterView();
        linkageEventDeviceAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the selectable control devices and refreshes their wrapper.
     */
    public void setDevicesList(List<ControlDeviceRes.AResultBean> list) {
        linkageSelectDeviceList.clear();
        if (list != null && list.size() > 0) {
            linkageSelectDeviceList.addAll(list);
        }
        linkageSelectDeviceinnerAdapter.setData(linkageSelectDeviceList);
        linkageSelectDeviceAdapter.removeHeaderView();
        linkageSelectDeviceAdapter.removeFooterView();
        linkageSelectDeviceAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the execute devices of the linkage being shown.
     */
    public void setLinkageDeviceList(List<MUnionDetailRes.AResultBean.AExecuteDeviceBean> list) {
        linkageDeviceList.clear();
        if (list != null && list.size() > 0) {
            linkageDeviceList.addAll(list);
        }
        linkageDeviceinnerAdapter.setData(linkageDeviceList);
        linkageDeviceAdapter.removeHeaderView();
        linkageDeviceAdapter.removeFooterView();
        linkageDeviceAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the status strings; duplicates are kept as given.
     */
    public void setLinkageDeviceStatusList(List<String> list) {
        linkageDeviceStatusList.clear();
        if (list != null && list.size() > 0) {
            linkageDeviceStatusList.addAll(list);
        }
        linkageDeviceStatusinnerAdapter.setData(linkageDeviceStatusList);
        linkageDeviceStatusAdapter.removeHeaderView();
        linkageDeviceStatusAdapter.removeFooterView();
        linkageDeviceStatusAdapter.notifyDataSetChanged();
    }
}
