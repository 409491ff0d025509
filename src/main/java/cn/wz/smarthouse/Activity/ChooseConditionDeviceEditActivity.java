/*
 * Edits one device trigger condition in a smart linkage that is already being built, then hands
 * the changed entry back to the screen that opened it. onCreate reads the device bean, the entry
 * to change and its list position from the intent. It then splits the device's comma-separated
 * action labels and values, fills the two rows and wires the clicks. For select type "2" a row tap
 * writes that action into the entry and returns at once; for other types a row tap opens a number
 * picker that only fills the entry, and the finish row sends it.
 */
package cn.wz.smarthouse.Activity;

import android.graphics.Color;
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
import cn.wz.smarthouse.Bean.CreateSmartBean;
import cn.wz.smarthouse.Bean.SmartDeviceBean;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseConditionDeviceEditActivity extends BaseActivity {
    /*
    * 智能联动：
    * 1.选择触发条件 布防模式 撤防模式 情景id 选中情景
    *
    * 2.选择触发条件 设备联动 联动设备mac 选择条件id 条件动作
    *   操作说明：①先条件选择中选取设备，下一步，执行设备的选择的触发动作并将参数保存，其信息添加至集合中。
    *             到此一个设备触发条件是有了，若触发条件还有条件，回到条件页，点击设备，下一步，则将其触发条件也添加至集合，即又有了一个触发条件。
    *             现在如果选择设备作为执行条件或其他条件，选择执行设备，选择其执行动作并加入至一个新的集合，保存信息。
    *
    * 3.选择触发条件 时间联动 选择条时间id
    * */
    /*
     *
     * 从bean(总)中拿到一个bean(子)
     * 判断选择状态，如果是三档，打开弹窗，如果是双档，直接赋值，并返回。
     *
     * */
    private String select_type;//3  2
    /**
     * Device data from the smartDeviceBean extra; it supplies the action lists plus the mac, name,
     * id and protocol codes copied into createBean.
     */
    private SmartDeviceBean.DataBean mBean;
    private String deivce_action = "";//操作
    private String deivce_action_dec = "";//操作描述
    /**
     * Index of the entry being edited; -1 means the extra was absent, and then no labels or
     * listeners are set up.
     */
    private int position = -1;
    /**
     * Entry taken from the createSmartBean extra; every choice writes into this same object, and
     * startActivityToThird passes it on.
     */
    private CreateSmartBean.DeviceListBean createBean;//确定一个设备的bean
    /**
     * 通过,的分割获取两个数据，数组
     */
    private String[] point_action_select, point_action_select_vlaue;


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



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_addsceneedit);
        ButterKnife.inject(this);
        setTransTitleLab(this, top1);

        if (getIntent() != null) {

            try {
                // Failures here or in setShowText end in the catch and close the screen. Examples
                // are a missing smartDeviceBean extra, or an action list with fewer than two
                // comma-separated parts.
                mBean = (SmartDeviceBean.DataBean) getIntent().getSerializableExtra("smartDeviceBean");
                createBean = (CreateSmartBean.DeviceListBean) getIntent().getSerializableExtra("createSmartBean");
                position = getIntent().getIntExtra("position", -1);
                // Concatenating with "" turns the select type into text, so the branches below
                // compare it with the string "2".
                select_type = "" + mBean.getSelect_type();
            /*0 3档只有开和关
              1  3档只有开和有两种暂停
              2  2档只有开和关
              3  3档开 暂停 关
    */
                if (select_type != null && !select_type.equals("") && position != -1) {
                    //换算
                    point_action_select = mBean.getPoint_action_select().split(",");
                    // Labels and values pair by index. For example, labels "A,B" with values "1,0"
                    // map A to 1 and B to 0.
                    point_action_select_vlaue = mBean.getPoint_action_select_vlaue().split(",");
                    setShowText();
                    initListener();
                }
            } catch (Exception e) {
                finish();
            }

        }

    }

    /**
     * Both modes label the two rows with the first two labels; only non-"2" types reveal the
     * finish row, since only they confirm after picking.
     */
    private void setShowText() {
        if (select_type.equals("2")) {//双档

            addsceneEdtHigher.setText(point_action_select[0]);
            addsceneEdtLower.setText(point_action_select[1]);
        } else {
            //选择框
            //曾经的值，最大值和最小值

            addsceneEdtHigher.setText(point_action_select[0]);
            addsceneEdtLower.setText(point_action_select[1]);

            addsceneFinishLay.setVisibility(View.VISIBLE);
            addsceneFinish.setVisibility(View.VISIBLE);
        }

    }

    private void initListener() {
        txjl2Back.setOnClickListener((View v) -> {
            ChooseConditionDeviceEditActivity.this.finish();
        });

        // For type "2", this copies label 0, value 0 and the device fields into createBean and
        // returns immediately; other types open the picker for the upper row.
        addsceneEdtHigherLay.setOnClickListener(v -> {
            if (select_type.equals("2")) {
                deivce_action = point_action_select_vlaue[0];//取出
                deivce_action_dec = point_action_select[0];
                createBean.setDevice_action(deivce_action);
                createBean.setDevice_mac(mBean.getDevice_mac());
                createBean.setAction_dec(deivce_action_dec);
                createBean.setDevice_name(mBean.getDevice_name());
                createBean.setPoint_id(mBean.getId() + "");
                createBean.setPoint_pro_code_big(mBean.getPoint_pro_code_big());
                createBean.setPoint_pro_code(mBean.getPoint_pro_code());

                startActivityToThird();
            } else {
                showPicker("higher");
            }

        });

        // Same as the upper row, but uses index 1 of both arrays.
        addsceneEdtLowerLay.setOnClickListener(v -> {
            if (select_type.equals("2")) {
                deivce_action = point_action_select_vlaue[1];//取出
                deivce_action_dec = point_action_select[1];
                createBean.setDevice_action(deivce_action);
                createBean.setDevice_mac(mBean.getDevice_mac());
                createBean.setAction_dec(deivce_action_dec);
                createBean.setDevice_name(mBean.getDevice_name());
                createBean.setPoint_id(mBean.getId() + "");
                createBean.setPoint_pro_code_big(mBean.getPoint_pro_code_big());
                createBean.setPoint_pro_code(mBean.getPoint_pro_code());
                startActivityToThird();
            } else {
                showPicker("lower");
            }

        });

        // Sends only when action text, action value and mac are all non-empty, whether they came
        // with the incoming entry or from a picker choice; otherwise a toast asks for a choice.
        addsceneFinishLay.setOnClickListener(v -> {
            if (createBean.getAction_dec() == null || createBean.getAction_dec().equals("")
                    || createBean.getDevice_action() == null || createBean.getDevice_action().equals("")
                    || createBean.getDevice_mac() == null || createBean.getDevice_mac().equals("")
                    ) {
                ToastUtil.show("请选择您需要的操作类型");
            } else {
                startActivityToThird();
            }

        });
    }

    /*
    * 跳转
    */

    private void startActivityToThird() {
        //将修改后的设备条件交回上一页
        if (ChooseConditionToEditActivity.chooseConditionToEditActivity_instance != null) {
            // The edit screen's static instance takes precedence; only when it is null does the
            // third page receive the update with the same position.
            ChooseConditionToEditActivity.onChangeSmartDevice(createBean, position);
        } else {
            ChooseConditionThirdActivity.onChangeSmartDevice(createBean, position);
        }
        // Runs in both branches, so this screen always closes after handing the entry back.
        finish();
    }

    /**
     * 动态选择操作（开度为整数）
     */

    private void showPicker(final String type) {
        List<String> strList = new ArrayList<>();
        // Offers the whole numbers 16 to 49 as text, 34 entries, so the size check below always
        // passes.
        for (int i = 16; i < 50; i++) {
            strList.add(i + "");
        }

        OptionPicker picker = null;
        if (strList.size() != 0) {
            picker = new OptionPicker(this, strList);
            picker.setCanceledOnTouchOutside(false);
            picker.setDividerRatio(0.0F);
            picker.setShadowColor(Color.BLUE, 10);
            // Index 1 preselects "17", the second entry.
            picker.setSelectedIndex(1);
            picker.setCycleDisable(true);
            picker.setTextSize(16);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    // Both info lines are cleared first so that only the row just picked shows a
                    // value.
                    addsceneEdtHigherInfo.setText("");
                    addsceneEdtLowerInfo.setText("");
                    if (type.equals("higher")) {//现在值先用最大值，然后取他的度数用
                        deivce_action = point_action_select_vlaue[0];//取出
                        // The shown description is the row label plus the number, e.g. label A and
                        // pick 25 give "A25". The stored action stays the row's value from the
                        // value array, so the number lives only in the description.
                        deivce_action_dec = addsceneEdtHigher.getText() + item;
                        addsceneEdtHigherInfo.setText(deivce_action_dec);
                    } else {
                        deivce_action = point_action_select_vlaue[1];//取出
                        deivce_action_dec = addsceneEdtLower.getText() + item;
                        addsceneEdtLowerInfo.setText(deivce_action_dec);
                    }
                    // Fills createBean but does not send it; the finish row does that.
                    createBean.setDevice_action(deivce_action);
                    createBean.setDevice_mac(mBean.getDevice_mac());
                    createBean.setAction_dec(deivce_action_dec);
                    createBean.setDevice_name(mBean.getDevice_name());
                    createBean.setPoint_id(mBean.getId() + "");
                    createBean.setPoint_pro_code_big(mBean.getPoint_pro_code_big());
                    createBean.setPoint_pro_code(mBean.getPoint_pro_code());


                }
            });
            picker.show();
        }
    }

}
