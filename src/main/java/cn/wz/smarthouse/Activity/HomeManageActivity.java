/*
 * Lists the user's homes and lets the user add, rename or delete a home, or make one the default,
 * each through a server request. onCreate loads the list for mApp's user. The first response
 * builds the RecyclerView, and later responses refresh the same adapter. Every successful change
 * reloads the list through homeListLogic. Adding and renaming share one name dialog, told apart by
 * an empty id. Setting the default reuses the update request and, on success, records the home's
 * id and name in mApp.
 */
package cn.wz.smarthouse.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.Adapter.HomeManageRecyclerAdapter;
import cn.wz.smarthouse.Bean.HomeManageBean;
import cn.wz.smarthouse.Myview.view.dialog.EditDialog;
import cn.wz.smarthouse.Myview.view.dialog.ShowDialog;
import cn.wz.smarthouse.Net.Util.ApiException;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.ToastUtil;

import com.nikhilpanju.recyclerviewenhanced.RecyclerTouchListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

public class HomeManageActivity extends BaseActivity {
    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.add_home)
    ImageView addHome;
    @InjectView(R.id.homemg_reclist)
    RecyclerView homemgReclist;
    @InjectView(R.id.homemg_cardview)
    CardView homemgCardview;
    /**
     * Null until the first list response arrives; homeListLogic uses that to choose between
     * building the list and refreshing it.
     */
    private HomeManageRecyclerAdapter homeManageRecyclerAdapter;

    /**
     * Swipe handler that reveals each row's edit, change and default option views.
     */
    private RecyclerTouchListener onTouchListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homemanage);
        ButterKnife.inject(this);
        setTransTitleLab(this, top1);
        initListener();
        // The request is asynchronous, so the list stays empty until the response arrives.
        homeListLogic(mApp.getUserId_2());
    }


    private void initRecycle(List<HomeManageBean.DataBean> homeLabList) {
        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(this);

        homemgReclist.setLayoutManager(layoutManager);
        homemgReclist.setHasFixedSize(true);

        homeManageRecyclerAdapter = new HomeManageRecyclerAdapter(homeLabList, this);
        // Action "1" opens the rename dialog with the current name filled in. Action "2" deletes
        // the home at once, with no confirmation. Any other value asks to make the home the
        // default. Home ids are passed on as strings.
        homeManageRecyclerAdapter.setOnOpenBtnClickListener((item, action) -> {
            if (action.equals("1")) {
                showDialog("", item.getId() + "", item.getHome_name(), "修改家名称");
            } else if (action.equals("2")) {
                deleteHomeLogic(item.getId() + "");
            } else {
                setDefaultHome(item.getId() + "", item.getHome_name());
            }
        });
        // Tapping a row also asks to make that home the default, the same as the last swipe
        // action.
        homeManageRecyclerAdapter.setOnItemSelectedListener((item, position, logId) -> {
            setDefaultHome(item.getId() + "", item.getHome_name());
        });
        homemgReclist.setAdapter(homeManageRecyclerAdapter);
        homemgReclist.setItemAnimator(new DefaultItemAnimator());

        // Fades home_item_choose while a row is swiped and lets rowFG slide over rowBG to uncover
        // the three option views. The callback given to setSwipeable is empty, so this listener
        // runs no action itself on an option click.
        onTouchListener = new RecyclerTouchListener(this, homemgReclist);
        onTouchListener
                .setViewsToFade(R.id.home_item_choose)
                .setSwipeOptionViews(R.id.edit, R.id.change, R.id.is_default)
                .setSwipeable(R.id.rowFG, R.id.rowBG, (viewID, position) -> {
                });

        homemgReclist.addOnItemTouchListener(onTouchListener);

    }

    //家设置为默认家
    private void setDefaultHome(String home_id, String home_name) {
        // Only asks for confirmation; the request is sent from the yes button.
        ShowDialog dialog = new ShowDialog(this);
        dialog.setInfoTxtStyle("您确定要设置" + home_name + "为默认家吗？", 16, Color.parseColor("#FF666666"));
        dialog.setTitleTxtStyle("设置默认家", 18, Color.parseColor("#FF181818"));
        dialog.setNoOnclickListener("取消", () -> {
            dialog.dismiss();
        });
        dialog.setYesOnclickListener("确定",  () -> {
            // The default is set through the update endpoint with an empty name. The "设置成功"
            // message makes updateHomeLogic take the branch that also stores the current home in mApp.
            updateDefaultHome(home_id, home_name);
            dialog.dismiss();
        });
        dialog.show();
    }

    //更新默认家
    private void updateDefaultHome(String id, String home_name) {
        // The name is passed through so it can be stored in mApp on success, even though the
        // request itself sends no name.
        updateHomeLogic(home_name, id, "设置成功");
    }

    private void initListener() {
        txjl2Back.setOnClickListener(view -> finish());
        // An empty id and empty name mark the dialog as an add, not a rename.
        addHome.setOnClickListener(view -> showDialog("请输入家名", "", "", "添加家"));
    }

    private void showDialog(String editHintText, String id, String home_name, String title) {
        EditDialog dialog = new EditDialog(this);
        dialog.setEditHintText(editHintText);
        dialog.setTitleTxtStyle(title, 15, Color.parseColor("#111111"));
        // A rename starts with the current name filled in, while an add starts empty.
        dialog.setEditText(home_name);
        dialog.setYesOnclickListener("确定", name -> {
            // An empty id means add, and the new home belongs to mApp's user; any other id renames
            // that home.
            if (id.equals("")) {
                createHomeLogic(name, mApp.getUserId_2());
            } else {
                updateHomeLogic(name, id, "修改成功");
            }
            // Closed as soon as the request is sent; the outcome is reported later by toast.
            dialog.dismiss();
        });
        dialog.setNoOnclickListener("取消", () -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    //添加家
    private void createHomeLogic(String home_name, String user_id) {
        // Sends the user id, the name and the token; on success the list is reloaded so the new
        // home appears.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("home_name", home_name);
        map.put("access_token",mApp.getAccess_token());
        Engine.getRxJavaApi(this).createHome(
                map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (CheckResposeMsg.msgIsOk(response)) {
                        ToastUtil.show("添加成功");
                        homeListLogic(mApp.getUserId_2());
                    }else {
                        ToastUtil.show(CheckResposeMsg.getMsg(response));
                    }
                }, throwable -> {
                    // Errors other than ApiException are shown through CheckResposeMsg. An
                    // ApiException is shown with its code, message and description.
                    if (!(throwable instanceof ApiException)) {
                        CheckResposeMsg.showExceptionInfo(throwable);


                    } else {
                        ApiException e = (ApiException) throwable;
                        ToastUtil.show(e.getCode() + "  " + e.getMessage() + "  " + e.getDec());
                    }
                });
    }

    //查看家列表
    private void homeListLogic(String user_id) {

        // The response is used directly as the list of homes. The first call builds the
        // RecyclerView, and later calls replace the adapter's data through reFlashAll.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        Engine.getRxJavaApi(this).getHome(
                map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    if (homeManageRecyclerAdapter != null) {
                        homeManageRecyclerAdapter.reFlashAll(response);

                    } else {
                        initRecycle(response);
                    }
                }, throwable -> {
                    // Same split as in createHomeLogic: an ApiException is shown with its details,
                    // and everything else goes to CheckResposeMsg.
                    if (!(throwable instanceof ApiException)) {
                        CheckResposeMsg.showExceptionInfo(throwable);


                    } else {
                        ApiException e = (ApiException) throwable;
                        ToastUtil.show(e.getCode() + "  " + e.getMessage() + "  " + e.getDec());
                    }
                });
    }

    //更新家名称
    private void updateHomeLogic(String home_name, String home_id, String msg) {

        Map<String, String> map = new HashMap<>();
        map.put("home_id", home_id);
        // The msg argument picks the mode: "设置成功" marks a default-home request and blanks the name
        // sent, while "修改成功" sends the new name. Example: setting home 7 "Flat" as default sends
        // home_id 7 with an empty name, then stores 7 and "Flat" in mApp.
        map.put("home_name", msg.equals("设置成功") ? "" : home_name);
        map.put("access_token",mApp.getAccess_token());
        Engine.getRxJavaApi(this).updateHome(
                map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (CheckResposeMsg.msgIsOk(response)) {
                        ToastUtil.show(msg);
                        // A rename only reloads. The default branch first records this home as the
                        // current one in mApp, then reloads.
                        if (msg.equals("修改成功")) {
                            homeListLogic(mApp.getUserId_2());
                        } else {
                            mApp.setHome_id(home_id);
                            mApp.setHomename(home_name);
                            homeListLogic(mApp.getUserId_2());
                        }
                    } else {
                        ToastUtil.show(CheckResposeMsg.getMsg(response));
                    }
                }, throwable -> {
                    // Errors here go straight to CheckResposeMsg, without the ApiException branch
                    // that the create and list requests use.
                    CheckResposeMsg.showExceptionInfo(throwable);
                });
    }

    //删除家
    private void deleteHomeLogic(String home_id) {
        // Runs straight from the swipe action with no confirmation; on success the list is
        // reloaded.
        Map<String, String> map = new HashMap<>();
        map.put("home_id", home_id);
        map.put("access_token",mApp.getAccess_token());
        Engine.getRxJavaApi(this).deleteHome(
                map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (CheckResposeMsg.msgIsOk(response)) {
                        ToastUtil.show("删除成功");
                        homeListLogic(mApp.getUserId_2());
                    } else {
                        ToastUtil.show(CheckResposeMsg.getMsg(response));
                    }
                }, throwable -> {
                    // Failures are only displayed, and the list is left as it was.
                    CheckResposeMsg.showExceptionInfo(throwable);
                });
    }
}
