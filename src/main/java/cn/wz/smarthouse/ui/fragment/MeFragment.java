/*
 * Shows the signed-in user's account tab. It fills the title, account label and avatar from the
 * stored user record, and sends each menu row to its own activity, or, for exit, to a confirm
 * dialog that calls the presenter's logout. Tapping the avatar opens a bottom sheet whose buttons
 * start the camera or the gallery with one of two request codes. onActivityResult tells the two
 * apart by that code, compresses the picture into a new file, Base64-encodes it and hands it to
 * the presenter together with the avatar view. The camera path depends on filepath, which is set
 * just before the camera starts and kept across recreation through the saved instance state.
 */
package cn.wz.smarthouse.ui.fragment;

import cn.wz.smarthouse.app.MyApplication;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseFragment;
import cn.wz.smarthouse.common.utils.ImgUtils;
import cn.wz.smarthouse.common.utils.PreferenceManager;
import cn.wz.smarthouse.common.widget.CreateDialog;
import cn.wz.smarthouse.common.widget.MDialog;
import cn.wz.smarthouse.databinding.FragmentMeBinding;
import cn.wz.smarthouse.mvvm.presenter.MePresenter;
import cn.wz.smarthouse.mvvm.vm.MeViewModel;
import cn.wz.smarthouse.ui.activity.enter.RegistStep0Activity;
import cn.wz.smarthouse.ui.activity.me.AboutActivity;
import cn.wz.smarthouse.ui.activity.me.ContactActivity;
import cn.wz.smarthouse.ui.activity.me.HelpActivity;

import java.io.File;

public class MeFragment extends BaseFragment<FragmentMeBinding, MeViewModel, MePresenter> {

