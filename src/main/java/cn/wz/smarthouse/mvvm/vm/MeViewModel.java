/*
 * Drives two recycler lists, one of MMsgRes results and one of MHomeRes results. Each list has a
 * private backing list that feeds a binding adapter, and an LRecyclerViewAdapter wraps that
 * adapter for the view. Each setter empties its backing list and copies in the input, then hands
 * the list to the inner adapter, strips the wrapper's header and footer, and asks for a redraw.
 * The home setter also swaps the application-wide current home for its matching fresh item.
 */
package cn.wz.smarthouse.mvvm.vm;

import cn.bingoogolapple.androidcommon.adapter.BGABindingRecyclerViewAdapter;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.core.BaseViewModel;
import cn.wz.smarthouse.databinding.ItemHomeBinding;
import cn.wz.smarthouse.databinding.ItemMsgBinding;
import cn.wz.smarthouse.model.home.MHomeRes;
import cn.wz.smarthouse.model.me.MMsgRes;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MeViewModel extends BaseViewModel {
    private List<MMsgRes.AResultBean> msgList;
    public BGABindingRecyclerViewAdapter<MMsgRes.AResultBean, ItemMsgBinding> msginnerAdapter;
    public LRecyclerViewAdapter msgAdapter;
    private List<MHomeRes.AResultBean> homeList;
    public BGABindingRecyclerViewAdapter<MHomeRes.AResultBean, ItemHomeBinding> innerAdapter;
    public LRecyclerViewAdapter adapter;
    /**
     * The view binds the outer wrapper, while data always goes into the inner adapter it wraps.
     */
    public MeViewModel(){
        msgList = new ArrayList<>();
        msginnerAdapter = new BGABindingRecyclerViewAdapter<>(R.layout.item_msg);
        msgAdapter = new LRecyclerViewAdapter(msginnerAdapter);

        homeList = new ArrayList<>();
        innerAdapter = new BGABindingRecyclerViewAdapter<>(R.layout.item_home);
        adapter = new LRecyclerViewAdapter(innerAdapter);
    }

    public void setMsgList(List<MMsgRes.AResultBean> list){
        msgList.clear();
        // Null or empty input leaves the list empty, so the view is cleared instead of keeping the
        // previous messages.
        if(list!=null && list.size()>0){
            msgList.addAll(list);
        }
        msginnerAdapter.setData(msgList);
        msgAdapter.removeHeaderView();
        msgAdapter.removeFooterView();
        msgAdapter.notifyDataSetChanged();
    }

    public void setHomeList(List<MHomeRes.AResultBean> list){
        homeList.clear();
        if(list!=null && list.size()>0){
            homeList.addAll(list);
            // Items are matched on getI_id(). If mCurHomeRes has id 7 and the new list holds an
            // item with id 7, mCurHomeRes then points at that new object. With several matches,
            // the last one wins.
            for(MHomeRes.AResultBean item : list){
                if(MyApplication.mCurHomeRes.getI_id().equals(item.getI_id())){
                    MyApplication.mCurHomeRes = item;
                }
            }
        }
        innerAdapter.setData(homeList);
        adapter.removeHeaderView();
        adapter.removeFooterView();
        adapter.notifyDataSetChanged();
    }
}
