/*
 * Shows every infrared button of a generic device as a grid. It subscribes to RxBus event 12 and
 * builds one grid cell per button, each with a default icon and the button's name. It then asks
 * the presenter for the list and sends the tapped button's number through the presenter. The
 * subscription is disposed in onDestroy.
 */
package cn.wz.smarthouse.ui.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.common.widget.MDialog;
import cn.wz.smarthouse.databinding.ActivityHomeOtherBinding;
import cn.wz.smarthouse.model.device.MInfraredBtnsRes;
import cn.wz.smarthouse.model.room.MRoomDevicesRes;
import cn.wz.smarthouse.mvvm.presenter.HomePresenter;
import cn.wz.smarthouse.mvvm.vm.HomeViewModel;

import gear.yc.com.gearlibrary.rxjava.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeOtherActivity extends BaseActivity<ActivityHomeOtherBinding, HomeViewModel, HomePresenter> implements View.OnClickListener {
    /**
     * Device read from the "device" extra; getI_xh() selects the button list, and getI_id()
     * addresses each send.
     */
    private MRoomDevicesRes.AResultBean.AListBean model;
    private Disposable msg;
    private MDialog mConn;

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);

        model = (MRoomDevicesRes.AResultBean.AListBean) getIntent().getSerializableExtra("device");

        binding.incTitle.titleTextTv.setText("其他");

        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        msg = RxBus.getInstance().tObservable(12, MInfraredBtnsRes.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MInfraredBtnsRes>() {
                    @Override
                    public void accept(final MInfraredBtnsRes res) throws Exception {
                        // Row maps for SimpleAdapter; the keys must match the from array below,
                        // which binds "ItemImage" to R.id.ItemImage and "ItemText" to
                        // R.id.ItemText in item_def.
                        ArrayList<HashMap<String, Object>> s = new ArrayList<>();

                        for (int i = 0; i < res.getA_result().size(); i++) {
                            HashMap<String, Object> item = new HashMap<>();
                            item.put("ItemImage", R.mipmap.def);
                            item.put("ItemText", res.getA_result().get(i).getS_button_name());
                            s.add(item);
                        }

                        // A new adapter is set on each event, so the grid shows the latest list.
                        binding.btnsGV.setAdapter(
                                new SimpleAdapter(HomeOtherActivity.this,
                                        s,
                                        R.layout.item_def,
                                        new String[]{"ItemImage", "ItemText"},
                                        new int[]{R.id.ItemImage, R.id.ItemText}
                                )
                        );

                        // Grid position i equals the index in res.getA_result(), because rows were
                        // added in list order; the tapped button's number is sent for this device.
                        binding.btnsGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                presenter.sendInfraredBtn(model.getI_id(), res.getA_result().get(i).getI_number());
                            }
                        });
                    }
                });

        presenter.getInfraredBtns(model.getI_xh());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_other;
    }

    @Override
    protected Class<HomePresenter> getPresenterClass() {
        return HomePresenter.class;
    }

    @Override
    protected Class<HomeViewModel> getViewModelClass() {
        return HomeViewModel.class;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops later events from replacing the grid after the activity is gone.
        if (msg != null && !msg.isDisposed()) {
            msg.dispose();
        }
    }
}
