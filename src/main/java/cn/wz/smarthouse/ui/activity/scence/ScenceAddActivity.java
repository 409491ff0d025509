/*
 * Lets the user create or edit a scene: its name, a background image and the devices it runs. When
 * a scene arrives in the launching intent, the name is prefilled and finish edits it; otherwise
 * finish adds a new scene, and the select-device button also adds one, passing true where finish
 * passes false. The current scene, mSence, is replaced by RxBus events with code 1 and by a "data"
 * extra on any activity result, and each replacement reloads the device list. A background comes
 * from the gallery or the camera, is compressed and handed Base64-encoded to the presenter; an
 * RxBus code 11 string then becomes url, which later add and edit calls send.
 */
package cn.wz.smarthouse.ui.activity.scence;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.common.utils.ImgUtils;
import cn.wz.smarthouse.common.widget.CreateDialog;
import cn.wz.smarthouse.common.widget.MDialog;
import cn.wz.smarthouse.common.widget.MyToast;
import cn.wz.smarthouse.databinding.ActivityScenceAddBinding;
import cn.wz.smarthouse.model.scence.MScenceDetailRes;
import cn.wz.smarthouse.mvvm.presenter.ScencePresenter;
import cn.wz.smarthouse.mvvm.vm.ScenceViewModel;
import cn.wz.smarthouse.ui.activity.set.LinkageDeviceActivity;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import gear.yc.com.gearlibrary.rxjava.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

