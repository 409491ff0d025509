/*
 * Holds a plain list of MScencesRes results and a device list from one MScenceDetailRes, which is
 * shown through a binding adapter wrapped by an LRecyclerViewAdapter. setData only refills the
 * public msa list and triggers no redraw. setDevicesData refills the device list and refreshes the
 * wrapper.
 */
package cn.wz.smarthouse.mvvm.vm;

import cn.bingoogolapple.androidcommon.adapter.BGABindingRecyclerViewAdapter;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseViewModel;
import cn.wz.smarthouse.databinding.ItemSenceDeviceBinding;
import cn.wz.smarthouse.model.scence.MScenceDetailRes;
import cn.wz.smarthouse.model.scence.MScencesRes;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScenceViewModel extends BaseViewModel {
    public List<MScencesRes.AResultBean> msa;

    public BGABindingRecyclerViewAdapter<MScenceDetailRes.AResultBean.AExecuteDeviceBean, ItemSenceDeviceBinding> innerAdapter;
    public LRecyclerViewAdapter adapter;
    private List<MScenceDetailRes.AResultBean.AExecuteDeviceBean> datas;
    public ScenceViewModel(){
        msa = new ArrayList<>();

        datas = new ArrayList<>();
        innerAdapter = new BGABindingRecyclerViewAdapter<>(R.layout.item_sence_device);
        adapter = new LRecyclerViewAdapter(innerAdapter);
    }

    public void setData(List<MScencesRes.AResultBean> list){
        msa.clear();
        // A null list simply leaves msa empty; no adapter is attached to msa, so callers read the
        // field directly.
        if(list!=null){
            msa.addAll(list);
        }
    }

    public void setDevicesData(List<MScenceDetailRes.AResultBean.AExecuteDeviceBean> list){
        datas.clear();
        if(list!=null && list.size()>0){
            datas.addAll(list);
        }
        // The same datas instance is passed on every call, and the header and footer are removed
        // before notifyDataSetChanged redraws it.
        innerAdapter.setData(datas);
        adapter.removeHeaderView();
        adapter.removeFooterView();
        adapter.notifyDataSetChanged();
    }
}
