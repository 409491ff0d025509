/*
 * Trigger-device chooser that picks one of three modes from its extras and forwards the clicked
 * device to LinkageDeviceStatusActivity. Without "senceid" or "linkageid" it lists event devices
 * for a new linkage. With only "linkageid" it lists controllable devices for an existing linkage,
 * and with "senceid" it lists controllable devices for a scene. Each list is requested for the
 * first gateway in MyApplication.mMGatewayRes, and onActivityResult closes this screen when the
 * status screen returns, passing on any "data" extra.
 */
package cn.wz.smarthouse.ui.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.common.widget.MDialog;
import cn.wz.smarthouse.databinding.ActivityLinkageDeviceBinding;
import cn.wz.smarthouse.mvvm.presenter.LinkagePresenter;
import cn.wz.smarthouse.mvvm.vm.LinkageViewModel;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

public class LinkageDeviceActivity extends BaseActivity<ActivityLinkageDeviceBinding, LinkageViewModel, LinkagePresenter> {

    private String sceneId;
    private int type;
    private String linkageId;

    private MDialog mDel;

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);
        type = getIntent().getIntExtra("DEVICE_TYPE", 0);
        sceneId = getIntent().getStringExtra("senceid");
        linkageId = getIntent().getStringExtra("linkageid");
        binding.incTitle.titleTextTv.setText("选择触发设备");
        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setPullRefreshEnabled(false);

        // Nothing is set up unless at least one gateway is cached; without one no adapter is
        // attached and the list stays empty. Only the first gateway's id is used.
        if (MyApplication.mMGatewayRes != null && MyApplication.mMGatewayRes.getA_result().size() > 0) {
            // A scene id takes priority: when "senceid" is present, "linkageid" is ignored.
            if (TextUtils.isEmpty(sceneId)) {
                if (TextUtils.isEmpty(linkageId)) {//新建
                    binding.rv.setAdapter(viewModel.linkageEventDeviceAdapter);
                    presenter.getEventDevicesList(MyApplication.mMGatewayRes.getA_result().get(0).getI_id());

                    viewModel.linkageEventDeviceAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(LinkageDeviceActivity.this, LinkageDeviceStatusActivity.class);
                            // New linkage: the status screen gets the event device under
                            // "LINKAGE_E" and no linkage id, which makes it post the chosen status
                            // over RxBus instead of calling the presenter.
                            intent.putExtra("LINKAGE_E", viewModel.linkageEventDeviceinnerAdapter.getItem(position));
                            startActivityForResult(intent, 0);
                        }
                    });
                } else {//编辑
                    if (!TextUtils.isEmpty(linkageId)) {
                        binding.rv.setAdapter(viewModel.linkageSelectDeviceAdapter);
                        presenter.getTickDevicesList(MyApplication.mMGatewayRes.getA_result().get(0).getI_id());
                        viewModel.linkageSelectDeviceAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(LinkageDeviceActivity.this, LinkageDeviceStatusActivity.class);
                                // Editing: the device goes under "LINKAGE_D" together with the
                                // linkage id, so the status screen submits the chosen status
                                // through addLinkagesDevice.
                                intent.putExtra("LINKAGE_D", viewModel.linkageSelectDeviceinnerAdapter.getItem(position));
                                intent.putExtra("LINKAGE_ID", linkageId);
                                startActivityForResult(intent, 0);
                            }
                        });
                    }
                }
            } else {//场景设备
                binding.rv.setAdapter(viewModel.linkageSelectDeviceAdapter);
                presenter.getTickDevicesList(MyApplication.mMGatewayRes.getA_result().get(0).getI_id());
                viewModel.linkageSelectDeviceAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(LinkageDeviceActivity.this, LinkageDeviceStatusActivity.class);
                        // Scene: the device goes under "SCENE_D" with the scene id; a non-null
                        // scene device makes the status screen call addSceneDevice.
                        intent.putExtra("SCENE_D", viewModel.linkageSelectDeviceinnerAdapter.getItem(position));
                        intent.putExtra("SCENE_ID", sceneId);
                        startActivityForResult(intent, 0);
                    }
                });
            }
        }

    }

    @Override
    protected Class<LinkagePresenter> getPresenterClass() {
        return LinkagePresenter.class;
    }

    @Override
    protected Class<LinkageViewModel> getViewModelClass() {
        return LinkageViewModel.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && data.getSerializableExtra("data") != null) {
            Intent intent = new Intent();
            intent.putExtra("data", data.getSerializableExtra("data"));
            setResult(0, intent);
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_linkage_device;
    }

}
