/*
 * Backs nine recycler lists: gateways, scanned IP_MAC entries, rooms, MOauthsRes and MUnionsRes
 * results, zigbee and infrared devices, and two lists of CanBindEPRes plus one of BindedEPRes.
 * Each list has a binding adapter wrapped in an LRecyclerViewAdapter. The setters refill a backing
 * list, pass it to the inner adapter, remove the wrapper's header and footer, and call
 * notifyDataSetChanged. Several setters also post the refreshed list on RxBus under a numeric
 * code. setDeviceList and setRoomList work with shared state on MyApplication, and only
 * setGatewayIPList accumulates entries across calls instead of replacing them.
 */
package cn.wz.smarthouse.mvvm.vm;

import cn.bingoogolapple.androidcommon.adapter.BGABindingRecyclerViewAdapter;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.core.BaseViewModel;
import cn.wz.smarthouse.common.utils.DeviceScan.IP_MAC;
import cn.wz.smarthouse.databinding.ItemActivityBinding;
import cn.wz.smarthouse.databinding.ItemBindedBinding;
import cn.wz.smarthouse.databinding.ItemCanBind0Binding;
import cn.wz.smarthouse.databinding.ItemCanBindBinding;
import cn.wz.smarthouse.databinding.ItemDeviceManageIBinding;
import cn.wz.smarthouse.databinding.ItemDeviceManageZBinding;
import cn.wz.smarthouse.databinding.ItemGatewayBinding;
import cn.wz.smarthouse.databinding.ItemGatewayIpBinding;
import cn.wz.smarthouse.databinding.ItemRoomBinding;
import cn.wz.smarthouse.databinding.ItemVerifyBinding;
import cn.wz.smarthouse.model.BindedEPRes;
import cn.wz.smarthouse.model.CanBindEPRes;
import cn.wz.smarthouse.model.device.MGetInfraredDeviceRes;
import cn.wz.smarthouse.model.gateway.MGatewayDevicesRes;
import cn.wz.smarthouse.model.gateway.MGatewaysRes;
import cn.wz.smarthouse.model.oauth.MOauthsRes;
import cn.wz.smarthouse.model.room.MRoomRes;
import cn.wz.smarthouse.model.union.MUnionsRes;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import gear.yc.com.gearlibrary.rxjava.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SetViewModel extends BaseViewModel {
    private List<MGatewaysRes.AResultBean> gatewayList;
    public BGABindingRecyclerViewAdapter<MGatewaysRes.AResultBean, ItemGatewayBinding> innerAdapter;
    public LRecyclerViewAdapter adapter;

    /**
     * This is a public CopyOnWriteArrayList, so code that iterates it while another thread adds an
     * entry works on a snapshot instead of throwing ConcurrentModificationException.
     */
    public List<IP_MAC> gatewayIPList;
    public BGABindingRecyclerViewAdapter<IP_MAC, ItemGatewayIpBinding> ipinnerAdapter;
    public LRecyclerViewAdapter ipadapter;

    /**
     * Rooms have no backing list here, because setRoomList hands the adapter a list held by
     * MyApplication.
     */
    public BGABindingRecyclerViewAdapter<MRoomRes.AResultBean, ItemRoomBinding> roominnerAdapter;
    public LRecyclerViewAdapter roomAdapter;

    private List<MOauthsRes.AResultBean> verifyList;
    public BGABindingRecyclerViewAdapter<MOauthsRes.AResultBean, ItemVerifyBinding> verifyinnerAdapter;
    public LRecyclerViewAdapter verifyAdapter;

    private List<MUnionsRes.AResultBean> activityList;
    public BGABindingRecyclerViewAdapter<MUnionsRes.AResultBean, ItemActivityBinding> activityinnerAdapter;
    public LRecyclerViewAdapter activityAdapter;

    /**
     * The suffix 1 list holds zigbee devices from the gateway device response, and the suffix 0
     * list below holds MGetInfraredDeviceRes results; each uses its own layout.
     */
    private List<MGatewayDevicesRes.AResultBean.AZigbeeDeviceBean> deviceList1;
    public BGABindingRecyclerViewAdapter<MGatewayDevicesRes.AResultBean.AZigbeeDeviceBean, ItemDeviceManageZBinding> deviceinnerAdapter1;
    public LRecyclerViewAdapter deviceAdapter1;
    private List<MGetInfraredDeviceRes.AResultBean> deviceList0;
    public BGABindingRecyclerViewAdapter<MGetInfraredDeviceRes.AResultBean, ItemDeviceManageIBinding> deviceinnerAdapter0;
    public LRecyclerViewAdapter deviceAdapter0;

    private List<CanBindEPRes.AResultBean> canBindList;
    public BGABindingRecyclerViewAdapter<CanBindEPRes.AResultBean, ItemCanBindBinding> canBindinnerAdapter;
    public LRecyclerViewAdapter canBindAdapter;

    private List<BindedEPRes.AResultBean> bindedList;
    public BGABindingRecyclerViewAdapter<BindedEPRes.AResultBean, ItemBindedBinding> bingedinnerAdapter;
    public LRecyclerViewAdapter bindedAdapter;

    /**
     * This is a second list of CanBindEPRes items with its own layout, and its setter posts
     * nothing on RxBus.
     */
    private List<CanBindEPRes.AResultBean> canBindList0;
    public BGABindingRecyclerViewAdapter<CanBindEPRes.AResultBean, ItemCanBind0Binding> canBindinnerAdapter0;
    public LRecyclerViewAdapter canBindAdapter0;

    /**
     * All backing lists and adapters are created once here; setters only mutate them and never
     * replace the references the view has bound.
     */
    public SetViewModel(){
        gatewayList = new ArrayList<>();
        innerAdapter = new BGABindingRecyclerViewAdapter<>(R.layout.item_gateway);
        adapter = new LRecyclerViewAdapter(innerAdapter);

        gatewayIPList = new CopyOnWriteArrayList<>();
        ipinnerAdapter = new BGABindingRecyclerViewAdapter<>(R.layout.item_gateway_ip);
        ipadapter = new LRecyclerViewAdapter(ipinnerAdapter);

        roominnerAdapter = new BGABindingRecyclerViewAdapter<>(R.layout.item_room);
        roomAdapter = new LRecyclerViewAdapter(roominnerAdapter);

        verifyList = new ArrayList<>();
        verifyinnerAdapter = new BGABindingRecyclerViewAdapter<>(R.layout.item_verify);
        verifyAdapter = new LRecyclerViewAdapter(verifyinnerAdapter);

        activityList = new ArrayList<>();
        activityinnerAdapter = new BGABindingRecyclerViewAdapter<>(R.layout.item_activity);
        activityAdapter = new LRecyclerViewAdapter(activityinnerAdapter);

        deviceList1 = new ArrayList<>();
        deviceinnerAdapter1 = new BGABindingRecyclerViewAdapter<>(R.layout.item_device_manage_z);
        deviceAdapter1 = new LRecyclerViewAdapter(deviceinnerAdapter1);

        deviceList0 = new ArrayList<>();
        deviceinnerAdapter0 = new BGABindingRecyclerViewAdapter<>(R.layout.item_device_manage_i);
        deviceAdapter0 = new LRecyclerViewAdapter(deviceinnerAdapter0);

        canBindList = new ArrayList<>();
        canBindinnerAdapter = new BGABindingRecyclerViewAdapter<>(R.layout.item_can_bind);
        canBindAdapter = new LRecyclerViewAdapter(canBindinnerAdapter);

        bindedList = new ArrayList<>();
        bingedinnerAdapter = new BGABindingRecyclerViewAdapter<>(R.layout.item_binded);
        bindedAdapter = new LRecyclerViewAdapter(bingedinnerAdapter);

        canBindList0 = new ArrayList<>();
        canBindinnerAdapter0 = new BGABindingRecyclerViewAdapter<>(R.layout.item_can_bind0);
        canBindAdapter0 = new LRecyclerViewAdapter(canBindinnerAdapter0);
    }

    public void setGatewayList(List<MGatewaysRes.AResultBean> list){
        // Null or empty input clears the list, so the view shows no gateways rather than the
        // previous ones.
        gatewayList.clear();
        if(list!=null && list.size()>0){
            gatewayList.addAll(list);
        }
        innerAdapter.setData(gatewayList);
        adapter.removeHeaderView();
        adapter.removeFooterView();
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds at most one scanned entry rather than replacing the list, so entries from earlier calls
     * stay in place.
     */
    public void setGatewayIPList(IP_MAC mac){
        // A null entry adds nothing but still reaches the adapter refresh below.
        if(mac==null){
        }else{
            if(gatewayIPList.size()==0){
                gatewayIPList.add(mac);
            }else{
                // add the gateway only once, and only if its IP is not listed yet
                boolean exists = false;
                for(IP_MAC item : gatewayIPList){
                    // Only mIp is compared. With entries for IPs A and B already listed, a new
                    // entry with IP B and a different MAC is dropped, while one with IP C becomes
                    // the third entry.
                    if(item.mIp.equals(mac.mIp)){
                        exists = true;
                        break;
                    }
                }
                if(!exists){
                    gatewayIPList.add(mac);
                }
            }
        }
        // The same gatewayIPList instance is handed over on every call, including when nothing was
        // added.
        ipinnerAdapter.setData(gatewayIPList);
        ipadapter.removeHeaderView();
        ipadapter.removeFooterView();
        ipadapter.notifyDataSetChanged();
    }

    public void setRoomList(){
        // The adapter is given the shared MyApplication.mMRoomRes list itself, not a list owned by
        // this view model.
        roominnerAdapter.setData(MyApplication.mMRoomRes);
        roomAdapter.removeHeaderView();
        roomAdapter.removeFooterView();
        roomAdapter.notifyDataSetChanged();
    }
    public void setVerifyList(List<MOauthsRes.AResultBean> list){
        verifyList.clear();
        if(list!=null && list.size()>0){
            verifyList.addAll(list);
        }
        verifyinnerAdapter.setData(verifyList);
        verifyAdapter.removeHeaderView();
        verifyAdapter.removeFooterView();
        verifyAdapter.notifyDataSetChanged();
    }
    public void setActivityList(List<MUnionsRes.AResultBean> list){
        activityList.clear();
        if(list!=null && list.size()>0){
            activityList.addAll(list);
        }
        activityinnerAdapter.setData(activityList);
        activityAdapter.removeHeaderView();
        activityAdapter.removeFooterView();
        activityAdapter.notifyDataSetChanged();
    }

    public void setDeviceList(List<MGatewayDevicesRes.AResultBean> list){
        // Both deviceList1 and the shared MyApplication.mInfraredDevices are cleared first. So
        // null or empty input, or a first result without zigbee devices, leaves both empty.
        deviceList1.clear();
        MyApplication.mInfraredDevices.clear();
        if(list!=null && list.size()>0){
            // Only the first result entry is read, and zigbee devices in any later entries are
            // ignored.
            if(list.get(0).getA_zigbee_device()!=null && list.get(0).getA_zigbee_device().size()>0){
                deviceList1.addAll(list.get(0).getA_zigbee_device());
                for(MGatewayDevicesRes.AResultBean.AZigbeeDeviceBean item : list.get(0).getA_zigbee_device()){
                    // Devices whose getS_type() contains this literal are also copied into
                    // MyApplication.mInfraredDevices while staying in deviceList1; getS_type()
                    // must not return null here.
                    if(item.getS_type().contains("学习仪")){
                        MyApplication.mInfraredDevices.add(item);
                    }
                }
            }
        }
        deviceinnerAdapter1.setData(deviceList1);
        deviceAdapter1.removeHeaderView();
        deviceAdapter1.removeFooterView();
        deviceAdapter1.notifyDataSetChanged();

        // Posted under code 10 after the adapter refresh, even when the list is empty, so
        // subscribers to that code get the same deviceList1 instance the adapter shows.
        RxBus.getInstance().post(10,deviceList1);
    }

    public void setInfraredDeviceList(List<MGetInfraredDeviceRes.AResultBean> list){
        deviceList0.clear();
        if(list!=null && list.size()>0){
            deviceList0.addAll(list);
        }
        deviceinnerAdapter0.setData(deviceList0);
        deviceAdapter0.removeHeaderView();
        deviceAdapter0.removeFooterView();
        deviceAdapter0.notifyDataSetChanged();

        // Same pattern as the zigbee list, under code 9 with deviceList0.
        RxBus.getInstance().post(9,deviceList0);
    }

    public void setCanBindList(List<CanBindEPRes.AResultBean> list){
        canBindList.clear();
        if(list!=null && list.size()>0){
            canBindList.addAll(list);
        }
        canBindinnerAdapter.setData(canBindList);
        canBindAdapter.removeFooterView();
        canBindAdapter.removeHeaderView();
        canBindAdapter.notifyDataSetChanged();

        // Code 6 carries canBindList; setBindedList below posts bindedList under code 7.
        RxBus.getInstance().post(6,canBindList);
    }
    public void setBindedList(List<BindedEPRes.AResultBean> list){
        bindedList.clear();
        if(list!=null && list.size()>0){
            bindedList.addAll(list);
        }
        bingedinnerAdapter.setData(bindedList);
        bindedAdapter.removeFooterView();
        bindedAdapter.removeHeaderView();
        bindedAdapter.notifyDataSetChanged();

        RxBus.getInstance().post(7,bindedList);
    }

    /**
     * Refreshes only the second bindable list's adapter; unlike setCanBindList, it posts no RxBus
     * event.
     */
    public void setCanBindList0(List<CanBindEPRes.AResultBean> list){
        canBindList0.clear();
        if(list!=null && list.size()>0){
            canBindList0.addAll(list);
        }
        canBindinnerAdapter0.setData(canBindList0);
        canBindAdapter0.removeFooterView();
        canBindAdapter0.removeHeaderView();
        canBindAdapter0.notifyDataSetChanged();
    }
}
