/*
 * Stand-in for UpdateAppManager of the vector UpdateAppManager library (com.vector.update_app):
 * checkNewApp asks the app's own HttpManager for the update URL (GET or POST with the given
 * params), hands the reply to UpdateCallback.parseJson and, when the bean says there is an update,
 * shows a dialog (top picture, new version, update log, an upgrade button in the theme colour).
 * The upgrade button downloads the apk through the HttpManager into the target path, showing the
 * progress on the button, and then opens the installer. Progress is never shown as a notification.
 * Only the members the app calls.
 */
package com.vector.update_app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {

    private static final String TAG = "UpdateAppManager";

    private final Activity mActivity;
    private final HttpManager mHttpManager;
    private final String mUpdateUrl;
    private final boolean isPost;
    private final Map<String, String> mParams;
    private final boolean mHideDialog;
    private final int mTopPic;
    private final int mThemeColor;
    private final String mTargetPath;

    private UpdateAppManager(Builder builder) {
        mActivity = builder.activity;
        mHttpManager = builder.httpManager;
        mUpdateUrl = builder.updateUrl;
        isPost = builder.isPost;
        mParams = builder.params == null ? new HashMap<String, String>() : builder.params;
        mHideDialog = builder.hideDialog;
        mTopPic = builder.topPic;
        mThemeColor = builder.themeColor;
        mTargetPath = builder.targetPath != null ? builder.targetPath : builder.activity.getCacheDir().getAbsolutePath();
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback httpCallback = new HttpManager.Callback() {
            @Override
            public void onResponse(final String result) {
                mActivity.runOnUiThread(() -> {
                    callback.onAfter();
                    UpdateAppBean bean;
                    try {
                        bean = callback.parseJson(result);
                    } catch (Exception e) {
                        Log.e(TAG, "update reply not understood", e);
                        return;
                    }
                    // In this stub, a reply that holds no update, or one that parseJson cannot
                    // read, reaches no callback: it is only logged or dropped. The library reports
                    // both cases through UpdateCallback.noNewApp.
                    if (bean != null && bean.isUpdate()) {
                        callback.hasNewApp(bean, UpdateAppManager.this);
                    }
                });
            }

            @Override
            public void onError(final String error) {
                mActivity.runOnUiThread(() -> {
                    callback.onAfter();
                    Log.e(TAG, "update check failed: " + error);
                });
            }
        };
        if (isPost) {
            mHttpManager.asyncPost(mUpdateUrl, mParams, httpCallback);
        } else {
            mHttpManager.asyncGet(mUpdateUrl, mParams, httpCallback);
        }
    }

    /**
     * This stub builds a plain Dialog in code, with no close button and no way to ignore a
     * version. The library shows its own dialog fragment, which has a close button that it hides
     * for a forced update.
     */
    void showDialog(final UpdateAppBean bean) {
        if (mActivity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (mTopPic != 0) {
            ImageView top = new ImageView(mActivity);
            top.setImageResource(mTopPic);
            top.setAdjustViewBounds(true);
            root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int padding = dp(16);
        TextView title = new TextView(mActivity);
        title.setText("是否升级到" + bean.getNewVersion() + "版本？");
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setPadding(padding, padding, padding, 0);
        root.addView(title);

        ScrollView logScroll = new ScrollView(mActivity);
        TextView log = new TextView(mActivity);
        log.setText(bean.getUpdateLog());
        log.setTextColor(Color.DKGRAY);
        log.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        log.setPadding(padding, padding / 2, padding, padding);
        logScroll.addView(log);
        root.addView(logScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        final Button update = new Button(mActivity);
        update.setText("升级");
        update.setTextColor(Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        background.setColor(mThemeColor);
        background.setCornerRadius(dp(4));
        update.setBackgroundDrawable(background);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44));
        buttonParams.setMargins(padding, 0, padding, padding);
        root.addView(update, buttonParams);
        update.setOnClickListener(v -> {
            update.setEnabled(false);
            if (mHideDialog) {
                dialog.dismiss();
            }
            download(bean, dialog, update);
        });

        dialog.setContentView(root);
        // A forced update cannot be closed with the back key or an outside touch.
        dialog.setCancelable(!bean.isConstraint());
        dialog.setCanceledOnTouchOutside(!bean.isConstraint());
        dialog.show();
    }

    private void download(UpdateAppBean bean, final Dialog dialog, final Button button) {
        String url = bean.getApkFileUrl();
        String fileName = url == null ? "" : Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(fileName)) {
            fileName = "update.apk";
        }
        mHttpManager.download(url, mTargetPath, fileName, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
            }

            @Override
            public void onProgress(final float progress, long total) {
                mActivity.runOnUiThread(() -> button.setText("下载中 " + (int) (progress * 100) + "%"));
            }

            @Override
            public void onError(final String error) {
                mActivity.runOnUiThread(() -> {
                    button.setEnabled(true);
                    button.setText("升级");
                    Toast.makeText(mActivity, "下载失败：" + error, Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(final File file) {
                mActivity.runOnUiThread(() -> {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    install(file);
                });
            }
        });
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            mActivity.startActivity(intent);
        } catch (Exception e) {
            // No file provider covers the file, or nothing installs apks: say where the file is.
            Log.e(TAG, "cannot open the installer", e);
            Toast.makeText(mActivity, "安装包已下载到 " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mActivity.getResources().getDisplayMetrics());
    }

    public static class Builder {

        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private boolean isPost;
        private Map<String, String> params;
        private boolean hideDialog;
        private int topPic;
        private int themeColor = 0xFFE94339;
        private String targetPath;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setPost(boolean isPost) {
            this.isPost = isPost;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /** Closes the dialog as soon as the download starts. */
        public Builder hideDialogOnDownloading() {
            this.hideDialog = true;
            return this;
        }

        public Builder setTopPic(int topPic) {
            this.topPic = topPic;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        /** The folder the apk is downloaded into. */
        public Builder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        /**
         * Turns off the download notification. This version shows download progress only on the
         * dialog's button, never as a notification, so there is nothing further to switch off.
         */
        public Builder dismissNotificationProgress() {
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
