/*
 * Remote control screen that turns button presses into device commands. onCreate reads the
 * device's identifiers from intent extras, starts get_key to fetch this mode's command table into
 * key, and wires each button to send one entry of that table through home_post_mqtt, which posts
 * it with the device's Mac, Network, Point and GatewayMac. Because key arrives asynchronously,
 * handlers either return early while it is null or catch the exception the lookup throws. The
 * direction pad is sized in two chained layout passes, getWidth then initRoundMenuBtn. The unbind
 * action sends point_id and mode_id and closes the screen when the server reports code "0".
 */
package cn.wz.smarthouse.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.wz.smarthouse.Bean.KeyBean;
import cn.wz.smarthouse.Myview.view.RoundMenuView;
import cn.wz.smarthouse.Myview.view.iosbtn.IosLikeToggleButton;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.FormatTools;
import cn.wz.smarthouse.util.ToastUtil;

import com.google.gson.Gson;
import com.meetsl.scardview.SCardView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RemoteControlActivity extends BaseActivity {
    @InjectView(R.id.top1)
    LinearLayout           top1;
    @InjectView(R.id.txjl2_back)
    ImageView              txjl2Back;//返回
    @InjectView(R.id.control_lay)
    RoundMenuView          control_lay;//方向键
    @InjectView(R.id.now_volume)
    TextView               nowVolume;//音量
    @InjectView(R.id.menu_layout)
    LinearLayout           menuLayout;//菜单
    @InjectView(R.id.soundmult_layout)
    LinearLayout           soundmultLayout;//音量-
    @InjectView(R.id.soundadd_layout)
    LinearLayout           soundaddLayout;//音量+
    @InjectView(R.id.soundoff_layout)
    LinearLayout           soundoffLayout;//静音
    @InjectView(R.id.home_kuai)
    SCardView              home_kuai;//方向键大小
    @InjectView(R.id.zidong_run)
    IosLikeToggleButton    zidongRun;
    @InjectView(R.id.null_1)
    LinearLayout           null1;//重启
    @InjectView(R.id.null_2)
    LinearLayout           null2;//返回
    @InjectView(R.id.bottom_lay_1)
    LinearLayout           bottomLay1;
    @InjectView(R.id.bottom_lay)
    LinearLayout           bottomLay;
    @InjectView(R.id.kaiguan)
    ImageView              kaiguan;//开关机
    @InjectView(R.id.xianghaoyuan_img)
    ImageView              xianghaoyuanImg;//信号源

    /**
     * Each of these strings is filled from the intent extra of the same name and stays null if
     * that extra was not supplied.
     */
    private String Service;
    private String Mac;
    private String Network;
    private String Point;
    private String GatewayMac;
    private String mode_id;
    /**
     * Command table for this mode, null until the get_key response arrives; it is assigned
     * whatever the response parses to, even when the returned code is not 0.
     */
    private KeyBean key;
    private RoundMenuView.RoundMenu roundMenu;
    /**
     * Set to true only when get_key gets code 0.
     */
    private Boolean t=false;
    private TextView jiebang,xinghaoyuan;
    private String point_id;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remotecontrol);
        // Must follow setContentView, since injection looks up views in the layout that call
        // inflates.
        butterknife.ButterKnife.inject(this);
        setTransTitleLab(this, top1);




        // getStringExtra returns null for absent extras; such nulls are later put straight into
        // request parameter maps.
        try {
            Intent intent = getIntent();
            Service = intent.getStringExtra("Service");
            Mac = intent.getStringExtra("Mac");
            Network = intent.getStringExtra("Network");
            Point = intent.getStringExtra("Point");
            GatewayMac = intent.getStringExtra("GatewayMac");
            mode_id = intent.getStringExtra("mode_id");
            point_id = intent.getStringExtra("point_id");

        } catch (Exception e) {
            e.printStackTrace();
        }


        // get_key also reads the point_id field, so it has to run after the extras are read.
        get_key(mode_id);


        // Sizing is deferred to layout callbacks, because the card has no width until the first
        // layout pass.
        getWidth();



        // These two views are not part of the injected set and are looked up by hand.
        jiebang = (TextView)findViewById(R.id.jiebang);
        xinghaoyuan = (TextView)findViewById(R.id.xinghaoyuan);
        txjl2Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both the image and the text for signal source send the same src command; the catch
        // absorbs the exception thrown while key is still null.
        xianghaoyuanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    home_post_mqtt(key.getData().getCommand().getSignal().getSrc());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        xinghaoyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    home_post_mqtt(key.getData().getCommand().getSignal().getSrc());
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });



        kaiguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores presses until the command table has loaded.
                if (key == null) return;
                home_post_mqtt(key.getData().getCommand().getPower().getSrc());
            }
        });



        //解绑
        jiebang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               unbind(point_id);
            }
        });


        //开关机
        zidongRun.setOnCheckedChangeListener(new IosLikeToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(IosLikeToggleButton buttonView, boolean isChecked) {
                // Sends the same power command on both check and uncheck, so the toggle acts as a
                // power button rather than a state setter.
                if (key == null) return;
                home_post_mqtt(key.getData().getCommand().getPower().getSrc());
            }
        });

        //音量
        soundmultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (key == null) return;
                home_post_mqtt(key.getData().getCommand().getVoldown().getSrc());
            }
        });
        soundaddLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (key == null) return;
                home_post_mqtt(key.getData().getCommand().getVoladd().getSrc());
            }
        });
        soundoffLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (key == null) return;
                home_post_mqtt(key.getData().getCommand().getMute().getSrc());
            }
        });


        //菜单
        menuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (key == null) return;
                home_post_mqtt(key.getData().getCommand().getMenu().getSrc());
            }
        });
        //重启
        null1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The catch covers both an unloaded key and a missing boot entry.
                try{
                    home_post_mqtt(key.getData().getCommand().getBoot().getSrc());
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        //返回
        null2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (key == null) return;
                home_post_mqtt(key.getData().getCommand().getBack().getSrc());

            }
        });




    }

    private void getWidth() {

        // Runs once after the card's first layout, when getWidth returns its real size.
        home_kuai.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Removing the listener first stops later layout passes from rebuilding the menu
                // again.
                home_kuai.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width = home_kuai.getWidth();
                initRoundMenuBtn(width);


            }
        });


    }

    /**
     * Sizes the direction pad from the card width and fills it with its four direction entries and
     * its centre key.
     */
    private void initRoundMenuBtn(final int width) {

        control_lay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Deferred to the pad's own layout, and run only once, so the size change does not
                // set off repeated resizing.
                control_lay.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // The pad is a square 180 px narrower than the card; for example, a card width of
                // 900 gives a 720 by 720 pad.
                int width1 = width-180;
                ViewGroup.LayoutParams para= control_lay.getLayoutParams();
                para.width = width1;
                para.height = width1;
                control_lay.setLayoutParams(para);


            }
        });

        //添加方向键
        //添加一个
        roundMenu = new RoundMenuView.RoundMenu();
        roundMenu.icon = FormatTools.getInstance().drawable2Bitmap(getResources().getDrawable(R.drawable.asdfg));
        roundMenu.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (key == null) return;
                home_post_mqtt(key.getData().getCommand().getDown().getSrc());
            }
        };
        control_lay.addRoundMenu(roundMenu);

        roundMenu = new RoundMenuView.RoundMenu();
        roundMenu.icon = FormatTools.getInstance().drawable2Bitmap(getResources().getDrawable(R.drawable.asdfg));
        roundMenu.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (key == null) return;
                home_post_mqtt(key.getData().getCommand().getLeft().getSrc());
            }
        };
        control_lay.addRoundMenu(roundMenu);

        roundMenu = new RoundMenuView.RoundMenu();
        roundMenu.icon = FormatTools.getInstance().drawable2Bitmap(getResources().getDrawable(R.drawable.asdfg));
        roundMenu.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (key == null) return;
                home_post_mqtt(key.getData().getCommand().getUp().getSrc());
            }
        };
        control_lay.addRoundMenu(roundMenu);

        //再来一个
        roundMenu = new RoundMenuView.RoundMenu();
        roundMenu.icon = FormatTools.getInstance().drawable2Bitmap(getResources().getDrawable(R.drawable.asdfg));
        roundMenu.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (key == null) return;
                home_post_mqtt(key.getData().getCommand().getRight().getSrc());
            }
        };
        control_lay.addRoundMenu(roundMenu);

        // Centre key; pressing it sends the ok command, and the catch absorbs a key that has not
        // loaded yet.
        control_lay.setCoreMenu(
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#e0e0e0"),
                2,
                0.53,
                FormatTools.getInstance().drawable2Bitmap(getResources().getDrawable(R.drawable.center_yuan)),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 确定键
                        try {
                            home_post_mqtt(key.getData().getCommand().getOk().getSrc());
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });


    }
    //获取key
    private void get_key(String mode_id) {
        Map<String, String> params = new HashMap<>();
        params.put("mode_id", mode_id);
        params.put("point_id",point_id);
        Engine.getRxJavaApi(this)
                .get_key(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Every "+" and "-" in the raw response text is rewritten to "add" and "down"
                    // before parsing, so the whole JSON string is changed, not only its keys.
                    String replace = response.replace("+", "add");
                    String replace2 = replace.replace("-", "down");


                    key = new Gson().fromJson(replace2, KeyBean.class);
                    // Only sets the t flag; key keeps the parsed object whatever code was
                    // returned.
                    if(key.getCode()==0){
                        // 获取成功
                        t=true;

                    }


                }, e ->
                {
                    CheckResposeMsg.showExceptionInfo(e);
                });



    }
    //解绑
    private void unbind(String point_id) {
        Map<String, String> params = new HashMap<>();
        params.put("point_id", point_id);
        params.put("mode_id",mode_id);
        Engine.getRxJavaApi(this)
                .get_unbind(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    if(code.equals("0")){
                        ToastUtil.show("成功");
                        finish();
                    }

                }, e ->
                {
                    CheckResposeMsg.showExceptionInfo(e);
                });



    }


    //发送控制指令
    private void home_post_mqtt(String value) {

        Map<String, String> params = new HashMap<>();
        params.put("Service", "DeviceController");
        params.put("Mac", Mac);
        params.put("Network", Network);
        params.put("Point", Point);
        params.put("Value", value);
        params.put("access_token", mApp.getAccess_token());
        params.put("GatewayMac", GatewayMac);
        Engine.getRxJavaApi(this)
                .getMqtt_return(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Success is silent; only a failed response surfaces its message in a toast.
                    if (CheckResposeMsg.msgIsOk(response)) {

                    } else {
                        ToastUtil.show(CheckResposeMsg.getMsg(response));
                    }
                }, e -> {
                    CheckResposeMsg.showExceptionInfo(e);
                });

    }

}
