/*
 * Lets the user create a new linkage or edit one passed in under the LINKAGE_TYPE extra. A linkage
 * has a name, a trigger and a list of devices to run; the trigger is either a time plus repeat
 * weekdays (index_type 1) or a device endpoint status (index_type 2). init wires the views, then
 * updateView picks add mode or edit mode by whether mActivityModel is null; edit mode prefills the
 * fields, and updateDeviceView binds the device list, the delete button and the save handler.
 * Updates come back through onActivityResult and through two RxBus streams (codes 4 and 5). The
 * fields time, date, cdo and index_type are shared state read by each save call, and the bus
 * subscriptions are disposed in onDestroy.
 */
package cn.wz.smarthouse.ui.activity.set;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.common.widget.CreateDialog;
import cn.wz.smarthouse.common.widget.MDialog;
import cn.wz.smarthouse.common.widget.MyToast;
import cn.wz.smarthouse.databinding.ActivityLinkageAddBinding;
import cn.wz.smarthouse.model.ControlDeviceObj;
import cn.wz.smarthouse.model.union.MUnionDetailRes;
import cn.wz.smarthouse.mvvm.presenter.LinkagePresenter;
import cn.wz.smarthouse.mvvm.vm.LinkageViewModel;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import gear.yc.com.gearlibrary.rxjava.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class LinkageAddActivity extends BaseActivity<ActivityLinkageAddBinding,LinkageViewModel,LinkagePresenter> implements View.OnClickListener {
    private TimePickerDialog timePickerDialog;
    private Dialog mCameraDialog;
    /**
     * Trigger kind passed unchanged to addLinkage and editLinkage: 1 is a time trigger and 2 is a
     * device trigger. It is set by the bottom dialog or prefilled from the stored trigger type.
     */
    private int index_type=1;

    /**
     * Trigger labels, indexed by index_type minus one in updateView.
     */
    private static final String[] PLANETS =new String[] {"时间触发", "设备触发"};
    /**
     * Trigger time as "HH:mm", set by the time picker or by the edit prefill; it is sent to the
     * presenter even for device triggers.
     */
    private String time = "00:00";
    /**
     * Weekday keys such as "monday", filled from the stored trigger or from LinkageDateActivity;
     * convertDate turns them into labels.
     */
    private ArrayList<String> date = new ArrayList<>();
   /**
    * Null means add mode. It is set from the intent, from bus code 4, or from the "data" extra in
    * onActivityResult.
    */
   private MUnionDetailRes.AResultBean mActivityModel;
   private Disposable msg;
   private Disposable dmsg;
   /**
    * Device-trigger state, built from the stored trigger in edit mode or received on bus code 5;
    * add mode requires it when index_type is 2.
    */
   private ControlDeviceObj cdo;
   private MDialog mExit;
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
    protected int getLayoutId() {
        return R.layout.activity_linkage_add;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);
        mActivityModel = (MUnionDetailRes.AResultBean) getIntent().getSerializableExtra("LINKAGE_TYPE");
        // In add mode save starts disabled; the name watcher below enables it once text is typed.
        if (mActivityModel == null) {
            binding.finish.setEnabled(false);
        }else {
            binding.finish.setEnabled(true);
        }
        binding.deviceLRV.setLayoutManager(new LinearLayoutManager(this));
        binding.deviceLRV.setPullRefreshEnabled(false);
        binding.deviceLRV.setAdapter(viewModel.linkageDeviceAdapter);
        // Runs after the adapter is attached, because the edit path calls updateDeviceView, which
        // pushes the device list into viewModel.
        updateView();
        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.startTime.setOnClickListener(this);
        binding.linkageDate.setOnClickListener(this);
        binding.linkageDateEnter.setOnClickListener(this);
        binding.linkageStatus.setOnClickListener(this);
        binding.linkageStatusEnter.setOnClickListener(this);
        binding.actionType.setOnClickListener(this);
        binding.selectDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // Add mode has no linkage id yet, so after the same checks as the save button
                 // this creates the linkage through addLinkage with a final flag of true. Edit
                 // mode opens LinkageDeviceActivity with DEVICE_TYPE 0 and the linkage id, using
                 // request code 0.
                 if (mActivityModel == null) {
                     if (binding.linkageName.getText().toString().isEmpty()) {
                         new MyToast(LinkageAddActivity.this).showinfo("请填写联动名称");
                         return;
                     }
                     if(index_type == 1) {
                         if (date.size() == 0) {
                             new MyToast(LinkageAddActivity.this).showinfo("请选择重复日期");
                             return;
                         }
                     }else {
                         if (cdo == null) {
                             new MyToast(LinkageAddActivity.this).showinfo("请选择设备状态");
                             return;
                         }
                     }
                     presenter.addLinkage(MyApplication.mCurHomeRes.getI_id(),binding.linkageName.getText().toString(),"",index_type,time,date,cdo,true);
                 }else {
                     Intent intent = new Intent(LinkageAddActivity.this,LinkageDeviceActivity.class);
                     intent.putExtra("DEVICE_TYPE",0);
                     intent.putExtra("linkageid",mActivityModel.getI_id());
                     startActivityForResult(intent,0);
                 }
            }
        });
        binding.linkageName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Save stays enabled only while the name is non-empty. For example, clearing the
                // name in edit mode disables save even though the activity started with it
                // enabled.
                if (charSequence.length() > 0) {
                    binding.finish.setEnabled(true);
                }else {
                    binding.finish.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

     // Bus code 4 carries an updated linkage. Only updateDeviceView runs, which moves the delete
     // and save handlers to edit mode; the title and prefilled fields are not rebuilt.
     msg = RxBus.getInstance().tObservable(4, MUnionDetailRes.AResultBean.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MUnionDetailRes.AResultBean>() {
                    @Override
                    public void accept(MUnionDetailRes.AResultBean aResultBean) throws Exception {
                        mActivityModel = aResultBean;
                        updateDeviceView();
                    }
                });
      // Bus code 5 carries the endpoint state chosen in LinkageDeviceActivity, which is opened
      // with DEVICE_TYPE 1. It is shown as room-device-endpoint-status.
      dmsg =  RxBus.getInstance().tObservable(5,ControlDeviceObj.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ControlDeviceObj>() {
                    @Override
                    public void accept(ControlDeviceObj obj) throws Exception {
                             cdo = obj;
                             binding.linkageStatus.setText(cdo.getS_room_name()+"-"+cdo.getS_device_name()+"-"+cdo.getS_endpoint_name()+"-"+cdo.getS_endpoint_status());
                    }
                });
        viewModel.linkageDeviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                MUnionDetailRes.AResultBean.AExecuteDeviceBean aExecuteDeviceBean = viewModel.linkageDeviceinnerAdapter.getItem(position);
                // Asks for confirmation first. Only the confirm button calls delLinkageDevice,
                // with the linkage id and that row's execute-device id; position is final so the
                // inner listener can read it.
                mExit = CreateDialog.alertDialog(LinkageAddActivity.this, "您确定要删除吗?", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       mExit.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mExit.cancel();
                        presenter.delLinkageDevice(mActivityModel.getI_id(),viewModel.linkageDeviceinnerAdapter.getItem(position).getI_linkage_execute_device_id());
                    }
                });
            }
        });
    }
    private void updateView() {
        if (mActivityModel == null) {
            binding.incTitle.titleTextTv.setText("添加联动");
            binding.finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Validation order: the name, then either a non-empty weekday list for time
                    // triggers or a chosen cdo for device triggers. The first failure shows a
                    // toast and returns without calling the presenter.
                    if (binding.linkageName.getText().toString().isEmpty()) {
                        new MyToast(LinkageAddActivity.this).showinfo("请填写联动名称");
                        return;
                    }
                    if(index_type == 1) {
                        if (date.size() == 0) {
                            new MyToast(LinkageAddActivity.this).showinfo("请选择重复日期");
                            return;
                        }
                    }else {
                        if (cdo == null) {
                            new MyToast(LinkageAddActivity.this).showinfo("请选择设备状态");
                            return;
                        }
                    }
                // The same call as the select-device button, except that the last argument is
                // false.
                presenter.addLinkage(MyApplication.mCurHomeRes.getI_id(),binding.linkageName.getText().toString(),"",index_type,time,date,cdo,false);
                }
            });
        }else {
            binding.incTitle.titleTextTv.setText("联动编辑");
            binding.linkageName.setText(mActivityModel.getS_nick_name());
            // Cleared before refilling so repeated calls don't duplicate weekdays.
            date.clear();
            if (mActivityModel.getA_trigger_condition() != null) {
                // The trigger type is compared as the string "1"; any other value is treated as a
                // device trigger.
                if (mActivityModel.getA_trigger_condition().getI_trigger_type().equals("1")) {
                    binding.activeCondition.setText(PLANETS[0]);
                    index_type=1;
                     time = mActivityModel.getA_trigger_condition().getS_trigger_time();
                    binding.timeTick.setVisibility(View.VISIBLE);
                    binding.deviceTick.setVisibility(View.GONE);
                    binding.startTime.setText(time);
                    StringBuffer date_ = new StringBuffer();
                    // Each weekday label is followed by a comma. For example, monday and friday
                    // give "每周一,每周五,", including the trailing comma.
                    for (MUnionDetailRes.AResultBean.ATriggerConditionBean.SRepeatWeekdayBean dt:mActivityModel.getA_trigger_condition().getS_repeat_weekday()) {
                    date_.append(convertDate(dt.getWeekday()));
                    date_.append(",");
                    date.add(dt.getWeekday());
                }
                    // Exactly seven stored weekdays show the every-day label instead of the list.
                    if (mActivityModel.getA_trigger_condition().getS_repeat_weekday().size() == 7) {
                        binding.linkageDate.setText("每日");
                    }else {
                        binding.linkageDate.setText(date_.toString());
                    }
                }else {
                    binding.activeCondition.setText(PLANETS[1]);
                    index_type=2;
                    // Reuses a cdo that was already set and overwrites only the fields copied from
                    // the trigger condition.
                    if (cdo == null)
                     cdo = new ControlDeviceObj();
                    cdo.setS_room_name(mActivityModel.getA_trigger_condition().getS_room_name());
                    cdo.setS_device_name(mActivityModel.getA_trigger_condition().getS_device_name());
                    cdo.setS_endpoint_name(mActivityModel.getA_trigger_condition().getS_endpoint_name());
                    cdo.setI_endpoint_id(mActivityModel.getA_trigger_condition().getI_endpoint_id());
                    cdo.setS_endpoint_status(mActivityModel.getA_trigger_condition().getS_endpoint_status());
                    binding.timeTick.setVisibility(View.GONE);
                    binding.deviceTick.setVisibility(View.VISIBLE);
                    binding.linkageStatus.setText(cdo.getS_room_name()+"-"+cdo.getS_device_name()+"-"+cdo.getS_endpoint_name()+"-"+cdo.getS_endpoint_status());

                }

            }
            updateDeviceView();
        }
    }
    /**
     * Does nothing in add mode. Otherwise it shows delete and replaces the save listener with
     * editLinkage, taking over from the add listener set in updateView.
     */
    private void updateDeviceView () {
        if (mActivityModel != null) {
            // The list is shown only when the execute-device list is non-null; otherwise the view
            // keeps its previous visibility.
            if (mActivityModel.getA_execute_device() != null) {
                binding.deviceLRV.setVisibility(View.VISIBLE);
                viewModel.setLinkageDeviceList(mActivityModel.getA_execute_device());
        }
            binding.del.setVisibility(View.VISIBLE);
            binding.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDel = CreateDialog.alertDialog(LinkageAddActivity.this, "您确定要删除此联动吗？", "取消", "确定删除", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDel.cancel();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDel.cancel();
                            presenter.delLinkage(mActivityModel.getI_id());
                        }
                    });

                }
            });
            binding.finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the add path, nothing is validated here; the current name, trigger
                    // fields, date and cdo are sent as they are.
                    presenter.editLinkage(mActivityModel.getI_id(),binding.linkageName.getText().toString(),"",index_type,time,date,cdo);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linkage_status_enter:
            case  R.id.linkage_status: {
                 Intent intent = new Intent(this,LinkageDeviceActivity.class);
                 intent.putExtra("DEVICE_TYPE",1);
                 // Not started for a result; the chosen state comes back over bus code 5 instead.
                 startActivity(intent);
                break;
            }
            case  R.id.linkage_date_enter:
            case R.id.linkage_date: {
                Intent intent = new Intent(this,LinkageDateActivity.class);
                // Sends the current weekday list under "DATE"; the picked list returns in
                // onActivityResult under "date" with request code 0.
                intent.putExtra("DATE",date);
                startActivityForResult(intent,0);
                break;
            }
            case R.id.action_type: {
                 showDg();
                 break;
            }
            case R.id.start_time: {
                timePickerDialog = new TimePickerDialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        // Pads single digits with a leading zero, so hour 7 and minute 5 give
                        // "07:05", and 12:30 stays "12:30"; time is then read back from the label.
                        binding.startTime.setText((hourOfDay / 10 == 0 ? "0" + hourOfDay : hourOfDay + "") + ":" + (minute / 10 == 0 ? "0" + minute : minute + "")); //设置text
                        time = binding.startTime.getText().toString();
                    }
                },0,0,true);
                timePickerDialog.show();
                break;
            }
        }
    }
    /**
     * Maps an English weekday key to its label; any key not listed falls back to the every-day
     * label.
     */
    private String convertDate (String date) {
     String res = "每日";
     switch (date) {
         case "monday":
             res = "每周一";
             break;
         case "tuesday":
             res = "每周二";
             break;
         case "wednesday":
             res = "每周三";
             break;
         case "thursday":
             res="每周四";
             break;
         case "friday":
             res = "每周五";
             break;
         case "saturday":
             res = "每周六";
             break;
         case "sunday":
             res = "每周日";
             break;
          default:
             break;
     }
     return res;
    }
    /**
     * Handles the bottom trigger dialog. take_p selects a time trigger and choose_p a device
     * trigger; both only switch the tick views, the label and index_type, and keep the time, date
     * and cdo entered earlier.
     */
    private View.OnClickListener btnlistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cancel:
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    break;
                case R.id.take_p:
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    binding.timeTick.setVisibility(View.VISIBLE);
                    binding.deviceTick.setVisibility(View.GONE);
                    binding.activeCondition.setText("时间触发");
                    index_type=1;
                    break;
                case R.id.choose_p:
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    binding.timeTick.setVisibility(View.GONE);
                    binding.deviceTick.setVisibility(View.VISIBLE);
                    binding.activeCondition.setText("设备触发");
                    index_type=2;
                    break;
            }
        }
    };
    /**
     * Builds the trigger-type bottom sheet from pop_bottom and relabels its take_p and choose_p
     * buttons for the two trigger kinds.
     */
    private void showDg () {
        mCameraDialog = new Dialog(this, R.style.dialog_bg);
        LinearLayout camera = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.pop_bottom, null);
        camera.findViewById(R.id.take_p).setOnClickListener(btnlistener);
        ((Button)camera.findViewById(R.id.take_p)).setText("时间触发");
        camera.findViewById(R.id.choose_p).setOnClickListener(btnlistener);
        ((Button)camera.findViewById(R.id.choose_p)).setText("设备触发");
        camera.findViewById(R.id.cancel).setOnClickListener(btnlistener);
        mCameraDialog.setContentView(camera);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.popupAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full screen width; measure(0, 0) passes UNSPECIFIED for both sizes, so the height is the
        // content's natural height.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        camera.measure(0, 0);
        lp.height = camera.getMeasuredHeight();
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The date picker and the device list both use request code 0 and share this handler.
        // Weekdays replace the selection only when the list is non-empty, so an empty or missing
        // list keeps the previous choice.
        if (data != null) {
          ArrayList<String> datas = data.getStringArrayListExtra("date");
          if (datas!= null&&datas.size()>0) {
             if (requestCode == 0) {
                 date.clear();
                 date.addAll(datas);
                 if (date.size() == 7) {
                     binding.linkageDate.setText("每日");
                 }else {
                     StringBuffer date_ = new StringBuffer();
                     for (String s:date) {
                         date_.append(convertDate(s));
                         date_.append(",");
                     }
                     binding.linkageDate.setText(date_.toString());
                 }
             }
          }
          // Separately from the weekdays, a returned "data" linkage replaces mActivityModel and
          // refreshes the device list and edit handlers.
          MUnionDetailRes.AResultBean model = (MUnionDetailRes.AResultBean) data.getSerializableExtra("data");
          if (model != null) {
              mActivityModel = model;
              updateDeviceView();
          }
        }
    }
    @Override
    protected void onDestroy () {
        super.onDestroy();
        // Disposes both bus subscriptions so that later events no longer update this destroyed
        // activity's views.
        if (msg != null && !msg.isDisposed())
         msg.dispose();
        if (dmsg != null && !dmsg.isDisposed())
         dmsg.dispose();
    }
}
