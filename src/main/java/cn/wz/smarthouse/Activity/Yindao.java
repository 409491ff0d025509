/*
 * Shows a three-page guide banner on first launch and sends every later launch straight to
 * LoginActivity. onCreate first runs date(), which reads and flips a first-run flag in shared
 * preferences, then fills the banner from three local drawables through Glide. A page listener
 * reveals the join button only on the last page, and tapping it shows a loading dialog, opens
 * LoginActivity and finishes. The dialog is kept in a field so that onPause can dismiss it.
 */
package cn.wz.smarthouse.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;
import cn.wz.smarthouse.R;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class Yindao extends BaseActivity_login {

    @InjectView(R.id.banner)
    BGABanner banner;
    @InjectView(R.id.jump)
    TextView jump;

    @InjectView(R.id.join)
    TextView join;
    /**
     * Set only when dialog(true) runs, and read by dialog(false); it stays null until join is
     * tapped.
     */
    private LoadingDailog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yindao);
        ButterKnife.inject(this);
        // Runs before the banner setup; finish() does not return early here, so on later launches
        // the rest of onCreate still runs while the activity closes.
        date();
        BGALocalImageSize localImageSize = new BGALocalImageSize(720, 1280, 320, 640);//设置图片宽高
        banner.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.drawable.tu1, R.drawable.tu2, R.drawable.tu3);//加载本地资源
        banner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View view, @Nullable Object model, int position) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.tu1)
                        .error(R.drawable.tu1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // Positions 0, 1 and 2 map to tu1, tu2 and tu3; any other position leaves the view
                // as it is, and a failed load falls back to tu1.
                if (position == 0) {
                    Glide.with(Yindao.this).load(R.drawable.tu1).apply(options).into((ImageView) view);//加载本地图片
                } else if (position == 1) {
                    Glide.with(Yindao.this).load(R.drawable.tu2).apply(options).into((ImageView) view);
                } else if (position == 2) {
                    Glide.with(Yindao.this).load(R.drawable.tu3).apply(options).into((ImageView) view);
                }
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left edge of the scroll, so join shows only while
                // page index 2, the last of the three, is in view.
                if (position == 2) {
                    join.setVisibility(View.VISIBLE);
                } else {
                    join.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("login", "xx");
                // The dialog opened here is closed in onPause, which runs as this activity leaves
                // for LoginActivity.
                dialog(true);
                startActivity(new Intent(Yindao.this, LoginActivity.class));
                finish();
            }
        });
    }

    /**
     * true builds and shows a new cancelable dialog; false dismisses the last one if any.
     * Exceptions from either branch are printed and swallowed.
     */
    private void dialog(boolean isOpen) {
        try {
            if (isOpen) {
                LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(Yindao.this)
                        .setMessage("初始化...")
                        .setCancelable(true)
                        .setCancelOutside(true);
                dialog = loadBuilder.create();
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

    /**
     * The flag isfer defaults to true, so the first call writes false with a synchronous commit
     * and stays on the guide; every call after that opens LoginActivity and finishes.
     */
    private void date() {
        SharedPreferences preferences = getSharedPreferences("is", MODE_PRIVATE);
        boolean isfristDati = preferences.getBoolean("isfer", true);
        SharedPreferences.Editor editor = preferences.edit();
        if (isfristDati) {
            editor.putBoolean("isfer", false);
            editor.commit();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        try {
            // Closes the loading dialog before the activity pauses; a null dialog is skipped
            // inside dialog(false).
            dialog(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();
    }
}
