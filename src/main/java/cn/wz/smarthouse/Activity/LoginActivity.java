/*
 * Runs the login screen: it asks for location and storage permissions, resolves the current city
 * into mApp, and logs the user in either automatically from saved credentials or from the form.
 * Both login paths call the login API, copy the returned ids and token into mApp, then call
 * userInfoLogic, which fills the profile fields and opens MainActivity. The zhezhao mask covers
 * the form while a stored login is tried and is hidden whenever the form is needed. SPUtil keeps
 * the phone, password and time of the last form login, which initListener reads on the next start.
 */
package cn.wz.smarthouse.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.Bean.UserBean;
import cn.wz.smarthouse.Myview.view.dialog.ShowDialog;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.PermissionPageUtils;
import cn.wz.smarthouse.util.SPUtil;
import cn.wz.smarthouse.util.UIUtil;

import com.android.tu.loadingdialog.LoadingDailog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LoginActivity extends BaseActivity_login {
    /**
     * Set in onCreate to the most recent instance.
     */
    public static LoginActivity login;
    @InjectView(R.id.login_phone)
    EditText loginPhone;
    @InjectView(R.id.login_pass)
    EditText loginPass;
    @InjectView(R.id.login_btn)
    TextView loginBtn;
    @InjectView(R.id.login_goregister)
    TextView loginGoregister;
    @InjectView(R.id.login_goforget)
    TextView loginGoforget;

    /**
     * Rebuilt on each dialog(true) call; null until the first one.
     */
    private LoadingDailog dialog;
    /**
     * Set to true when the form is shown for manual login and to false once auto-login has been
     * started.
     */
    private Boolean loading_yesno=false;
    // 遮罩
    static TextView zhezhao;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_login);
        ButterKnife.inject(this);

        login = LoginActivity.this;

        // zhezhao is looked up by hand rather than injected; being static, it is what open_zhezhao
        // reaches, and it stays null until this line runs.
        zhezhao=(TextView)findViewById(R.id.zhezhao);
        loginPhone.setHint(UIUtil.sethinttext(15, true, "请输入手机号"));
        loginPass.setHint(UIUtil.sethinttext(15, true, "请输入密码"));

        // Prefills the phone field with the last saved login name when one exists.
        if (!SPUtil.getString(LoginActivity.this, "autologinusername", "").equals("")){
            loginPhone.setText(SPUtil.getString(LoginActivity.this, "autologinusername", ""));
        }

        // The permission request and location setup run apart from login; initListener alone
        // decides between auto-login and the form.
        onePermission();
        initListener();
    }

    /* 定位用的 */
    LocationManager locationManager;
    /**
     * Both location fields are set only after all permissions are granted, so they stay null if
     * any is refused, which onDestroy checks.
     */
    LocationListener locationListener;
    /* 定位授权 */
    private void onePermission() {
        // The subscriber receives one Boolean that is true only when all three permissions are
        // granted.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                        if (b) {
                            // 全部授权之后的操作--------------------------------开始

                            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                            // Define a listener that responds to location updates
                            locationListener = new LocationListener() {
                                public void onLocationChanged(Location location) {
                                    // Reverse-geocodes each fix, asking for up to ten addresses
                                    // but using only the first.
                                    Geocoder geocoder = new Geocoder(LoginActivity.this, Locale.getDefault());
                                    List<Address> listAddresses = null;
                                    try {
                                        listAddresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 10);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    Address address = null;
                                    try {
                                        // If geocoding threw, listAddresses is still null and this
                                        // call throws; an empty list throws here too; both leave
                                        // address null so the fix is ignored.
                                        address = listAddresses.get(0);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    if (address != null) {
                                        String city=address.getLocality();
                                        String city1=address.getSubAdminArea();
                                        // A name is accepted only when it contains 市; locality is
                                        // tried first, then the sub-admin area, which, when also
                                        // accepted, overwrites the city just set. Accepting either
                                        // one stops further updates.
                                        if (city!=null&&!city.equals("")&&city.indexOf("市")!=-1){
                                            mApp.setLocalCityName(city);
                                            locationManager.removeUpdates(locationListener);
                                        }
                                        if (city1!=null&&!city1.equals("")&&city1.indexOf("市")!=-1){
                                            mApp.setLocalCityName(city1);
                                            locationManager.removeUpdates(locationListener);
                                        }
                                    }
                                }

                                public void onStatusChanged(String provider, int status, Bundle extras) {
                                }

                                public void onProviderEnabled(String provider) {
                                }

                                public void onProviderDisabled(String provider) {
                                }
                            };
                            // requestLocationUpdates throws SecurityException without location
                            // permission, so either permission being denied returns before any
                            // request is made.
                            if (
                                    ContextCompat.checkSelfPermission(LoginActivity.this,
                                            Manifest.permission.ACCESS_COARSE_LOCATION)
                                            == PackageManager.PERMISSION_DENIED) {
                                return;
                            }
                            if (
                                    ContextCompat.checkSelfPermission(LoginActivity.this,
                                            Manifest.permission.ACCESS_FINE_LOCATION)
                                            == PackageManager.PERMISSION_DENIED) {
                                return;
                            }
                            // Listens to both GPS and network providers with no minimum time or
                            // distance, so fixes arrive as often as either produces them until a
                            // city is accepted or onDestroy removes the listener.
                            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
                            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
                        } else {
                            // 未全部授权，不再重复请求
                            Toast.makeText(LoginActivity.this, "未获得定位权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void initListener() {
        try{
            // The millisecond clock is passed through a string into a Double so it can be compared
            // with the saved string time.
            Double nowTime=Double.parseDouble(System.currentTimeMillis()+"");
            // A missing autologintime gives an empty string, which parseDouble rejects, so a first
            // start falls into the catch and shows the form.
            Double autologinTime=Double.parseDouble(SPUtil.getString(this, "autologintime", ""));
            // The gap is in seconds and the limit is 604800, seven days: a login saved eight days
            // ago gives 691200 and shows the form with the phone prefilled, while one saved a day
            // ago gives 86400 and logs in automatically behind the mask.
            if((nowTime-autologinTime)/1000>(60*60*24*7)){
                loading_yesno=true;
                zhezhao.setVisibility(View.GONE);
                loginPhone.setText(SPUtil.getString(LoginActivity.this, "autologinusername", ""));
            }else{
                autologinLogic();
                loading_yesno=false;
            }
        }catch (Exception e){
            zhezhao.setVisibility(View.GONE);
            loading_yesno=true;
            e.printStackTrace();
        }

        // 登录
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("click", "ok-1-1");
                // The waiting dialog opens before the request, so both loginLogic callbacks find
                // one to dismiss.
                LoginActivity.this.dialog(true);
                loginLogic();
            }
        });
        // 注册
        loginGoregister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("xxx", "xx");
                Intent intent=new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
            }
        });
        // 忘记密码
        loginGoforget.setOnClickListener(view -> startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class)));
    }

    /**
     * 登录逻辑
     */
    private void loginLogic(){
        // Phone and password are trimmed both for the request and for saving, so the saved values
        // match what was sent.
        Map<String, String> param = new HashMap<>();
        param.put("user_phone", loginPhone.getText().toString().trim());
        param.put("user_pass", loginPass.getText().toString().trim());
        Engine.getRxJavaApi(this)
                .login(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserBean.DataBean>() {
                    @Override
                    public void accept(UserBean.DataBean dataBean) throws Exception {
                        mApp.setUserId_2(dataBean.getUser_id());
                        mApp.setHome_id(dataBean.getHome_id());
                        mApp.setHomename(dataBean.getHome_name());
                        // Appending an empty string turns the token into a string; a null token
                        // becomes the text null.
                        mApp.setAccess_token(dataBean.getAccess_token()+"");
                        SPUtil.putString(LoginActivity.this, "autologinusername", loginPhone.getText().toString().trim());
                        SPUtil.putString(LoginActivity.this, "autologinpassword", loginPass.getText().toString().trim());
                        // This save time is what initListener measures the seven-day window from
                        // on the next start.
                        SPUtil.putString(LoginActivity.this, "autologintime", System.currentTimeMillis()+"");
                        // The dialog stays open here; userInfoLogic closes it once the profile
                        // request ends.
                        userInfoLogic(dataBean.getUser_id());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        try{
                            // The dismiss is wrapped in try so that a dialog failure does not stop
                            // the failure toast.
                            dialog.dismiss();
                        }catch (Exception e){e.printStackTrace();}
                        Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void userInfoLogic(String userId){
        Map<String, String> param = new HashMap<>();
        param.put("user_id", userId);
        param.put("access_token", mApp.getAccess_token());
        Engine.getRxJavaApi(this)
                .getUserInfo(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBean -> {
                    // Only non-empty profile fields overwrite the values in mApp; empty or null
                    // ones keep whatever mApp already had.
                    if (dataBean.getHead_img() != null && !dataBean.getHead_img().equals("")) {
                        mApp.setHead_img(dataBean.getHead_img());
                    }
                    if (dataBean.getUser_name() != null && !dataBean.getUser_name().equals("")) {
                        mApp.setUser_name(dataBean.getUser_name());
                    }
                    if (dataBean.getUser_phone() != null && !dataBean.getUser_phone().equals("")) {
                        mApp.setUser_phone(dataBean.getUser_phone());
                    }
                    try{
                        dialog.dismiss();
                    }catch (Exception e){e.printStackTrace();}

                    // Opening MainActivity and finishing this screen ends both login paths, manual
                    // and automatic.
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    LoginActivity.this.finish();
                }, e -> {
                    // On failure the dialog closes and the mask hides, so the form can be used
                    // again.
                    dialog(false);
                    zhezhao.setVisibility(View.GONE);
                    CheckResposeMsg.showExceptionInfo(e);
                });
    }

    /**
     * 自动登录逻辑
     */
    private void autologinLogic(){
        Map<String, String> param = new HashMap<>();
        // Sends the saved credentials, with empty strings as defaults; unlike loginLogic, success
        // here does not rewrite the saved credentials or autologintime.
        param.put("user_phone", SPUtil.getString(LoginActivity.this, "autologinusername", ""));
        param.put("user_pass", SPUtil.getString(LoginActivity.this, "autologinpassword", ""));
        Engine.getRxJavaApi(this)
                .login(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBean -> {
                    mApp.setUserId_2(dataBean.getUser_id());
                    mApp.setHome_id(dataBean.getHome_id());
                    mApp.setHomename(dataBean.getHome_name());
                    mApp.setAccess_token(dataBean.getAccess_token()+"");
                    userInfoLogic(dataBean.getUser_id());
                }, e -> {
                    // the stored login failed: the form is shown again for a new log-in
                    zhezhao.setVisibility(View.GONE);
                    CheckResposeMsg.showExceptionInfo(e);
                });
    }

    /**
     * 让遮罩隐藏
     */
    public static void open_zhezhao(){
        // Requires onCreate to have run, since zhezhao is null until then.
        zhezhao.setVisibility(View.GONE);
    }

    /**
     * 检测权限
     */
    private void checkPermission(){
        Log.e("click", "ok");
        // With READ_PHONE_STATE granted it goes straight to loginLogic; otherwise a dialog
        // explains the permission and offers the settings page.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            Log.e("click", "okok");
            quanxian();
        }else{
            loginLogic();
        }
    }

    /**
     * 获取手机信息权限提示
     */
    private void quanxian(){
        final ShowDialog dialog = new ShowDialog(this);
        dialog.setInfoTxtStyle("设备通讯需要[获取手机信息]权限，请手动开启", 16, Color.parseColor("#FF666666"));
        dialog.setTitleTxtStyle("权限提示", 18, Color.parseColor("#FF181818"));
        dialog.setNoOnclickListener("取消", () -> dialog.dismiss());
        // Accepting opens the app's permission page through PermissionPageUtils and finishes this
        // screen; declining only closes the dialog.
        dialog.setYesOnclickListener("开启", () -> {
            dialog.dismiss();
            new PermissionPageUtils(LoginActivity.this).jumpPermissionPage();
            LoginActivity.this.finish();
        });
        dialog.show();
    }

    /**
     * 登录等待对话框
     *
     * @param kind true 显示，false 关闭
     */
    private void dialog(boolean kind) {
        // Any exception from building or dismissing is printed and swallowed.
        try {
            if (kind) {
                // Builds a new cancelable dialog on every true call; a false call dismisses only
                // the current one and does nothing when none has been built.
                dialog = new LoadingDailog.Builder(this)
                        .setMessage("登录中...")
                        .setCancelable(true)
                        .setCancelOutside(true).create();
                dialog.show();
            } else {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        try {
            // The loading dialog is closed whenever the screen pauses, including when
            // userInfoLogic opens MainActivity.
            dialog(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Location updates are removed only if permissions were granted and the listener was
        // built.
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }
}
