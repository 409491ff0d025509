/*
 * Socket on/off action screen for a scene or a linkage. It reads the scene id, linkage id and
 * device type, plus whichever of three device extras describes the case. For an edited scene
 * action, the device type comes from the stored action instead of the intent. The edit cases show
 * a delete button that calls the matching presenter delete. An on/off switch keeps its position in
 * a field.
 */
package cn.wz.smarthouse.ui.activity.set.devices;

import android.os.Bundle;
import android.view.View;

import ch.ielse.view.SwitchView;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.common.widget.MDialog;
import cn.wz.smarthouse.databinding.ActivityLinkageDeviceSocketBinding;
import cn.wz.smarthouse.model.room.MRoomDevicesRes;
import cn.wz.smarthouse.model.scence.MScenceDevicesRes;
import cn.wz.smarthouse.model.union.MUnionDetailRes;
import cn.wz.smarthouse.mvvm.presenter.LinkagePresenter;
import cn.wz.smarthouse.mvvm.vm.LinkageViewModel;

/**
 * Socket setting for a scene or linkage action. "name" means a device being added,
 * "a_scene_execute_device" means editing a scene action and "a_linkage_execute_device" editing a
 * linkage action. The title and the name label both show the device name.
 */
public class LinkageDeviceSocketActivity extends BaseActivity<ActivityLinkageDeviceSocketBinding, LinkageViewModel, LinkagePresenter> {
    private MRoomDevicesRes.AResultBean.AListBean mar;
    private String sceneId;
    /**
     * Starts as the "type" extra. It is replaced only when a scene action is being edited.
     */
    private String type;
    /**
     * Used as the first argument of the linkage delete, so a linkage edit needs the "linkageid"
     * extra.
     */
    private String linkageId;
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
        linkageId = getIntent().getStringExtra("linkageid");
        type = getIntent().getStringExtra("type");
        modifySenceDevice = (MScenceDevicesRes.AResultBean) getIntent().getSerializableExtra("a_scene_execute_device");
        modifyLinkageDevice = (MUnionDetailRes.AResultBean.AExecuteDeviceBean) getIntent().getSerializableExtra("a_linkage_execute_device");
        // mar is checked first. If none of the three extras is present, the title and name label
        // keep their layout text.
        if (mar != null) {
            binding.incTitle.titleTextTv.setText(mar.getS_device_name());
            binding.devicename.setText(mar.getS_device_name());
        } else if (modifySenceDevice != null) {
            binding.incTitle.titleTextTv.setText(modifySenceDevice.getA_scene_execute_device().getS_nick_name());
            binding.devicename.setText(modifySenceDevice.getA_scene_execute_device().getS_nick_name());
            // The stored action's device type overrides the "type" extra. The linkage branch keeps
            // the extra's value.
            type = modifySenceDevice.getA_scene_execute_device().getI_device_type();
            // The delete button appears only when an existing action is edited.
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
            binding.devicename.setText(modifyLinkageDevice.getS_device_name());
            binding.del.setVisibility(View.VISIBLE);
            binding.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes the linkage action by its own record id.
                    presenter.delLinkageDevice(linkageId, modifyLinkageDevice.getI_linkage_execute_device_id());
                }
            });
        }

        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_linkage_device_socket;
    }
}
