/*
 * Lets the user choose a device trigger condition for a new smart linkage, then forwards it to the
 * next step inside a map. onCreate reads the device bean, splits its comma-separated action labels
 * and values, fills the two rows, wires the clicks and creates an empty entry. For select type "2"
 * a row tap fills the entry and moves on immediately. For other types a row tap opens a 16 to 49
 * picker that fills the entry, and the finish row moves on once action and mac are set. Moving on
 * starts ChooseConditionThirdActivity with the map, closes the second-step screen if it is open,
 * then closes this one.
 */
package cn.wz.smarthouse.Activity;

import android.content.Intent;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseConditionEditActivity extends BaseActivity {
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
    private SmartDeviceBean.DataBean mBean;
    private String deivce_action = "";//操作
    private String deivce_action_dec = "";//操作描述
    /**
     * Null until the end of onCreate's setup; afterwards every choice writes into this one object.
     */
    private CreateSmartBean.DeviceListBean createBean;//确定一个设备的bean
    /**
     * 通过,的分割获取两个数据，数组
     */
    private String[] point_action_select, point_action_select_vlaue;

    /**
     * 用以存储任务条件的
     */
    private Map<String, Object> zhudongCoditionMap = new HashMap<>();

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
            // Reads the "mBean" extra. There is no try block here, so if the extra is missing, the
            // next line throws NullPointerException uncaught.
            mBean = (SmartDeviceBean.DataBean) getIntent().getSerializableExtra("mBean");
            // Prefixing "" makes the type text, so the branches below compare it with the string
            // "2".
            select_type = "" + mBean.getSelect_type();

            /*0 3档只有开和关
              1  3档只有开和有两种暂停
              2  2档只有开和关
              3  3档开 暂停 关
    */
            if (select_type != null && !select_type.equals("")) {
                //换算
                point_action_select = mBean.getPoint_action_select().split(",");
                // Labels and values pair by index; each list needs at least two parts, or
                // setShowText throws ArrayIndexOutOfBoundsException.
                point_action_select_vlaue = mBean.getPoint_action_select_vlaue().split(",");
                setShowText();
                initListener();

                // Created after the listeners are attached, which works because they only read it
                // on later clicks, once onCreate has returned.
                createBean = new CreateSmartBean.DeviceListBean();//实体类
            }
        }

    }

    private void setShowText() {
        // Both modes label the rows with the first two labels; only non-"2" types reveal the
        // finish row for confirming a picked value.
        if (select_type.equals("2")) {//双档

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
        txjl2Back.setOnClickListener((View v) -> {
            ChooseConditionEditActivity.this.finish();
        });

        // For type "2", this fills the entry from label 0, value 0 and the device bean, stores it
        // in the map and moves on; other types open the picker instead.
        addsceneEdtHigherLay.setOnClickListener(v -> {
            if (select_type.equals("2")) {
                deivce_action = point_action_select_vlaue[0];//取出
                deivce_action_dec = point_action_select[0];

                createBean.setDevice_action(deivce_action);
                createBean.setDevice_mac(mBean.getDevice_mac());
                createBean.setAction_dec(deivce_action_dec);
                createBean.setDevice_name(mBean.getDevice_name());
                createBean.setPoint_id(mBean.getId() + "");
                createBean.setPoint_pro_code(mBean.getPoint_pro_code());
                createBean.setPoint_pro_code_big(mBean.getPoint_pro_code_big());

                // devBean1 holds the source device bean and devBean2 the filled entry. put
                // replaces earlier values, so only the latest choice is sent.
                zhudongCoditionMap.put("devBean1", mBean);
                zhudongCoditionMap.put("devBean2", createBean);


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
                createBean.setPoint_pro_code(mBean.getPoint_pro_code());
                createBean.setPoint_pro_code_big(mBean.getPoint_pro_code_big());


                zhudongCoditionMap.put("devBean1", mBean);
                zhudongCoditionMap.put("devBean2", createBean);

                startActivityToThird();
            } else {
                showPicker("lower");
            }

        });

        // Moves on only when action text, action value and mac are all non-empty, which for a new
        // entry happens after a picker choice; otherwise a toast asks for one.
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

    private void startActivityToThird() {
        // HashMap implements Serializable, so the cast holds and the map travels as the zhudongMap
        // extra.
        Intent intent = new Intent(this, ChooseConditionThirdActivity.class);//跳转至第三页
        intent.putExtra("zhudongMap", (Serializable) zhudongCoditionMap);
        startActivity(intent);

        // Closes the second-step screen through its static instance when set, after the third page
        // has been started with the map.
        if (ChooseConditionSecondActivity.chooseConditionSecondActivity_instance != null) {//销毁二级，尽管传值
            ChooseConditionSecondActivity.chooseConditionSecondActivity_instance.finish();
        }
        //退出自己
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
                    // Both info lines are cleared so that only the row just picked shows its
                    // value.
                    addsceneEdtHigherInfo.setText("");
                    addsceneEdtLowerInfo.setText("");
                    if (type.equals("higher")) {//现在值先用最大值，然后取他的度数用
                        deivce_action = point_action_select_vlaue[0];//取出
                        // The description joins the row label and the number, e.g. label A and
                        // pick 25 give "A25". deivce_action keeps the row's raw value from the
                        // value array.
                        deivce_action_dec = addsceneEdtHigher.getText() + item;
                        addsceneEdtHigherInfo.setText(deivce_action_dec);
                    } else {
                        deivce_action = point_action_select_vlaue[1];//取出
                        deivce_action_dec = addsceneEdtLower.getText() + item;
                        addsceneEdtLowerInfo.setText(deivce_action_dec);
                    }


                    createBean.setDevice_action(deivce_action);
                    createBean.setDevice_mac(mBean.getDevice_mac());
                    createBean.setAction_dec(deivce_action_dec);
                    createBean.setDevice_name(mBean.getDevice_name());
                    createBean.setPoint_id(mBean.getId() + "");
                    createBean.setPoint_pro_code(mBean.getPoint_pro_code());
                    createBean.setPoint_pro_code_big(mBean.getPoint_pro_code_big());

                    // The map is refreshed on every pick, so a later finish tap always sends the
                    // most recent choice.
                    zhudongCoditionMap.put("devBean1", mBean);
                    zhudongCoditionMap.put("devBean2", createBean);


                }
            });
            picker.show();
        }
    }

}