    /**
     * Exit confirmation. It is held in a field so that its own button listeners can cancel it
     * after creation.
     */
    private MDialog mExit;
    /**
     * 3022 marks a gallery pick and 3023 a camera shot; onActivityResult switches on these to
     * decide where the image file comes from.
     */
    public static final int // 获取图像
            PHOTO_PICKED_WITH_PATH = 3022,
            CAMERA_WITH_DATA = 3023;
    /**
     * Bottom sheet built by showDg. It stays null until the avatar is first tapped, which is why
     * every dismiss is guarded by a null check.
     */
    private Dialog mCameraDialog;
    /**
     * Shared handler for the three sheet buttons, chosen by view id; both photo actions dismiss
     * the sheet themselves after starting their activity.
     */
    private View.OnClickListener btnlistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.take_p:
                    takePhoto();
                    break;
                case R.id.choose_p:
                    choosePhoto();
                    break;
                case R.id.cancel:
                    if (mCameraDialog != null)
                        mCameraDialog.dismiss();
                    break;
            }
        }
    };


    /**
     * Runs once when the view is lazily created, so the account label and avatar show the stored
     * user record as it was at that moment.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        binding.setViewModel(viewModel);
        binding.setPresenter(presenter);
        binding.incTitle.titleBackLl.setVisibility(View.GONE);
        binding.incTitle.titleTextTv.setText("我的");


        // The label is the fixed prefix followed by s_user_name from the a_result part of the
        // record held by PreferenceManager.
        binding.acc.setText("账号：" + PreferenceManager.getInstance().getCurrentUserInfo().getA_result().getS_user_name());
        // The avatar address is a fixed host prefix followed by the path in s_img_url ("/...").
        binding.imgHead.setImageURI("http://" + MyApplication.CLOUD_HOST + PreferenceManager.getInstance().getCurrentUserInfo().getA_result().getS_img_url());


        binding.itemHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(getContext(), HelpActivity.class);
                startActivity(i1);
            }
        });

        binding.itemContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(getContext(), ContactActivity.class);
                startActivity(i1);
            }
        });

        binding.itemChangepsw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(getContext(), RegistStep0Activity.class);
                // RegistStep0Activity is also used for other flows; the LOGIN_STEP value 2 is what
                // selects the mode this row opens.
                i1.putExtra("LOGIN_STEP", 2);
                startActivity(i1);
            }
        });


        binding.itemAboutme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(getContext(), AboutActivity.class);
                startActivity(i1);
            }
        });


        binding.itemExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is stored in mExit before either button can be pressed, so both
                // listeners can reach it; the confirm button cancels the dialog first and then
                // asks the presenter to log out.
                mExit = CreateDialog.alertDialog(getActivity(), "您确定要退出吗?", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mExit.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mExit.cancel();
                        presenter.logout();

                    }
                });
            }
        });

        binding.imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDg();
            }
        });
    }

    // 显示对话框
    private void showDg() {
        // Each call builds a fresh Dialog and replaces the earlier reference held in
        // mCameraDialog.
        mCameraDialog = new Dialog(getActivity(),
                R.style.dialog_bg);
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.pop_bottom, null);
        /** 点击Button事件回调点击的View(这里为Button)参数为当前点击的View */
        root.findViewById(R.id.take_p).setOnClickListener(btnlistener);
        root.findViewById(R.id.choose_p).setOnClickListener(btnlistener);
        root.findViewById(R.id.cancel).setOnClickListener(btnlistener);


        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        // Anchors the sheet to the bottom of the screen and gives it the popupAnimation enter and
        // exit animations.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.popupAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 宽度占满屏幕，高度按内容测量
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) passes an UNSPECIFIED spec for both axes, so the measured height is the
        // content's natural height, and that height is copied into the window.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected Class<MeViewModel> getViewModelClass() {
        return MeViewModel.class;
    }

    @Override
    protected Class<MePresenter> getPresenterClass() {
        return MePresenter.class;
    }

    /**
     * Bare file name, relative to the external storage root, of the photo the camera is asked to
     * write. takePhoto sets it and the CAMERA_WITH_DATA branch reads it.
     */
    private String filepath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The name is restored only on recreation and only when it is not already set, so a camera
        // result that arrives after the fragment is rebuilt can still find the picture.
        if (savedInstanceState != null && filepath == null)
            filepath = savedInstanceState.getString("filepath");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending camera file name so that onCreate can restore it.
        outState.putString("filepath", filepath);
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定存储路径，这样就可以保存原图了
        filepath = System.currentTimeMillis() + ".jpg";
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(Environment
                        .getExternalStorageDirectory(), filepath)));
        startActivityForResult(intent, CAMERA_WITH_DATA);

        // The sheet is closed after the camera starts, and the outcome is handled later in
        // onActivityResult.
        if (mCameraDialog != null)
            mCameraDialog.dismiss();
    }

    /**
     * 选择照片
     */
    private void choosePhoto() {
        Intent openAlbumIntent = new Intent(
                Intent.ACTION_PICK);
        openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(openAlbumIntent, PHOTO_PICKED_WITH_PATH);
        if (mCameraDialog != null)
            mCameraDialog.dismiss();
    }


    /**
     * 压缩所选或所拍的图片并上传为头像
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Uri uri = null;
        // A fresh time-based name is made on every call; it receives the compressed copy for
        // either source.
        String cutfilepath = "mnt/sdcard/" + System.currentTimeMillis() + ".jpg";
        switch (requestCode) {
            case PHOTO_PICKED_WITH_PATH:
                // A result with no intent or no Uri uploads nothing.
                if (data != null) {
                    uri = data.getData();
                    if (uri != null) {
                        Log.e("PHOTO_PICKED_WITH_PATH", ImgUtils.uri2path(getActivity(), uri));
                        // The content Uri is resolved to a file path, compressed into cutfilepath
                        // with 256 passed to ImgUtils as the limit, and uploaded only if a file
                        // comes back.
                        File f = ImgUtils.compressAndGenImage(ImgUtils.uri2path(getActivity(), uri), cutfilepath, 256);
                        if (f != null) {
                            presenter.updateUserInfo(ImgUtils.encodeBase64File(f), binding.imgHead);
                        }
                    }
                }
                break;
            case CAMERA_WITH_DATA:
                Log.e("CAMERA_WITH_DATA", filepath);
                // Rebuilds the path the camera was given by joining the external storage path, a
                // slash and filepath.
                File f = ImgUtils.compressAndGenImage(Environment.getExternalStorageDirectory().getPath() + "/" + filepath, cutfilepath, 256);
                if (f != null)
                    presenter.updateUserInfo(ImgUtils.encodeBase64File(f), binding.imgHead);
                break;
        }

    }
}
