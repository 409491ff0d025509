/*
 * Drives one air-conditioner device: a row of mode icons, a temperature readout with a
 * semicircular gauge, and a power button, each turning user actions into backend requests. Device
 * identifiers arrive as intent extras in onCreate and are copied into every request map. The
 * unit's state lives in the seven-slot sendValue array. initSpInfo fills it from defaults and
 * SPUtil, the click handlers change it through changeValue and changeTemp, and home_post_mqtt
 * sends it as a comma-separated string and writes it back to SPUtil after each reply. Power on/off
 * and unbinding use separate requests that leave sendValue alone.
 */
package cn.wz.smarthouse.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.Myview.view.SemicircleProgressBar;
import cn.wz.smarthouse.Myview.view.iosbtn.IosLikeToggleButton;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.IcoSelecterUtil;
import cn.wz.smarthouse.util.SPUtil;
import cn.wz.smarthouse.util.ToastUtil;

import com.meetsl.scardview.SCardView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 空调控制页面
 */
public class AirconditionerActivity extends BaseActivity {
    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.air_jian)
    TextView airJian;
    @InjectView(R.id.air_wendu)
    TextView airWendu;
    @InjectView(R.id.air_jia)
    TextView airJia;
    @InjectView(R.id.airtocold_layout)
    LinearLayout airtocoldLayout;
    @InjectView(R.id.airtotasktime_layout)
    LinearLayout airtotasktimeLayout;
    @InjectView(R.id.airtohot_layout)
    LinearLayout airtohotLayout;
    @InjectView(R.id.airtoweedspeed_layout)
    LinearLayout airtoweedspeedLayout;
    @InjectView(R.id.airtosleep_layout)
    LinearLayout airtosleepLayout;
    @InjectView(R.id.airtosaofeng_layout)
    LinearLayout airtosaofengLayout;
    @InjectView(R.id.sportview_rel1)
    RelativeLayout sportviewRel1;
    @InjectView(R.id.sportview_rel)
    RelativeLayout sportviewRel;
    @InjectView(R.id.img_1)
    ImageView img1;
    @InjectView(R.id.img_2)
    ImageView img2;
    @InjectView(R.id.img_3)
    ImageView img3;
    @InjectView(R.id.bottom_lay1)
    LinearLayout bottomLay1;
    @InjectView(R.id.img_4)
    ImageView img4;
    @InjectView(R.id.img_5)
    ImageView img5;
    @InjectView(R.id.img_6)
    ImageView img6;
    @InjectView(R.id.bottom_lay2)
    LinearLayout bottomLay2;
    @InjectView(R.id.home_kuai)
    SCardView homeKuai;
    @InjectView(R.id.air_releng)
    TextView airReleng;
    @InjectView(R.id.sportview)
    SemicircleProgressBar sportview;
    @InjectView(R.id.kaiguan)
    IosLikeToggleButton kaiguan;
    @InjectView(R.id.new_kaiguan)
    ImageView newKaiguan;
    /**
     * Power toggle for newKaiguan: true means the next click sends "on" and flips the flag to
     * false, so the first click after opening sends "on".
     */
    private Boolean is = true;
    /**
     * Read from the launching intent and forwarded unchanged as the Service, Mac, Network, Point
     * and GatewayMac fields of each request.
     */
    private String Service;
    private String Mac;
    private String Network;
    private String Point;
    private String GatewayMac;
    private String device_value;
    private String point_id;
    private String mode_id;
    /**
     * Found with findViewById rather than injected, so the injector's reset does not clear it.
     */
    private TextView unbind;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airconditioner);
        ButterKnife.inject(this);
        setTransTitleLab(this, top1);
        // getStringExtra returns null for an absent key, so a missing extra leaves its field null,
        // and that null is put into the request maps.
        try {
            Intent intent2 = getIntent();
            Service = intent2.getStringExtra("Service");
            Mac = intent2.getStringExtra("Mac");
            Network = intent2.getStringExtra("Network");
            Point = intent2.getStringExtra("Point");
            GatewayMac = intent2.getStringExtra("GatewayMac");
            device_value = intent2.getStringExtra("device_value");
            point_id = intent2.getStringExtra("point_id");
            mode_id = intent2.getStringExtra("mode_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(device_value.equals("OFF")){
            newKaiguan.setImageResource(R.drawable.btn_hongwai);
        }else {
            newKaiguan.setImageResource(R.drawable.btn_hongwai);
        }
        txjl2Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        unbind = (TextView) findViewById(R.id.unbind);
        unbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unbind(point_id);
            }
        });
        // Each click alternates between sending "on" and "off" through kaiguan. The flag flips
        // before the request, so it does not wait for or depend on the reply.
        newKaiguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is) {
                    is = false;
                    kaiguan("on");
                    newKaiguan.setImageResource(R.drawable.btn_hongwai);
                } else {
                    is = true;
                    kaiguan("off");
                    newKaiguan.setImageResource(R.drawable.btn_hongwai);
                }
            }
        });
        // initSpInfo must run before the handlers from initListener are used, because changeValue
        // indexes the changeIcon and sendValue entries set up there. getWidth only schedules the
        // gauge sizing for after the first layout pass.
        initSpInfo();
        getWidth();
        initListener();
    }

    /**
     * Waits for homeKuai's first layout, because a view's getWidth returns 0 before it has been
     * laid out. The listener removes itself so the sizing runs once.
     */
    private void getWidth() {
        ViewTreeObserver vto = homeKuai.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                homeKuai.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width = homeKuai.getWidth();
                initRoundMenuBtn(width);
            }
        });
    }

    /**
     * Sizes the gauge from the card width: the width is kept, and the height is the width divided
     * by 1.3, rounded up. For a 1000 px card, 1000 / 1.3 = 769.23 and ceil gives 770, so sportview
     * becomes 1000 x 770. The new params are applied inside a one-shot listener on sportview's
     * tree, on a layout pass after the card has been measured.
     */
    private void initRoundMenuBtn(int width) {
        ViewTreeObserver vto = sportview.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                sportview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int h = width;
                double w = (double) h;
                w = Math.ceil(w / 1.3);
                ViewGroup.LayoutParams lp = sportview.getLayoutParams();
                lp.width = h;
                lp.height = getInt(w);
                sportview.setLayoutParams(lp);
            }
        });
    }

    /**
     * Rounds half up to a whole number via BigDecimal and parses its plain string form, so 769.5
     * becomes 770 and 769.49 becomes 769. Here the input is already a ceil result, so it passes
     * through unchanged.
     */
    public static int getInt(double value) {
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
        return Integer.parseInt(bd.toString());
    }

    private void initListener() {
        airtocoldLayout.setOnClickListener(view -> {

            changeValue(0);
            Log.e("xxx", "" + sendValue[0] + sendValue[1] + sendValue[2]);
        });
        airtotasktimeLayout.setOnClickListener(view -> {

            changeValue(1);
            Log.e("xxx", "" + sendValue[0] + sendValue[1] + sendValue[2]);
        });
        airtohotLayout.setOnClickListener(view -> {

            changeValue(2);
            Log.e("xxx", "" + sendValue[0] + sendValue[1] + sendValue[2]);
        });
        airtoweedspeedLayout.setOnClickListener(view -> {

            changeValue(3);
        });
        airtosleepLayout.setOnClickListener(view -> {

            changeValue(4);
        });
        airtosaofengLayout.setOnClickListener(view -> {

            changeValue(5);
        });
        // Raises the temperature by one unless the shown value is above 29 or the slot has already
        // reached 45. Since 29 still passes, the highest value reachable by clicking is 30. The
        // pre-increment updates sendValue before changeTemp sends it.
        airJia.setOnClickListener(view -> {
            if (Integer.parseInt(airWendu.getText().toString()) > 29) {
                return;
            }
            if (sendValue[6] >= 45) {
                return;
            }
            changeTemp(++sendValue[6]);
        });
        // Lowers the temperature by one unless the shown value is below 17 or the slot is at 11 or
        // less. Since 17 still passes, clicking can reach 16. parseInt throws if the readout text
        // is not a whole number.
        airJian.setOnClickListener(view -> {
            if (Integer.parseInt(airWendu.getText().toString()) < 17) {
                return;
            }
            if (sendValue[6] <= 11) {
                return;
            }
            changeTemp(--sendValue[6]);
        });
    }

    /**
     * Device state sent as one string. Slots 0 to 4 form a group in which the selected entry holds
     * 1 and the rest hold 2, slot 5 toggles on its own between 1 and 2, and slot 6 is the
     * temperature value shown on airWendu.
     */
    private int[] sendValue = new int[7];
    /**
     * changeIcon[k] shows the icon for sendValue[k] for k from 0 to 5; the temperature slot has no
     * icon.
     */
    private ImageView[] changeIcon = new ImageView[6];

    /**
     * 初始化空调数据
     */
    private void initSpInfo() {
        // Defaults before stored state is applied: slot 0 selected (1), slots 1 to 5 at 2, and a
        // temperature of 25, giving 1,2,2,2,2,2,25.
        for (int i = 0; i < sendValue.length; i++) {
            sendValue[i] = 2;
            if (i == 0) {
                changeIcon[i] = img1;
                sendValue[i] = 1;
            } else if (i == 1) {
                changeIcon[i] = img2;
            } else if (i == 2) {
                changeIcon[i] = img3;
            } else if (i == 3) {
                changeIcon[i] = img4;
            } else if (i == 4) {
                changeIcon[i] = img5;
            } else if (i == 5) {
                changeIcon[i] = img6;
            } else if (i == 6) {
                sendValue[i] = 25;
            }
        }
        for (int i = 0; i < sendValue.length; i++) {
            // Stored values live under the keys "0" to "6". The read default of 0 means nothing
            // was stored, so a saved 0 is ignored and the default kept.
            if (SPUtil.getInt(this, i + "", 0) != 0) {
                sendValue[i] = SPUtil.getInt(this, i + "", 0);
            }
            if (i != 6) {
                changeIcon[i].setImageResource(IcoSelecterUtil.getAirControlIcon(i + "", sendValue[i]));
            } else {
                airWendu.setText(sendValue[6] + "");

                // The gauge progress is twice the temperature, so 25 shows as 50 on the bar.
                sportview.setProgress(sendValue[i] * 2);
            }
        }
    }

    /**
     * Applies a new temperature to the slot, the text and the gauge (26 gives progress 52), then
     * sends the whole state.
     */
    private void changeTemp(int temp) {
        sendValue[6] = temp;
        airWendu.setText(sendValue[6] + "");
        sportview.setProgress(sendValue[6] * 2);
        home_post_mqtt();
    }

    /**
     * Selecting one of slots 0 to 4 makes it the only one at 1 and sets the other four to 2, but
     * only when its current value is exactly 2. If it is already 1, or holds any other value,
     * nothing changes. From 1,2,2,2,2,2,25, picking slot 2 yields 2,2,1,2,2,2,25. Slot 5 is
     * outside this group: it flips 1 to 2, and anything else to 1.
     */
    private void changeValue(int i) {
        if (i == 0) {

            if (sendValue[i] != 1) {
                if (sendValue[i] == 2) {
                    sendValue[i] = 1;
                    sendValue[1] = 2;
                    sendValue[2] = 2;
                    sendValue[3] = 2;
                    sendValue[4] = 2;
                }
            }
        } else if (i == 1) {

            if (sendValue[i] != 1) {
                if (sendValue[i] == 2) {
                    sendValue[i] = 1;
                    sendValue[0] = 2;
                    sendValue[2] = 2;
                    sendValue[3] = 2;
                    sendValue[4] = 2;
                }
            }
        } else if (i == 2) {

            if (sendValue[i] != 1) {
                if (sendValue[i] == 2) {
                    sendValue[i] = 1;
                    sendValue[0] = 2;
                    sendValue[1] = 2;
                    sendValue[3] = 2;
                    sendValue[4] = 2;
                }
            }
        } else if (i == 3) {

            if (sendValue[i] != 1) {
                if (sendValue[i] == 2) {
                    sendValue[i] = 1;
                    sendValue[0] = 2;
                    sendValue[2] = 2;
                    sendValue[1] = 2;
                    sendValue[4] = 2;
                }
            }
        } else if (i == 4) {

            if (sendValue[i] != 1) {
                if (sendValue[i] == 2) {
                    sendValue[i] = 1;
                    sendValue[0] = 2;
                    sendValue[2] = 2;
                    sendValue[3] = 2;
                    sendValue[1] = 2;
                }
            }
        } else if (i == 5) {

            if (sendValue[i] == 1) {
                sendValue[i] = 2;
            } else {
                sendValue[i] = 1;
            }
        }

        // All six icons are redrawn and the state is sent even when the click changed nothing,
        // such as reselecting the active mode.
        for (int p = 0; p < 6; p++) {
            changeIcon[p].setImageResource(IcoSelecterUtil.getAirControlIcon(p + "", sendValue[p]));
        }

        home_post_mqtt();
    }

    /**
     * Joins the seven slots into text such as "1,2,2,2,2,2,25". The substring removes the trailing
     * comma, which is always present because the array has seven entries.
     */
    private void home_post_mqtt() {
        String str = "";
        for (int m = 0; m < sendValue.length; m++) {
            str += sendValue[m] + ",";
        }
        str = str.substring(0, str.length() - 1);
        Log.e("xxxxxxx", str);
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("Service", Service);
        hashMap.put("Mac", Mac);
        hashMap.put("Network", Network);
        hashMap.put("Point", Point);
        hashMap.put("Value", str);
        hashMap.put("GatewayMac", GatewayMac);
        hashMap.put("mode_id", mode_id);
        hashMap.put("access_token", mApp.getAccess_token());

        Engine
                .getRxJavaApi(this)
                .getMqtt_return(hashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (String s) -> {

                            // The current state is written to SPUtil in all three cases: on an
                            // accepted reply, on a rejected one after toasting the server message,
                            // and on a transport error. The next opening of the screen therefore
                            // shows the last values set, whatever the reply.
                            if (CheckResposeMsg.msgIsOk(s)) {

                                for (int m = 0; m < sendValue.length; m++) {

                                    SPUtil.putInt(AirconditionerActivity.this, m + "", sendValue[m]);
                                }
                            } else {
                                ToastUtil.show(CheckResposeMsg.getMsg(s));
                                for (int m = 0; m < sendValue.length; m++) {
                                    SPUtil.putInt(AirconditionerActivity.this, m + "", sendValue[m]);
                                }
                            }
                        },
                        (Throwable throwable) -> {
                            CheckResposeMsg.showExceptionInfo(throwable);
                            for (int m = 0; m < sendValue.length; m++) {

                                SPUtil.putInt(AirconditionerActivity.this, m + "", sendValue[m]);
                            }
                        }
                );
    }
    /**
     * Sends the power command with the same identifying fields as home_post_mqtt, but with Value
     * set to the given "on" or "off" text instead of the state string.
     */
    private void kaiguan(String s) {

        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("Service", Service);
        hashMap.put("Mac", Mac);
        hashMap.put("Network", Network);
        hashMap.put("Point", Point);
        hashMap.put("Value", s);
        hashMap.put("GatewayMac", GatewayMac);
        hashMap.put("mode_id", mode_id);
        hashMap.put("access_token", mApp.getAccess_token());

        Engine
                .getRxJavaApi(this)
                .getMqtt_return(hashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (String s1) -> {
                            // A reply that is not valid JSON or lacks "code" throws here, and
                            // RxJava passes that exception to the error consumer below. Only code
                            // "0" gives feedback; other codes produce no message.
                            JSONObject json = new JSONObject(s1);
                            if (json.getString("code").equals("0")) {
                                ToastUtil.show("成功");
                            }

                        },
                        (Throwable throwable) -> {
                            CheckResposeMsg.showExceptionInfo(throwable);
                        }
                );
    }
    /**
     * Asks the server to unbind the point identified by point_id and mode_id. On code "0" it
     * toasts and closes the screen; otherwise the screen stays open with no message.
     */
    private void unbind(String point_id) {

        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("point_id", point_id);
        hashMap.put("mode_id", mode_id);
        Engine
                .getRxJavaApi(this)
                .get_unbind(hashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (String s1) -> {

                            JSONObject json = new JSONObject(s1);

                            if (json.getString("code").equals("0")) {
                                ToastUtil.show("成功");
                                finish();
                            }

                        },
                        (Throwable throwable) -> {
                            CheckResposeMsg.showExceptionInfo(throwable);
                        }
                );
    }
}
