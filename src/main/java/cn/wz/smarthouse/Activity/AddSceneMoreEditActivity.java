/*
 * Lets the user pick one of two actions for a device in a scene being built, then hands the
 * resulting device entry back to AddSceneActivity. onCreate reads the device entry and type data
 * from the intent and splits their comma-separated labels and values into parallel arrays.
 * setShowText then fills the two option rows and initListener wires the clicks. Tapping a row
 * either commits the matching action at once or, through showPicker, appends a chosen number and
 * waits for the finish row. Committing passes the entry and its list position to
 * AddSceneActivity.changeDeviceInfo and closes the earlier device screens through their static
 * instance fields.
 */
package cn.wz.smarthouse.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.wz.smarthouse.Bean.CreateSceneBean;
import cn.wz.smarthouse.Bean.SceneFgHasIdBean;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AddSceneMoreEditActivity extends BaseActivity {


    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.addscene_edt_higher)
    TextView addsceneEdtHigher;
    @InjectView(R.id.addscene_edt_lower)
    TextView addsceneEdtLower;
    @InjectView(R.id.addscene_edt_higher_info)
    TextView addsceneEdtHigherInfo;
    @InjectView(R.id.addscene_edt_lower_info)
    TextView addsceneEdtLowerInfo;
    @InjectView(R.id.addscene_edt_higher_lay)
    RelativeLayout addsceneEdtHigherLay;
    @InjectView(R.id.addscene_edt_lower_lay)
    RelativeLayout addsceneEdtLowerLay;
    @InjectView(R.id.addscene_finish_lay)
    RelativeLayout addsceneFinishLay;
    @InjectView(R.id.addscene_finish)
    TextView addsceneFinish;

    /**
     * Device entry being edited; it is created on the first choice when the intent carried none,
     * and it is the object handed back to AddSceneActivity.
     */
    private CreateSceneBean.DeviceListBean editBean;
    private SceneFgHasIdBean.DataBean selectTypeBean;
    private String deivce_action = "";//需要执行的动作值
    private String deivce_action_dec = "";//需要执行的动作描述
    private int position = -1;//要修改的数据所在的下标
    private String[] point_action_select;//智能点动作描述
    private String[] point_action_select_vlaue;//智能点动作对应值
    private String select_type;//如果是跳过第二页直接进入则为2


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addsceneedit);
        ButterKnife.inject(this);
        setTransTitleLab(this, top1);

        if (getIntent() != null) {
            editBean = (CreateSceneBean.DeviceListBean) getIntent().getSerializableExtra("secondChoose");
            selectTypeBean = (SceneFgHasIdBean.DataBean) getIntent().getSerializableExtra("selectType");

            position = getIntent().getIntExtra("position", -1);
            // select_type is set to "2" here whatever the intent holds, so the branch below turns
            // only on whether editBean is null.
            select_type = "2";
            if (select_type == null || select_type.equals("") || editBean == null) {//如果是添加
                // Labels and values are parallel arrays split on commas. Both must hold at least
                // two entries, because index 0 feeds the upper row and index 1 the lower row; for
                // example, labels "a,b" give "a" and "b".
                point_action_select = selectTypeBean.getPoint_action_select().split(",");
                point_action_select_vlaue = selectTypeBean.getPoint_action_select_vlaue().split(",");

                setShowText();
                initListener();
            } else {//如果是跳过第二页直接进入
                point_action_select = editBean.getPoint_action_select().split(",");
                point_action_select_vlaue = editBean.getPoint_action_select_vlaue().split(",");

                setShowText();
                initListener();
            }
        }


    }

    /**
     * 根据类型 设置需要显示的数据
     */
    private void setShowText() {
        // Both branches fill the same two rows from the labels; only the non-"2" case also shows
        // the finish row and button, which the picker flow needs in order to commit.
        if (select_type.equals("2")) {
            addsceneEdtHigher.setText(point_action_select[0]);
            addsceneEdtLower.setText(point_action_select[1]);
        } else {
            addsceneEdtHigher.setText(point_action_select[0]);
            addsceneEdtLower.setText(point_action_select[1]);
            addsceneFinishLay.setVisibility(View.VISIBLE);
            addsceneFinish.setVisibility(View.VISIBLE);
        }

    }

    private void initListener() {
        txjl2Back.setOnClickListener(view -> finish());

        //设备本身就有不带数值的，有几个？获取需要执行的数值 这不是设备 属性
        addsceneEdtHigherLay.setOnClickListener(v -> {
            // Direct path: the first value and label become the entry's action, the entry is sent
            // back, and the screen closes without using the finish row.
            if (select_type.equals("2")) {//从设备点击，直接跳转结束
                deivce_action = point_action_select_vlaue[0];            //需要执行的动作值
                deivce_action_dec = point_action_select[0];


                if (editBean == null) {//执行添加
                    editBean = new CreateSceneBean.DeviceListBean();
                }
                editBean.setDeivce_action(deivce_action);            //操作编号
                editBean.setAction_dec(deivce_action_dec);

                // The position read from the intent travels with the entry, so changeDeviceInfo
                // receives -1 when the intent gave none.
                AddSceneActivity.changeDeviceInfo(editBean, position);

                // Each earlier device-choosing screen is finished only if its static instance
                // field is set, and then this screen finishes, so all of them close together.
                if (AddSceneDeviceActivity.addSceneDeviceActivity_instance != null)
                    AddSceneDeviceActivity.addSceneDeviceActivity_instance.finish();
                if (AddSceneMoreDeviceActivity.addSceneMoreDeviceActivity_instance != null)
                    AddSceneMoreDeviceActivity.addSceneMoreDeviceActivity_instance.finish();

                finish();
            } else {
                showPicker("higher");
            }
        });

        //设备本身就有不带数值的，有几个？获取需要执行的数值 这不是设备 属性
        addsceneEdtLowerLay.setOnClickListener(v -> {
            // Mirror of the upper row, using index 1 of the value and label arrays.
            if (select_type.equals("2")) {//从设备点击，直接跳转结束
                deivce_action = point_action_select_vlaue[1];            //需要执行的动作值
                deivce_action_dec = point_action_select[1];


                if (editBean == null) {//执行添加
                    editBean = new CreateSceneBean.DeviceListBean();
                }
                editBean.setDeivce_action(deivce_action);            //操作编号
                editBean.setAction_dec(deivce_action_dec);

                AddSceneActivity.changeDeviceInfo(editBean, position);

                if (AddSceneDeviceActivity.addSceneDeviceActivity_instance != null)
                    AddSceneDeviceActivity.addSceneDeviceActivity_instance.finish();
                if (AddSceneMoreDeviceActivity.addSceneMoreDeviceActivity_instance != null)
                    AddSceneMoreDeviceActivity.addSceneMoreDeviceActivity_instance.finish();

                finish();

            } else {
                showPicker("lower");
            }
        });

        addsceneFinishLay.setOnClickListener(v -> {
            // Committing requires a non-empty description, action value and device MAC on
            // editBean; if any is null or empty, a toast asks for an operation and nothing is
            // sent. The picker fills only the first two, so the MAC must already be on the entry
            // passed in.
            if (editBean.getAction_dec() == null || editBean.getAction_dec().equals("") || editBean.getDeivce_action() == null || editBean.getDeivce_action().equals("") || editBean.getDevice_mac() == null || editBean.getDevice_mac().equals("")) {
                ToastUtil.show("请选择您需要的操作类型");
            } else {

                AddSceneActivity.changeDeviceInfo(editBean, position);
                if (AddSceneDeviceActivity.addSceneDeviceActivity_instance != null)
                    AddSceneDeviceActivity.addSceneDeviceActivity_instance.finish();
                if (AddSceneMoreDeviceActivity.addSceneMoreDeviceActivity_instance != null)
                    AddSceneMoreDeviceActivity.addSceneMoreDeviceActivity_instance.finish();

                finish();//总完成键设置

            }

        });


    }

    /**
     * 获取选择需要执行的动作提示框
     *
     * @param type
     */
    private void showPicker(final String type) {
        List<String> dataList = new ArrayList<>();
        // Offers the numbers 16 through 49, which is 34 options, so the list is never empty.
        for (int i = 16; i < 50; i++) {
            dataList.add(i + "");
        }
        if (dataList.size() != 0) {
            cn.qqtheme.framework.picker.OptionPicker picker = new OptionPicker(this, dataList);
            picker.setCanceledOnTouchOutside(false);
            picker.setDividerRatio(0);
            picker.setShadowColor(0xFF0000FF, 10);
            // Index 1 preselects "17", the second entry.
            picker.setSelectedIndex(1);
            picker.setCycleDisable(true);
            picker.setTextSize(16);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int position, String option) {
                    // Both info labels are cleared first, so only the row just picked shows a
                    // value.
                    addsceneEdtHigherInfo.setText("");
                    addsceneEdtLowerInfo.setText("");
                    if (type.equals("higher")) {
                        deivce_action = point_action_select_vlaue[0];
                        // The description is the row label followed by the picked number; for
                        // example, label "X" and option "20" give "X20". The action value stays
                        // the row's fixed value, so the number lives only in the description.
                        deivce_action_dec = addsceneEdtHigher.getText() + option;
                        addsceneEdtHigherInfo.setText(deivce_action_dec);
                    } else {
                        deivce_action = point_action_select_vlaue[1];
                        deivce_action_dec = addsceneEdtLower.getText() + option;
                        addsceneEdtLowerInfo.setText(deivce_action_dec);
                    }
                    // The choice is stored on the entry but not sent; sending waits for the finish
                    // row.
                    if (editBean == null) {//执行添加
                        editBean = new CreateSceneBean.DeviceListBean();
                    }
                    editBean.setDeivce_action(deivce_action);            //操作编号
                    editBean.setAction_dec(deivce_action_dec);
                }
            });
            picker.show();
        }
    }


}
