/*
 * Holds the list data behind the device screens: device types, devices, learnable infrared
 * devices, infrared types, brands, xh entries, rooms, and a scene list. Each of the seven lists is
 * paired with a binding adapter for its item layout, wrapped in a public LRecyclerViewAdapter. The
 * seven list setters share the same steps: clear the private backing list, copy the given items
 * in, give that same list to the inner adapter, drop the wrapper's header and footer, and refresh
 * the wrapper. setRoomList also marks which room is selected, while setData fills the scene list
 * without touching any adapter.
 */
package cn.wz.smarthouse.mvvm.vm;

import cn.bingoogolapple.androidcommon.adapter.BGABindingRecyclerViewAdapter;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseViewModel;
import cn.wz.smarthouse.databinding.ItemDeviceBrandListBinding;
import cn.wz.smarthouse.databinding.ItemDeviceIfraredListBinding;
import cn.wz.smarthouse.databinding.ItemDeviceStudyIfraredListBinding;
import cn.wz.smarthouse.databinding.ItemDeviceTypeBinding;
import cn.wz.smarthouse.databinding.ItemDeviceTypeListBinding;
import cn.wz.smarthouse.databinding.ItemDeviceXhListBinding;
import cn.wz.smarthouse.databinding.ItemSelectRoomBinding;
import cn.wz.smarthouse.model.MQTTDeviceModel;
import cn.wz.smarthouse.model.device.MGetInfraredBrandRes;
import cn.wz.smarthouse.model.device.MGetInfraredBrandXHRes;
import cn.wz.smarthouse.model.device.MGetInfraredTypeRes;
import cn.wz.smarthouse.model.gateway.MGatewayDevicesRes;
import cn.wz.smarthouse.model.room.MRoomRes;
import cn.wz.smarthouse.model.scence.MScencesRes;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeviceViewModel extends BaseViewModel {

    /**
     * Backing lists are private and refilled in place, so each inner adapter keeps receiving the
     * same list instance on every update.
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * String items drawn with item_device_type; the typeAdapter wrapper around it is what
     * setTypeList refreshes.
     */
    public BGABindingRecyclerViewAdapter<String, ItemDeviceTypeBinding> typeinnerAdapter = new BGABindingRecyclerViewAdapter<>(R.layout.item_device_type);
    public LRecyclerViewAdapter typeAdapter = new LRecyclerViewAdapter(typeinnerAdapter);


    /**
     * Devices built from MQTT device models, drawn with item_device_type_list.
     */
    private List<MQTTDeviceModel> deviceList = new ArrayList<>();
    public BGABindingRecyclerViewAdapter<MQTTDeviceModel, ItemDeviceTypeListBinding> deviceinnerAdapter = new BGABindingRecyclerViewAdapter<>(R.layout.item_device_type_list);
    public LRecyclerViewAdapter deviceAdapter = new LRecyclerViewAdapter(deviceinnerAdapter);


    /**
     * Zigbee devices taken from a gateway device response, drawn with
     * item_device_study_ifrared_list.
     */
    private List<MGatewayDevicesRes.AResultBean.AZigbeeDeviceBean> studyinfraredList = new ArrayList<>();
    public BGABindingRecyclerViewAdapter<MGatewayDevicesRes.AResultBean.AZigbeeDeviceBean, ItemDeviceStudyIfraredListBinding> studyinfraredinnerAdapter = new BGABindingRecyclerViewAdapter<>(R.layout.item_device_study_ifrared_list);
    public LRecyclerViewAdapter studyinfraredAdapter = new LRecyclerViewAdapter(studyinfraredinnerAdapter);

    /**
     * Infrared type entries, drawn with item_device_ifrared_list.
     */
    private List<MGetInfraredTypeRes.AResultBean> infraredList = new ArrayList<>();
    public BGABindingRecyclerViewAdapter<MGetInfraredTypeRes.AResultBean, ItemDeviceIfraredListBinding> infraredinnerAdapter = new BGABindingRecyclerViewAdapter<>(R.layout.item_device_ifrared_list);
    public LRecyclerViewAdapter infraredAdapter = new LRecyclerViewAdapter(infraredinnerAdapter);

    /**
     * Infrared brand entries, drawn with item_device_brand_list.
     */
    private List<MGetInfraredBrandRes.AResultBean> brandList = new ArrayList<>();
    public BGABindingRecyclerViewAdapter<MGetInfraredBrandRes.AResultBean, ItemDeviceBrandListBinding> brandinnerAdapter = new BGABindingRecyclerViewAdapter<>(R.layout.item_device_brand_list);
    public LRecyclerViewAdapter brandAdapter = new LRecyclerViewAdapter(brandinnerAdapter);

    /**
     * Entries of the brand xh response, drawn with item_device_xh_list.
     */
    private List<MGetInfraredBrandXHRes.AResultBean> xhList = new ArrayList<>();
    public BGABindingRecyclerViewAdapter<MGetInfraredBrandXHRes.AResultBean, ItemDeviceXhListBinding> xhinnerAdapter = new BGABindingRecyclerViewAdapter<>(R.layout.item_device_xh_list);
    public LRecyclerViewAdapter xhAdapter = new LRecyclerViewAdapter(xhinnerAdapter);

    /**
     * Room entries whose checked flags setRoomList rewrites for the current selection.
     */
    private List<MRoomRes.AResultBean> roomList = new ArrayList<>();
    public BGABindingRecyclerViewAdapter<MRoomRes.AResultBean, ItemSelectRoomBinding> roominnerAdapter = new BGABindingRecyclerViewAdapter<>(R.layout.item_select_room);
    public LRecyclerViewAdapter roomAdapter = new LRecyclerViewAdapter(roominnerAdapter);

    /**
     * Public scene list with no adapter; callers read it directly after setData.
     */
    public List<MScencesRes.AResultBean> msa = new ArrayList<>();

    /**
     * Null or empty input leaves the list empty, and the wrapper is still refreshed so stale rows
     * disappear; header and footer are removed before the refresh.
     */
    public void setTypeList(List<String> list) {
        typeList.clear();
        if (list != null && list.size() > 0) {
            typeList.addAll(list);
        }
        typeinnerAdapter.setData(typeList);
        typeAdapter.removeHeaderView();
        typeAdapter.removeFooterView();
        typeAdapter.notifyDataSetChanged();
    }


    /**
     * Same clear, copy and refresh steps, applied to the device list.
     */
    public void setDeviceList(List<MQTTDeviceModel> list) {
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
     * Replaces the learnable infrared devices; null input clears them.
     */
    public void setStudyInfraredList(List<MGatewayDevicesRes.AResultBean.AZigbeeDeviceBean> list) {
        studyinfraredList.clear();
        if (list != null && list.size() > 0) {
            studyinfraredList.addAll(list);
        }
        studyinfraredinnerAdapter.setData(studyinfraredList);
        studyinfraredAdapter.removeHeaderView();
        studyinfraredAdapter.removeFooterView();
        studyinfraredAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the infrared types shown in the infrared list.
     */
    public void setInfraredList(List<MGetInfraredTypeRes.AResultBean> list) {
        infraredList.clear();
        if (list != null && list.size() > 0) {
            infraredList.addAll(list);
        }
        infraredinnerAdapter.setData(infraredList);
        infraredAdapter.removeHeaderView();
        infraredAdapter.removeFooterView();
        infraredAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the brand entries and refreshes brandAdapter.
     */
    public void setBrandList(List<MGetInfraredBrandRes.AResultBean> list) {
        brandList.clear();
        if (list != null && list.size() > 0) {
            brandList.addAll(list);
        }
        brandinnerAdapter.setData(brandList);
        brandAdapter.removeHeaderView();
        brandAdapter.removeFooterView();
        brandAdapter.notifyDataSetChanged();

    }

    /**
     * Replaces the xh entries and refreshes xhAdapter.
     */
    public void setXHList(List<MGetInfraredBrandXHRes.AResultBean> list) {
        xhList.clear();
        if (list != null && list.size() > 0) {
            xhList.addAll(list);
        }
        xhinnerAdapter.setData(xhList);
        xhAdapter.removeHeaderView();
        xhAdapter.removeFooterView();
        xhAdapter.notifyDataSetChanged();
    }

    /**
     * After copying, checks only rooms whose id equals the selected room's id; e.g. ids
     * "1","2","3" with selection "2" check just the second. A null selection leaves every flag as
     * the input beans had it, and the flags are set on the caller's own bean objects, since addAll
     * copies references.
     */
    public void setRoomList(List<MRoomRes.AResultBean> list, MRoomRes.AResultBean aResultBean) {
        roomList.clear();
        if (list != null && list.size() > 0) {
            roomList.addAll(list);
        }
        roominnerAdapter.setData(roomList);
        if (aResultBean != null) {
            for (MRoomRes.AResultBean roomBean : roomList) {
                if (roomBean.getI_id().equals(aResultBean.getI_id())) {
                    roomBean.setChecked(true);
                } else {
                    roomBean.setChecked(false);
                }
            }
        }
        roomAdapter.removeHeaderView();
        roomAdapter.removeFooterView();
        roomAdapter.notifyDataSetChanged();
    }

    /**
     * The parameter shadows the field, hence this.msa; null input just empties the list and no
     * adapter is notified.
     */
    public void setData(List<MScencesRes.AResultBean> msa) {
        this.msa.clear();
        if (msa != null) {
            this.msa.addAll(msa);
        }
    }
}