public class ScenceAddActivity extends BaseActivity<ActivityScenceAddBinding, ScenceViewModel, ScencePresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scence_add;
    }

    @Override
    protected Class<ScencePresenter> getPresenterClass() {
        return ScencePresenter.class;
    }

    @Override
    protected Class<ScenceViewModel> getViewModelClass() {
        return ScenceViewModel.class;
    }

    /**
     * Subscription for code 11 background-path events; onDestroy disposes it.
     */
    private Disposable msg;
    /**
     * Scene being edited, or null while a new scene is being added; its nullness decides what
     * select-device does.
     */
    public MScenceDetailRes.AResultBean mSence;

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);
        mSence = (MScenceDetailRes.AResultBean) getIntent().getSerializableExtra("SENCE");
        // Restores the camera file name saved in onSaveInstanceState, so a photo result delivered
        // after recreation can still find the file.
        if (savedInstanceState != null) {
            filepath = savedInstanceState.getString("filepath");
        }
        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.incTitle.titleTextTv.setText("场景设置");
        binding.devicesLRV.setLayoutManager(new LinearLayoutManager(this));
        binding.devicesLRV.setPullRefreshEnabled(false);
        binding.devicesLRV.setAdapter(viewModel.adapter);
        binding.selectScenceRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDg();
            }
        });
        binding.selectDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a scene there is nothing to link devices to, so a named scene is added
                // first; an empty name only shows a toast.
                if (mSence == null) {
                    if (binding.roomName.getText().length() == 0) {
                        new MyToast(ScenceAddActivity.this).showinfo("请填写场景名称");
                    } else {
                        presenter.addScence(MyApplication.mCurHomeRes.getI_id(), binding.roomName.getText().toString(), url, true);
                    }
                } else {
                    // Request code 0 matches neither case in onActivityResult, so only its "data"
                    // extra block handles what this screen returns.
                    Intent intent = new Intent(ScenceAddActivity.this, LinkageDeviceActivity.class);
                    intent.putExtra("DEVICE_TYPE", 1);
                    intent.putExtra("senceid", mSence.getI_id());
                    startActivityForResult(intent, 0);
                }
            }
        });
        binding.roomName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps finish enabled only while the name is non-empty; the setText for an
                // existing scene below fires this watcher too.
                if (s.length() > 0) {
                    binding.finish.setEnabled(true);
                } else {
                    binding.finish.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewModel.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Read from innerAdapter by position and captured as final for use in the confirm
                // callback.
                final MScenceDetailRes.AResultBean.AExecuteDeviceBean model = viewModel.innerAdapter.getItem(position);
                // mExit is a field so both button callbacks can close the dialog they belong to.
                mExit = CreateDialog.alertDialog(ScenceAddActivity.this, "您确定要删除吗?", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mExit.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mExit.cancel();
                        // Deletion is keyed by the scene id plus the item's execute-device id, so
                        // it reads mSence when confirmed.
                        presenter.delScenceDevice(mSence.getI_id(), model.getI_scene_execute_device_id());
                    }
                });
            }
        });
        if (mSence != null) {
            binding.roomName.setText(mSence.getS_nick_name());
            binding.finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.editScence(mSence.getI_id(), binding.roomName.getText().toString(), url);
                }
            });
            // Fills the list with the scene's existing execute devices; a new scene gets null
            // instead.
            viewModel.setDevicesData(mSence.getA_execute_device());
        } else {
            viewModel.setDevicesData(null);
            binding.finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.addScence(MyApplication.mCurHomeRes.getI_id(), binding.roomName.getText().toString(), url, false);
                }
            });
        }

        // Code 1 events carry a whole scene; they replace mSence and the list but, unlike
        // onActivityResult, keep the current finish listener.
        mMsg = RxBus.getInstance().tObservable(1, MScenceDetailRes.AResultBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MScenceDetailRes.AResultBean>() {
                    @Override
                    public void accept(MScenceDetailRes.AResultBean aResultBean) throws Exception {
                        mSence = aResultBean;
                        viewModel.setDevicesData(mSence.getA_execute_device());
                    }
                });

        msg = RxBus.getInstance().tObservable(11, String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        url = s;
                        // The event carries only a path, stored as is in url; the displayed URI
                        // adds the scheme and MyApplication.CLOUD_HOST.
                        binding.roombg.setImageURI("http://" + MyApplication.CLOUD_HOST + s);
                    }
                });
    }

    private Disposable mMsg;
    /**
     * Starts empty, so adding or editing before any upload sends "".
     */
    private String url = "";

    private MDialog mExit;
    private Dialog mCameraDialog;
    /**
     * One handler for the three bottom-sheet buttons, dispatched by view id; take and choose
     * dismiss the sheet themselves after launching.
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
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
            }
        }
    };

    /**
     * Builds a new bottom sheet on every call and shows it docked at the bottom, full screen
     * width. measure(0, 0) measures with unspecified specs, giving the layout's natural height for
     * the window.
     */
    private void showDg() {
        mCameraDialog = new Dialog(this, R.style.dialog_bg);
        LinearLayout root = (LinearLayout) LayoutInflater.from(
                this).inflate(R.layout.pop_bottom, null);

        root.findViewById(R.id.take_p).setOnClickListener(btnlistener);
        root.findViewById(R.id.choose_p).setOnClickListener(btnlistener);
        root.findViewById(R.id.cancel).setOnClickListener(btnlistener);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.popupAnimation);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = getResources().getDisplayMetrics().widthPixels;
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mMsg is checked for null before disposal.
        if (mMsg != null && !mMsg.isDisposed()) {
            mMsg.dispose();
        }
        if (!msg.isDisposed()) {
            msg.dispose();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may run while this activity is destroyed, so the file name must survive
        // in the bundle.
        outState.putString("filepath", filepath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This runs before the requestCode switch and for any request. Any result whose intent
        // carries a "data" scene replaces mSence and the list. It also rebinds finish to edit,
        // keeping the uploaded background.
        if (data != null) {
            MScenceDetailRes.AResultBean mSenceX = (MScenceDetailRes.AResultBean) data.getSerializableExtra("data");
            if (mSenceX != null) {
                mSence = mSenceX;
                viewModel.setDevicesData(mSence.getA_execute_device());
                binding.finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.editScence(mSence.getI_id(), binding.roomName.getText().toString(), url);
                    }
                });
            }
        }
        // Timestamped path for the compressed copy; it is built on every result but used only by
        // the two image cases.
        String cutPicPath = "mnt/sdcard/" + System.currentTimeMillis() + ".jpg";

        switch (requestCode) {
            case PHOTO_PICKED_WITH_PATH: // 相册
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {

                        Log.e("PHOTO_PICKED_WITH_PATH", ImgUtils.uri2path(this, uri));
                        // Only when compression returns a file is it Base64-encoded and passed to
                        // updateBg.
                        File picture = ImgUtils.compressAndGenImage(ImgUtils.uri2path(this, uri), cutPicPath, 256);
                        if (picture != null) {
                            presenter.updateBg(ImgUtils.encodeBase64File(picture));
                        }
                    }

                }
                break;
            case CAMERA_WITH_DATA: // 照相机
                Log.e("CAMERA_WITH_DATA", filepath);
                // filepath is only a file name; joining it to the external storage root gives the
                // same file takePhoto asked the camera to write.
                String path = Environment.getExternalStorageDirectory().getPath() + "/" + filepath;
                File picture = ImgUtils.compressAndGenImage(path, cutPicPath, 256);
                if (picture != null) {
                    presenter.updateBg(ImgUtils.encodeBase64File(picture));
                }
                break;
        }

    }

    /**
     * Request codes for the two image sources; device linking uses 0, which neither matches.
     */
    public static final int PHOTO_PICKED_WITH_PATH = 3022;
    public static final int CAMERA_WITH_DATA = 3023;
    private String filepath; // 照相保存的文件名，位于外部存储根目录

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The timestamp name is stored before launching so CAMERA_WITH_DATA can rebuild the path,
        // as the camera result carries no file.
        filepath = System.currentTimeMillis() + ".jpg";
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), filepath)));
        startActivityForResult(intent, CAMERA_WITH_DATA);
        if (mCameraDialog != null) {
            mCameraDialog.dismiss();
        }
    }

    private void choosePhoto() {
        // Picks from the external image store; the chosen item's URI comes back through getData
        // and is resolved to a path with ImgUtils.uri2path.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, PHOTO_PICKED_WITH_PATH);
        // The sheet closes once the picker is launched, as takePhoto does for the camera.
        if (mCameraDialog != null) {
            mCameraDialog.dismiss();
        }
    }

}
