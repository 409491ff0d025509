/*
 * Shows one room's devices in a three-column grid and routes taps on them. Offline devices only
 * raise a toast. Devices with a sub-type open a detail screen chosen by that sub-type. Devices
 * without one either run their single operation directly through the presenter or open a control
 * dialog. The room and gateway arrive as serialized arguments, and once both are present the
 * presenter loads the room's devices into the view model's adapter. While resumed, the fragment
 * listens on RxBus channel 100 for MQTT messages, copies reported endpoint status into matching
 * devices, and redraws the grid.
 */
package cn.wz.smarthouse.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseFragment;
import cn.wz.smarthouse.common.widget.MControlDialog;
import cn.wz.smarthouse.common.widget.MyToast;
import cn.wz.smarthouse.databinding.FragmentGridBinding;
import cn.wz.smarthouse.model.gateway.MGatewaysRes;
import cn.wz.smarthouse.model.room.MRoomDevicesRes;
import cn.wz.smarthouse.model.room.MRoomRes;
import cn.wz.smarthouse.mvvm.presenter.HomePresenter;
import cn.wz.smarthouse.mvvm.vm.HomeViewModel;
import cn.wz.smarthouse.ui.activity.home.HomeAirActivity;
import cn.wz.smarthouse.ui.activity.home.HomeOtherActivity;
import cn.wz.smarthouse.ui.activity.home.HomeTVActivity;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import gear.yc.com.gearlibrary.rxjava.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONObject;

public class GridFragment extends BaseFragment<FragmentGridBinding, HomeViewModel, HomePresenter> {

    /**
     * Device-report subscription, created in onResumeLazy and disposed in onPauseLazy, so it
     * exists only while the fragment is resumed.
     */
    private Disposable dataMsg;
    private MRoomRes.AResultBean mMA;
    private MGatewaysRes.AResultBean mMGA;
    /**
     * Public copy of viewModel, assigned in onCreateViewLazy and therefore null before the view is
     * first created.
     */
    public HomeViewModel vm;
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        binding.setViewModel(viewModel);
        binding.setPresenter(presenter);
        vm = viewModel;
        Bundle bundle = getArguments();
        // HomeFragment always puts ROOM but puts GATEWAY only when its gateway list is non-empty,
        // so mMGA can be null here.
        mMA = (MRoomRes.AResultBean) bundle.getSerializable("ROOM");
        mMGA = (MGatewaysRes.AResultBean) bundle.getSerializable("GATEWAY");
        binding.devicesRV.setLayoutManager(new GridLayoutManager(getContext(),3));
        binding.devicesRV.setPullRefreshEnabled(false);
        binding.devicesRV.setAdapter(viewModel.deviceAdapter);

        viewModel.deviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped row is looked up in deviceinnerAdapter's data using the position
                // deviceAdapter reports, so both must index the same list.
                MRoomDevicesRes.AResultBean.AListBean bean = viewModel.deviceinnerAdapter.getData().get(position);
                // An i_offline of "1" ends handling here, so no screen opens and no command goes
                // to an offline device.
                if ("1".equals(bean.getI_offline())) {//离线
                    new MyToast(getContext()).showinfo("该设备已离线");
                    return;
                }
                if (!TextUtils.isEmpty(bean.getS_sub_type())) {//存在类型值
                    // The air-conditioner label is tested before the TV label, so a sub-type
                    // containing both opens the air-conditioner screen. Any other non-empty
                    // sub-type falls through to the generic screen.
                    if (bean.getS_sub_type().contains("空调")){//空调
                        Intent intent = new Intent(getContext(), HomeAirActivity.class);
                        intent.putExtra("device", bean);
                        startActivity(intent);
                    }else {
                        if (bean.getS_sub_type().contains("电视")){//电视
                            Intent intent = new Intent(getContext(), HomeTVActivity.class);
                            intent.putExtra("device", bean);
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(getContext(), HomeOtherActivity.class);
                            intent.putExtra("device", bean);
                            startActivity(intent);
                        }
                    }
                }else { //不存在类型值
                    //获取操作数组中的第一个位置
                    if (bean.getA_operations()!=null&&bean.getA_operations().size()==1){
                        // Exactly one operation is sent straight to the endpoint with no dialog.
                        // An empty list still opens MControlDialog, and a null list does nothing.
                        presenter.activeDevice(bean.getI_device_id()
                                ,bean.getI_endpoint(),bean.getA_operations().get(0));
                    }else if (bean.getA_operations()!=null){
                        new MControlDialog(getContext(),R.style.dialog_bg,bean,viewModel,presenter).show();
                    }

                }

            }
        });

        // The click listener is already registered above, but without both ids no device request
        // is made and the grid stays empty.
        if (mMA==null||mMGA==null)return;
        //获取房间下的所有设备
        presenter.getDevice(mMA.getI_id(),mMGA.getI_id());
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Results are moved to the main thread because the handler edits adapter data and redraws
        // the list.
        dataMsg = RxBus.getInstance().tObservable(100, MqttMessage.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MqttMessage>() {
                    @Override
                    public void accept(MqttMessage message) throws Exception {
                        // The payload is parsed as JSON text, so a non-JSON message throws out of
                        // accept.
                        JSONObject jsonObject = new JSONObject(message.toString());
                        if (jsonObject.has("s_event_type")&&"设备上报".equals(jsonObject.getString("s_event_type"))) {
                            // Only reports whose v_value reads back as null or "null" are treated
                            // as status changes. Reports carrying a value are left to
                            // HomeFragment's temperature and humidity handler.
                            if (jsonObject.getString("v_value") == null || "null".equals(jsonObject.getString("v_value"))) {
                                for (int i=0;i<viewModel.deviceinnerAdapter.getData().size();i++){
                                    // Every row with the same device id and endpoint is updated,
                                    // not just the first, and rows with a null id are skipped.
                                    if(viewModel.deviceinnerAdapter.getData().get(i).getI_device_id()!=null
                                            &&viewModel.deviceinnerAdapter.getData().get(i).getI_device_id().equals(jsonObject.getString("i_device_id"))
                                            &&viewModel.deviceinnerAdapter.getData().get(i).getI_endpoint().equals(jsonObject.getString("i_endpoint"))){
                                        viewModel.deviceinnerAdapter.getData().get(i).setS_endpoint_status(jsonObject.getString("s_status"));
                                    }
                                }
                                // Redrawn once after the whole loop rather than per match.
                                viewModel.deviceAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        // Disposed only if still active, so a repeated pause does no double work.
        if (!dataMsg.isDisposed()) {
            dataMsg.dispose();
        }
    }

    @Override
    protected Class<HomeViewModel> getViewModelClass() {
        return HomeViewModel.class;
    }

    @Override
    protected Class<HomePresenter> getPresenterClass() {
        return HomePresenter.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grid;
    }
}
