/*
 * Lets the user create a new room or edit and delete an existing one passed in under the ROOM_TYPE
 * extra, with a name field and a background picture. The picture comes from the camera or the
 * gallery through a bottom sheet dialog. Each result is compressed to a new file, base64-encoded
 * and handed to presenter.updateBg. An RxBus subscription opened in init later delivers a server
 * path, which is stored in url for addRoom, written into the edited room for editRoom, and shown
 * in the preview. onDestroy disposes that subscription.
 */
package cn.wz.smarthouse.ui.activity.set;

import cn.wz.smarthouse.app.MyApplication;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.common.utils.ImgUtils;
import cn.wz.smarthouse.common.widget.CreateDialog;
import cn.wz.smarthouse.common.widget.MDialog;
import cn.wz.smarthouse.databinding.ActivityRoomAddBinding;
import cn.wz.smarthouse.model.room.MRoomRes;
import cn.wz.smarthouse.mvvm.presenter.SetPresenter;
import cn.wz.smarthouse.mvvm.vm.SetViewModel;

import gear.yc.com.gearlibrary.rxjava.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

public class RoomAddActivity extends BaseActivity<ActivityRoomAddBinding, SetViewModel, SetPresenter> {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell a
     * gallery pick from a camera capture.
     */
    public static final int PHOTO_PICKED_WITH_PATH = 3022;
    public static final int CAMERA_WITH_DATA = 3023;
    /**
     * Room being edited, or null when the activity was opened to create one; the bus subscription
     * updates this same object's image url so that editRoom sends the new picture.
     */
    private MRoomRes.AResultBean room;
    private MDialog mDel;
    /**
     * Bare file name chosen in takePhoto under the external storage root; onActivityResult
     * rebuilds the full path from it, so it must hold its value until the camera returns.
     */
    private String filepath;
    private Disposable msg;
    /**
     * Server path of the uploaded background, set by the bus subscription; if no picture was
     * uploaded it stays empty and addRoom receives the empty string.
     */
    private String url="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_add;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);
        // The extra is cast only when present; otherwise room stays null and every branch below
        // takes the create path.
        room = getIntent().getSerializableExtra("ROOM_TYPE") == null ? null : (MRoomRes.AResultBean) getIntent().getSerializableExtra("ROOM_TYPE");
        binding.roomName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The finish button is enabled only while the name field holds at least one
                // character, so an emptied name cannot be submitted.
                if (charSequence.length() > 0) {
                    binding.finish.setEnabled(true);
                } else {
                    binding.finish.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        if (room == null) {
            binding.incTitle.titleTextTv.setText("添加房间");
            binding.finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.addRoom(binding.roomName.getText().toString(), url);
                }
            });
        } else {
            binding.incTitle.titleTextTv.setText("编辑房间");
            binding.roombg.setImageURI(room.getS_img_url());
            // The watcher is already registered, so this prefill also passes through onTextChanged
            // and enables finish when the stored name is non-empty.
            binding.roomName.setText(room.getS_name());
            binding.del.setVisibility(View.VISIBLE);
            binding.finish.setEnabled(true);
            binding.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is kept in mDel so both button handlers can cancel it; those
                    // handlers run only on a click, after the assignment has finished.
                    mDel = CreateDialog.alertDialog(RoomAddActivity.this,
                            "您确定要删除此房间吗？", "取消", "确定删除",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDel.cancel();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDel.cancel();
                                    presenter.delRoom(room.getI_id());
                                }
                            });
                }
            });
            binding.finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the room's current image url, which the bus subscription replaces
                    // after a new upload, so saving without a new picture keeps the old one.
                    presenter.editRoom(room.getI_id(), binding.roomName.getText().toString(), room.getS_img_url());
                }
            });
        }
        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomAddActivity.this.finish();
            }
        });
        binding.selectRoomRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDg();
            }
        });
        // Receives the uploaded background image path
        msg = RxBus.getInstance().tObservable(11, String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        url = s;
                        if (room != null) {
                            room.setS_img_url(s);
                        }
                        binding.roombg.setImageURI("http://"+MyApplication.CLOUD_HOST+s);
                    }
                });
    }

    private Dialog mCameraDialog;

    /**
     * Each call builds a new dialog and overwrites mCameraDialog, so the dismiss calls in
     * btnlistener, takePhoto and choosePhoto act on the most recent one.
     */
    private void showDg() {
        mCameraDialog = new Dialog(this, R.style.dialog_bg);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.pop_bottom, null);
        root.findViewById(R.id.take_p).setOnClickListener(btnlistener);
        root.findViewById(R.id.choose_p).setOnClickListener(btnlistener);
        root.findViewById(R.id.cancel).setOnClickListener(btnlistener);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.popupAnimation); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        DisplayMetrics dm = getResources().getDisplayMetrics();
        lp.width = dm.widthPixels; // 宽度
        // A measure spec of 0 is UNSPECIFIED mode, so the sheet reports its natural height, while
        // the width above is stretched to the full screen width.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight(); // 高度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }


    @Override
    protected Class<SetPresenter> getPresenterClass() {
        return SetPresenter.class;
    }

    @Override
    protected Class<SetViewModel> getViewModelClass() {
        return SetViewModel.class;
    }

    /**
     * One listener serves all three sheet buttons and dispatches on the view id; ids it does not
     * know are ignored.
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
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The capture target is named after the current time in milliseconds and stored in filepath
     * before the camera starts, because the camera result carries no path back.
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        filepath = System.currentTimeMillis() + ".jpg";
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                        filepath)));
        startActivityForResult(intent, CAMERA_WITH_DATA);
        if (mCameraDialog != null) {
            mCameraDialog.dismiss();
        }
    }

    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, PHOTO_PICKED_WITH_PATH);
        if (mCameraDialog != null) {
            mCameraDialog.dismiss();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A new timestamped target is built on every result; both branches write the compressed
        // copy there before encoding it for updateBg.
        String newFilePath = "mnt/sdcard/" + System.currentTimeMillis() + ".jpg";
        switch (requestCode) {
            case PHOTO_PICKED_WITH_PATH:
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        Log.e("PHOTO_PICKED_WITH_PATH", ImgUtils.uri2path(RoomAddActivity.this, uri));
                        // uri2path turns the gallery content uri into a file path; if compression
                        // returns null, no upload happens.
                        File file = ImgUtils.compressAndGenImage(ImgUtils.uri2path(RoomAddActivity.this, uri), newFilePath, 256);
                        if (file != null) {
                            presenter.updateBg(ImgUtils.encodeBase64File(file));
                        }
                    }
                }
                break;
            case CAMERA_WITH_DATA:
                Log.e("CAMERA_WITH_DATA", filepath);
                // Rebuilds from the stored file name the same path that takePhoto handed to the
                // camera.
                File file = ImgUtils.compressAndGenImage(Environment.getExternalStorageDirectory().getPath() + "/" + filepath, newFilePath, 256);
                if (file != null) {
                    presenter.updateBg(ImgUtils.encodeBase64File(file));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the bus from calling back into the binding of a destroyed activity; msg
        // is set in init, which runs before this.
        if (!msg.isDisposed()) {
            msg.dispose();
        }
    }
}
