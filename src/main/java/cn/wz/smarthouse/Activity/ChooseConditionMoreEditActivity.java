/*
 * Lets the user choose what a picked device must do to trigger a condition, then hands the result
 * to the screen that receives it. onCreate reads the device bean and splits its comma-separated
 * option labels and values into parallel arrays. For select_type "2", tapping either option fills
 * createBean and forwards it at once. For other types, a number picker fills createBean, and the
 * finish row forwards it after checking it is filled. startActivityToThird delivers mBean and
 * createBean, then closes the device list and this screen.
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
import cn.wz.smarthouse.Bean.CreateSmartBean;
import cn.wz.smarthouse.Bean.SmartDeviceBean;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseConditionMoreEditActivity extends BaseActivity {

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
     * Holds the option labels; index 0 belongs to the higher row and index 1 to the lower row.
     */
    private String[] point_action_select;
    /**
     * Holds the values parallel to the labels. The entry at the chosen index becomes createBean's
     * device action.
     */
    private String[] point_action_select_vlaue;
    private String select_type;
    private SmartDeviceBean.DataBean mBean;
    private String deivce_action = "";
    private String deivce_action_dec = "";
    /**
     * Holds the condition being built. Every selection path sets the same eight fields from mBean
     * and the chosen option.
     */
    private CreateSmartBean.DeviceListBean createBean;
    /**
     * Holds mBean under "devBean1" and createBean under "devBean2" after each selection.
     */
    private Map<String, Object> zhudongCoditionMap = new HashMap<>();
    /**
     * Holds the row index from the device list, which is passed on to
     * ChooseConditionToEditActivity.
     */
    private int position = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addsceneedit);
        ButterKnife.inject(this);
        //添加透明的Title
        setTransTitleLab(this, top1);
        if (getIntent() == null) {
            return;
        }
        mBean = (SmartDeviceBean.DataBean) getIntent().getSerializableExtra("mBean");
        position = getIntent().getIntExtra("position", 0);
        // Appending "" turns the value into a String for the equals checks that follow.
        select_type = mBean.getSelect_type() + "";
        if (select_type == null||select_type.equals("")) {
            return;
        }

        // Each string needs at least two comma-separated entries, because indexes 0 and 1 are
        // read. For example, "A,B" gives ["A", "B"].
        point_action_select = mBean.getPoint_action_select().split(",");
        point_action_select_vlaue = mBean.getPoint_action_select_vlaue().split(",");

        setShowText();
        initListener();
        // Created after initListener, but the handlers read it only on a later tap, so it exists
        // by then.
        createBean = new CreateSmartBean.DeviceListBean();
    }

    /**
     * 设置中间文本内容
     */
    private void setShowText() {
        // Both types show the same two labels. Only types other than "2" also reveal the finish
        // row, because their choice is confirmed there after a number is picked.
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

    /**
     * 事件处理
     */
    private void initListener() {
        ChooseConditionMoreEditActivity mActivity = ChooseConditionMoreEditActivity.this;
        txjl2Back.setOnClickListener(view -> mActivity.finish());
        // 较高,较低选择
        addsceneEdtHigherLay.setOnClickListener(view -> {
            // Type "2" needs no number. The tapped option's value and label become the action and
            // description, and the flow moves on immediately.
            if (mActivity.select_type.equals("2")) {
                mActivity.deivce_action = mActivity.point_action_select_vlaue[0];
                mActivity.deivce_action_dec = mActivity.point_action_select[0];
                mActivity.createBean.setDevice_action(deivce_action);
                mActivity.createBean.setDevice_mac(mActivity.mBean.getDevice_mac());
                mActivity.createBean.setAction_dec(deivce_action_dec);
                mActivity.createBean.setDevice_name(mActivity.mBean.getDevice_name());
                mActivity.createBean.setRoom_name(mActivity.mBean.getRoom_name());
                mActivity.createBean.setPoint_id(mActivity.mBean.getId() + "");
                mActivity.createBean.setPoint_pro_code_big(mActivity.mBean.getPoint_pro_code_big());
                mActivity.createBean.setPoint_pro_code(mActivity.mBean.getPoint_pro_code());
                mActivity.zhudongCoditionMap.put("devBean1", mActivity.mBean);
                mActivity.zhudongCoditionMap.put("devBean2", mActivity.createBean);
                mActivity.startActivityToThird();
            } else {
                mActivity.showPicker("higher");
            }
        });
        // 较高,较低选择
        addsceneEdtLowerLay.setOnClickListener(view -> {
            if (mActivity.select_type.equals("2")) {
                mActivity.deivce_action = mActivity.point_action_select_vlaue[1];
                mActivity.deivce_action_dec = mActivity.point_action_select[1];
                mActivity.createBean.setDevice_action(mActivity.deivce_action);

                mActivity.createBean.setDevice_mac(mActivity.mBean.getDevice_mac());
                mActivity.createBean.setAction_dec(mActivity.deivce_action_dec);
                mActivity.createBean.setDevice_name(mActivity.mBean.getDevice_name());
                mActivity.createBean.setPoint_id(mActivity.mBean.getId() + "");
                mActivity.createBean.setRoom_name(mActivity.mBean.getRoom_name());
                mActivity.createBean.setPoint_pro_code_big(mActivity.mBean.getPoint_pro_code_big());
                mActivity.createBean.setPoint_pro_code(mActivity.mBean.getPoint_pro_code());
                mActivity.zhudongCoditionMap.put("devBean1", mActivity.mBean);
                mActivity.zhudongCoditionMap.put("devBean2", mActivity.createBean);
                mActivity.startActivityToThird();
            } else {
                mActivity.showPicker("lower");

            }
        });
        addsceneFinishLay.setOnClickListener(view -> {
            // Blocks forwarding until a pick has filled the description, action and MAC.
            if (createBean.getAction_dec() == null || createBean.getAction_dec().equals("")
                    || createBean.getDevice_action() == null || createBean.getDevice_action().equals("")
                    || createBean.getDevice_mac() == null || createBean.getDevice_mac().equals("")) {
                ToastUtil.show("请选择您需要的操作类型");
                return;
            }
            mActivity.startActivityToThird();
        });
    }

    /**
     * Forwards only while the device list screen is alive; otherwise this screen just closes and
     * the choice is dropped. An open ChooseConditionThirdActivity receives the pair. Otherwise
     * mBean's point_id is first set from createBean's point_id, which holds mBean's id, and the
     * pair goes with the row index to ChooseConditionToEditActivity.
     */
    private void startActivityToThird() {
        if (ChooseConditionMoreActivity.chooseConditionMoreActivity_instance != null) {
            if (ChooseConditionThirdActivity.chooseConditionThirdActivity_instance != null) {
                ChooseConditionThirdActivity.onGetSmartDevice(mBean, createBean);
            } else {
                mBean.setPoint_id(Integer.valueOf(createBean.getPoint_id()));
                ChooseConditionToEditActivity.onGetSmartDevice(mBean, createBean, position);
            }
            // Finishing the list as well as this screen takes the user back past both.
            ChooseConditionMoreActivity.chooseConditionMoreActivity_instance.finish();
        }
        finish();
    }

    /**
     * 自定义选择器
     *
     * @param type 上升下降标识
     */
    private void showPicker(final String type) {
        // Offers the numbers 16 to 49 as strings, 34 items in all. The picker opens on index 1,
        // which is "17".
        List<String> items = new ArrayList<>();
        for (int i = 16; i <50; i++) {
            items.add(i+"");
        }
        if(items.size()==0){
            return;
        }

        OptionPicker picker = new OptionPicker(this, items);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(0xff0000ff, 10);
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        // A pick does not forward; the finish row must be tapped afterwards.
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Both value texts are cleared first, so only the side just picked shows a value.
                addsceneEdtHigherInfo.setText("");
                addsceneEdtLowerInfo.setText("");
                if (type.equals("higher")) {
                    deivce_action = point_action_select_vlaue[0];
                    // The description is the row's label followed by the number. For example,
                    // label "Above " and item "25" give "Above 25".
                    deivce_action_dec = addsceneEdtHigher.getText() + item;
                    addsceneEdtHigherInfo.setText(deivce_action_dec);
                } else {
                    deivce_action = point_action_select_vlaue[1];
                    deivce_action_dec = addsceneEdtLower.getText() + item;
                    addsceneEdtLowerInfo.setText(deivce_action_dec);
                }
                // Fills the same fields as the type "2" path, including the three that the finish
                // row checks.
                createBean.setDevice_action(deivce_action);
                createBean.setDevice_mac(mBean.getDevice_mac());
                createBean.setAction_dec(deivce_action_dec);
                createBean.setDevice_name(mBean.getDevice_name());
                createBean.setRoom_name(mBean.getRoom_name());
                createBean.setPoint_id(mBean.getId() + "");
                createBean.setPoint_pro_code_big(mBean.getPoint_pro_code_big());
                createBean.setPoint_pro_code(mBean.getPoint_pro_code());
                zhudongCoditionMap.put("devBean1", mBean);
                zhudongCoditionMap.put("devBean2", createBean);
            }
        });
        picker.show();
    }
}
