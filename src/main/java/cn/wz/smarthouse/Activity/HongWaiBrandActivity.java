/*
 * Shows a paged list of infrared code-library brands for one device type, then hands the chosen
 * brand on to the next screen. onCreate reads the type and the gateway details from the launching
 * Intent and requests page 1. The first successful response builds the list through initRecycle.
 * Later pages come from the load-more callback and are appended to the existing adapter. The page
 * field is shared between the load-more callback and the error handler, which keep it in step with
 * the last page that loaded.
 */
package cn.wz.smarthouse.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.Adapter.InfraredRecycleAdapter;
import cn.wz.smarthouse.Bean.InfraredBrandBean;
import cn.wz.smarthouse.Bean.InfraredTypeBean;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.ToastUtil;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取红外码库品牌列表
 */
public class HongWaiBrandActivity extends BaseActivity {

    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.type_list)
    PullLoadMoreRecyclerView typeList;
    private InfraredRecycleAdapter infraredRecycleAdapter;
    private InfraredTypeBean.DataBean typeBean;

    /**
     * Next page to request, starting at 1. The load-more callback raises it before a request, and
     * a failed request lowers it again.
     */
    private int page = 1;
    /**
     * Gateway and point values taken from the launching Intent; they are not used here except to
     * be forwarded unchanged to the next screen.
     */
    private String Service, Mac, Network, Point, GatewayMac;
    private String point_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hongwaitype);
        ButterKnife.inject(this);
        setTransTitleLab(this,top1);
        // Without a typeBean extra nothing is requested, so the screen stays empty and only shows
        // the failure toast.
        if (getIntent() != null) {
            typeBean = (InfraredTypeBean.DataBean) getIntent().getSerializableExtra("typeBean");
            point_id = getIntent().getStringExtra("point_id");
            Service = getIntent().getStringExtra("Service");
            Mac = getIntent().getStringExtra("Mac");
            Network = getIntent().getStringExtra("Network");
            Point = getIntent().getStringExtra("Point");
            GatewayMac = getIntent().getStringExtra("GatewayMac");
            if (typeBean != null) {
                initListener();
                getInfraredBrandLogic(page);
            } else {
                ToastUtil.show("获取信息列表失败，请重新获取");
            }
        }
    }

    private void initListener() {
        txjl2Back.setOnClickListener(l -> {
            finish();
        });
    }

    /**
     * Called only for the first response, while the adapter is still null. Later pages bypass it
     * and go to addToBrandList. If the first response is null, only a toast is shown. The
     * load-more listener is then never attached, so no further page can be requested.
     */
    private void initRecycle(List<InfraredBrandBean.DataBean> beans) {
        if (beans != null) {
            typeList.setLinearLayout();
            // Pull-to-refresh is turned off, so onRefresh below can never fire; only the load-more
            // footer triggers requests.
            typeList.setPullRefreshEnable(false);
            typeList.setFooterViewText("loading");
            typeList.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                @Override
                public void onRefresh() {
                }

                @Override
                public void onLoadMore() {
                    // Raises the field before the request so each load-more asks for the following
                    // page, for example from 1 to 2.
                    page++;
                    getInfraredBrandLogic(page);
                }
            });
            // On a brand click, forwards the type, the chosen brand and every gateway value to
            // HongWaiModeBtnActivity. It then finishes this screen, so going back from there does
            // not return to this list.
            infraredRecycleAdapter = new InfraredRecycleAdapter(HongWaiBrandActivity.this, "brand", (object, flag) -> {
                InfraredBrandBean.DataBean brandBean = (InfraredBrandBean.DataBean) object;
                Intent intent = new Intent(HongWaiBrandActivity.this, HongWaiModeBtnActivity.class);
                intent.putExtra("typeBean", typeBean);
                intent.putExtra("brandBean", brandBean);
                intent.putExtra("point_id", point_id);
                intent.putExtra("Service", Service);
                intent.putExtra("Mac", Mac);
                intent.putExtra("Network", Network);
                intent.putExtra("Point", Point);
                intent.putExtra("GatewayMac", GatewayMac);
                startActivity(intent);
                finish();
            });
            infraredRecycleAdapter.setBrandList(beans);
            typeList.setAdapter(infraredRecycleAdapter);
            typeList.setItemAnimator(new DefaultItemAnimator());
        } else {
            ToastUtil.show("数据刷新中，请稍后");
        }
    }

    /**
     * Builds the query from the type id, the page number and the app's access token, then delivers
     * the result on the main thread. Whether the adapter exists yet decides between first-time
     * setup and appending a page.
     */
    private void getInfraredBrandLogic(int page) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("type_id", typeBean.getType_id() + "");
        param.put("page", page + "");
        param.put("access_token", mApp.getAccess_token());
        Engine.getRxJavaApi(this)
                .getInfraredBrand(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(beans -> {
                    if (infraredRecycleAdapter != null) {
                        //刷新adapter
                        infraredRecycleAdapter.addToBrandList(beans);
                        // Ends the footer's loading state so that another load-more can be
                        // triggered.
                        typeList.setPullLoadMoreCompleted();
                    } else {
                        initRecycle(beans);
                    }

                }, throwable -> {
                    CheckResposeMsg.showExceptionInfo(throwable);
                    if (infraredRecycleAdapter != null) {
                        // The parameter page shadows the field, so this.page is needed to roll the
                        // field back. Example: a load-more raises page from 1 to 2, the request
                        // for page 2 fails, page returns to 1, and the next load-more asks for
                        // page 2 again. A failure on the first page leaves the adapter null and
                        // changes nothing.
                        this.page--;
                        typeList.setPullLoadMoreCompleted();
                    }
                });
    }
}
