/*
 * Screen where an action is picked for a smart device that is being added to a scene. onCreate
 * reads the device from the intent, splits its comma-separated action labels and values, shows the
 * first two labels and wires the listeners. In two-option mode, a tap on either option fills
 * createBean with that option and the device's details, hands it to
 * AddSceneActivity.getDeviceInfo, closes the open device-list screens through their static
 * instance fields, and then closes this screen. In the other mode, a tap opens a number picker
 * that fills createBean, and the finish row validates the entry and hands it over the same way.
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
import cn.wz.smarthouse.Bean.CreateSceneBean;
import cn.wz.smarthouse.Bean.SmartDeviceBean;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AddSceneEditActivity extends BaseActivity {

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
     * Device passed in under the "mBean" extra; every fill of createBean copies its MAC, name, id,
     * codes, room and option strings.
     */
    private SmartDeviceBean.DataBean mBean;
    /**
     * Value sent for the chosen action, taken from point_action_select_vlaue at index 0 for the
     * higher row and index 1 for the lower row.
     */
    private String deivce_action = "";
    /**
     * Text shown for the chosen action: the plain label in two-option mode, or the label plus the
     * picked number in picker mode.
     */
    private String deivce_action_dec = "";
    //选择类型标识,2为一高一低
    private String select_type;
    /**
     * Labels split from the device's comma-separated option string. Index 0 feeds the higher row
     * and index 1 the lower row, so at least two entries are needed; a string with no comma fails
     * in setShowText.
     */
    private String[] point_action_select;
    /**
     * Values split the same way, matched to point_action_select by index.
     */
    private String[] point_action_select_vlaue;
    private CreateSceneBean.DeviceListBean editBean;
    /**
     * Entry handed to AddSceneActivity.getDeviceInfo. It is refilled on each pick, so a later pick
     * overwrites an earlier one.
     */
    private CreateSceneBean.DeviceListBean createBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addsceneedit);
        ButterKnife.inject(this);
        setTransTitleLab(this, top1);
        if (getIntent() != null) {
            // The cast expects the extra to hold a SmartDeviceBean.DataBean; if the extra is
            // absent, mBean is null and the splits below fail.
            mBean = (SmartDeviceBean.DataBean) getIntent().getSerializableExtra("mBean");
            //写死2的数据
            select_type = "2";
            if (select_type != null && !select_type.equals("")) {
                point_action_select = mBean.getPoint_action_select().split(",");
                point_action_select_vlaue = mBean.getPoint_action_select_vlaue().split(",");
                setShowText();
                initListener();
                // Created after initListener; this order works because the listeners read
                // createBean only when tapped, not when they are registered.
                createBean = new CreateSceneBean.DeviceListBean();
            }
        }
    }

    private void setShowText() {
        // Both branches show the first two labels. Only the non-two-option branch also reveals the
        // finish row, since picker mode needs an explicit confirm step.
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
        // Back leaves without passing anything to AddSceneActivity.
        txjl2Back.setOnClickListener(v -> {
            finish();
        });
        //选择高选项
        addsceneEdtHigherLay.setOnClickListener(v -> {
            //判断是否是两档 是则直接跳转并返回
            if (select_type.equals("2")) {
                // Two-option mode commits at once. For example, labels "On,Off" with values "1,0"
                // give action "1" and description "On".
                deivce_action = point_action_select_vlaue[0];
                deivce_action_dec = point_action_select[0];
                createBean.setDeivce_action(deivce_action);
                createBean.setDevice_mac(mBean.getDevice_mac());
                createBean.setAction_dec(deivce_action_dec);
                createBean.setDevice_name(mBean.getDevice_name());
                createBean.setPoint_id(mBean.getId() + "");
                createBean.setPoint_pro_code(mBean.getPoint_pro_code());
                createBean.setPoint_pro_code_big(mBean.getPoint_pro_code_big());
                createBean.setRoom_name(mBean.getRoom_name());
                createBean.setPoint_action_select(mBean.getPoint_action_select());
                createBean.setPoint_action_select_vlaue(mBean.getPoint_action_select_vlaue());

                // getDeviceInfo is a static call, so the entry reaches AddSceneActivity without a
                // result intent.
                AddSceneActivity.getDeviceInfo(createBean);
                // The device-list screens are closed through their static instance fields. These
                // are null when a screen was never opened or has been destroyed, so each is
                // checked first.
                if (AddSceneDeviceActivity.addSceneDeviceActivity_instance != null) {
                    AddSceneDeviceActivity.addSceneDeviceActivity_instance.finish();
                }
                if (AddSceneMoreDeviceActivity.addSceneMoreDeviceActivity_instance != null) {
                    AddSceneMoreDeviceActivity.addSceneMoreDeviceActivity_instance.finish();
                }
                finish();
            } else {
                // In picker mode the tap only opens the picker; nothing is committed until the
                // finish row is tapped.
                showPicker("higher");
            }
        });
        //选择低选项
        addsceneEdtLowerLay.setOnClickListener(v -> {
            //判断是否是两档 是则直接跳转并返回
            if (select_type.equals("2")) {
                // Same commit as the higher row, but using index 1 of the labels and values.
                deivce_action = point_action_select_vlaue[1];
                deivce_action_dec = point_action_select[1];
                createBean.setDeivce_action(deivce_action);
                createBean.setDevice_mac(mBean.getDevice_mac());
                createBean.setAction_dec(deivce_action_dec);
                createBean.setDevice_name(mBean.getDevice_name());
                createBean.setPoint_id(mBean.getId() + "");
                createBean.setPoint_pro_code(mBean.getPoint_pro_code());
                createBean.setPoint_pro_code_big(mBean.getPoint_pro_code_big());
                createBean.setRoom_name(mBean.getRoom_name());
                createBean.setPoint_action_select(mBean.getPoint_action_select());
                createBean.setPoint_action_select_vlaue(mBean.getPoint_action_select_vlaue());

                AddSceneActivity.getDeviceInfo(createBean);
                if (AddSceneDeviceActivity.addSceneDeviceActivity_instance != null) {
                    AddSceneDeviceActivity.addSceneDeviceActivity_instance.finish();
                }
                if (AddSceneMoreDeviceActivity.addSceneMoreDeviceActivity_instance != null) {
                    AddSceneMoreDeviceActivity.addSceneMoreDeviceActivity_instance.finish();
                }
                finish();
            } else {
                // The "lower" type tells the picker callback to use index 1 and the lower info
                // label.
                showPicker("lower");
            }
        });
        //确定选项
        addsceneFinishLay.setOnClickListener(v -> {
            // Description, action and MAC must all be non-empty. A user who never picked a number
            // leaves them null and gets a prompt instead.
            if (createBean.getAction_dec() == null || createBean.getAction_dec().equals("") ||
                    createBean.getDeivce_action() == null || createBean.getDeivce_action().equals("")
                    || createBean.getDevice_mac() == null || createBean.getDevice_mac().equals("")) {
                ToastUtil.show("请选择您需要的操作类型");
            } else {
                // A valid entry follows the same hand-over and close sequence as two-option mode.
                AddSceneActivity.getDeviceInfo(createBean);
                if (AddSceneDeviceActivity.addSceneDeviceActivity_instance != null) {
                    AddSceneDeviceActivity.addSceneDeviceActivity_instance.finish();
                }
                if (AddSceneMoreDeviceActivity.addSceneMoreDeviceActivity_instance != null) {
                    AddSceneMoreDeviceActivity.addSceneMoreDeviceActivity_instance.finish();
                }
                finish();
            }
        });
    }

    /**
     * 非两档时弹出数值选择器
     */
    private void showPicker(String type) {
        // Offers the whole numbers 16 to 49, which is 34 entries, whatever the device.
        List<String> items = new ArrayList<>();
        for (int i = 16; i < 50; i++) {
            items.add(i + "");
        }
        if (items.size() != 0) {
            OptionPicker picker = new OptionPicker(this, items);
            picker.setCanceledOnTouchOutside(false);
            picker.setDividerRatio(0);
            picker.setShadowColor(Color.BLUE, 10);
            // Index 1 preselects "17".
            picker.setSelectedIndex(1);
            // Scrolling stops at both ends instead of wrapping from 49 back to 16.
            picker.setCycleDisable(true);
            picker.setTextSize(16);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int position, String item) {
                    // Both info labels are cleared first, so only the side just picked shows a
                    // value.
                    addsceneEdtHigherInfo.setText("");
                    addsceneEdtLowerInfo.setText("");
                    if (type.equals("higher")) {
                        deivce_action = point_action_select_vlaue[0];
                        // The description joins the row label and the number; for example, label
                        // "Up" and item "24" give "Up24".
                        deivce_action_dec = addsceneEdtHigher.getText() + item;
                        addsceneEdtHigherInfo.setText(deivce_action_dec);
                    } else {
                        deivce_action = point_action_select_vlaue[1];
                        deivce_action_dec = addsceneEdtLower.getText() + item;
                        addsceneEdtLowerInfo.setText(deivce_action_dec);
                    }
                    // Only the latest pick is kept in createBean, and nothing is sent until the
                    // finish row is tapped.
                    createBean.setDeivce_action(deivce_action);
                    createBean.setDevice_mac(mBean.getDevice_mac());
                    createBean.setAction_dec(deivce_action_dec);
                    createBean.setDevice_name(mBean.getDevice_name());
                    createBean.setPoint_id(mBean.getId() + "");
                    createBean.setPoint_pro_code(mBean.getPoint_pro_code());
                    createBean.setPoint_pro_code_big(mBean.getPoint_pro_code_big());
                    createBean.setRoom_name(mBean.getRoom_name());
                    createBean.setPoint_action_select(mBean.getPoint_action_select());
                    createBean.setPoint_action_select_vlaue(mBean.getPoint_action_select_vlaue());
                }
            });
            picker.show();
        }
    }
}
