/*
 * Lets the user bind one device endpoint, passed in through the launching intent, to a scene, or
 * clear that binding. init reads the endpoint record, builds the adapter over viewModel.msa with
 * that record as its starting selection, and then asks the presenter to fill the adapter with the
 * scene list. Tapping the scene that is already bound sends "0", which clears the binding. Tapping
 * any other scene binds to that scene's id. In both cases the local record and the adapter's
 * current selection are updated before the presenter request is made.
 */
package cn.wz.smarthouse.ui.activity.set.deviceManage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.databinding.ActivityBindingSenceBinding;
import cn.wz.smarthouse.model.BindEPSenceDetailRes;
import cn.wz.smarthouse.model.BindingScenceAdapter;
import cn.wz.smarthouse.mvvm.presenter.DevicePresenter;
import cn.wz.smarthouse.mvvm.vm.DeviceViewModel;

/**
 *     绑定场景
 */

public class BindingSenceActivity extends BaseActivity<ActivityBindingSenceBinding, DeviceViewModel, DevicePresenter> {

    private BindingScenceAdapter mScenceAdapter;
    private BindEPSenceDetailRes.AResultBean endpointSence;

    @Override
    protected Class<DevicePresenter> getPresenterClass() {
        return DevicePresenter.class;
    }

    @Override
    protected Class<DeviceViewModel> getViewModelClass() {
        return DeviceViewModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);

        // The record must be present under "BINDINGSENCE", because the item click handler reads it
        // without a null check.
        endpointSence = (BindEPSenceDetailRes.AResultBean) getIntent().getSerializableExtra("BINDINGSENCE");

        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.incTitle.titleTextTv.setText("关联场景");

        mScenceAdapter = new BindingScenceAdapter(BindingSenceActivity.this, viewModel.msa, endpointSence);

        binding.scences.setAdapter(mScenceAdapter);
        binding.scences.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A fresh bean that carries only the new scene id, used solely to tell the adapter
                // which row is now current.
                BindEPSenceDetailRes.AResultBean bind = new BindEPSenceDetailRes.AResultBean();
                // A tap on the bound scene clears it, and any other tap rebinds. For example, if
                // the endpoint is bound to "5", tapping scene 5 sends "0", and tapping scene 7
                // sends "7" and stores "7" in the record.
                if (endpointSence.getI_scene_id().equals(viewModel.msa.get(position).getI_id())) {
                    bind.setI_scene_id("0");
                    endpointSence.setI_scene_id("0");
                    mScenceAdapter.setCur(bind);
                    presenter.bindEndpointBySence(mScenceAdapter, endpointSence.getI_device_id(), endpointSence.getI_endpoint(), "0");
                } else {
                    bind.setI_scene_id(viewModel.msa.get(position).getI_id());
                    endpointSence.setI_scene_id(viewModel.msa.get(position).getI_id());
                    mScenceAdapter.setCur(bind);
                    presenter.bindEndpointBySence(mScenceAdapter, endpointSence.getI_device_id(), endpointSence.getI_endpoint(), viewModel.msa.get(position).getI_id());
                }
            }
        });
        // The list is requested after the adapter and the click listener are in place, so the
        // presenter fills an adapter that is already shown.
        presenter.getScenceList(mScenceAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_sence;
    }
}
