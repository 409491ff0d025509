/*
 * Air-conditioner action screen for a scene or a linkage. The screen reads three optional extras:
 * a room device being added, a scene action being edited, or a linkage action being edited. The
 * first one present sets the title. The edit cases also show a delete button. An on/off switch
 * keeps its position in a field.
 */
package cn.wz.smarthouse.ui.activity.set.devices;

import android.os.Bundle;
import android.view.View;

import ch.ielse.view.SwitchView;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.common.widget.MDialog;
import cn.wz.smarthouse.databinding.ActivityLinkageDeviceAirBinding;
import cn.wz.smarthouse.model.room.MRoomDevicesRes;
import cn.wz.smarthouse.model.scence.MScenceDevicesRes;
import cn.wz.smarthouse.model.union.MUnionDetailRes;
import cn.wz.smarthouse.mvvm.presenter.LinkagePresenter;
import cn.wz.smarthouse.mvvm.vm.LinkageViewModel;

public class LinkageDeviceAirActivity extends BaseActivity<ActivityLinkageDeviceAirBinding, LinkageViewModel, LinkagePresenter> {
    private MRoomDevicesRes.AResultBean.AListBean mar;
    private String sceneId;
    private String linkageid;
    /**
     * Mirrors the switch: true when it was last toggled on. It starts off.
     */
    private boolean state = false;
    private MScenceDevicesRes.AResultBean modifySenceDevice;
    private MUnionDetailRes.AResultBean.AExecuteDeviceBean modifyLinkageDevice;
    private MDialog mDel;

    @Override
    protected Class<LinkagePresenter> getPresenterClass() {
        return LinkagePresenter.class;
    }

    @Override
    protected Class<LinkageViewModel> getViewModelClass() {
        return LinkageViewModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);
        mar = (MRoomDevicesRes.AResultBean.AListBean) getIntent().getSerializableExtra("name");
        sceneId = getIntent().getStringExtra("sceneid");
        linkageid = getIntent().getStringExtra("linkageid");
        modifySenceDevice = (MScenceDevicesRes.AResultBean) getIntent().getSerializableExtra("a_scene_execute_device");
        modifyLinkageDevice = (MUnionDetailRes.AResultBean.AExecuteDeviceBean) getIntent().getSerializableExtra("a_linkage_execute_device");
        // Fallback title, used when none of the three extras below is present.
        binding.incTitle.titleTextTv.setText("空调");
        // The extras are checked in this order, so if more than one is present, a new device wins
        // over a scene action, and a scene action wins over a linkage action.
        if (mar != null) {
            binding.incTitle.titleTextTv.setText(mar.getS_device_name());
        } else if (modifySenceDevice != null) {
            binding.incTitle.titleTextTv.setText(modifySenceDevice.getA_scene_execute_device().getS_nick_name());
            // The delete button appears only in the edit cases. For a new device it keeps its
            // layout visibility.
            binding.del.setVisibility(View.VISIBLE);
            binding.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes the scene action by the record id of the scene entry, not by the id
                    // of the device inside it.
                    presenter.delScenceDevice(modifySenceDevice.getI_id());
                }
            });
        } else if (modifyLinkageDevice != null) {
            binding.incTitle.titleTextTv.setText(modifyLinkageDevice.getS_device_name());
            binding.del.setVisibility(View.VISIBLE);
            binding.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each callback sets the switch position itself and records it in state, so the view and
        // the field always change together.
        binding.socket.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView v) {
                v.setOpened(true);
                state = true;
            }

            @Override
            public void toggleToOff(SwitchView v) {
                v.setOpened(false);
                state = false;
            }
        });
        binding.finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_linkage_device_air;
    }
}
