/*
 * Edits the signed-in user's nickname and avatar. The screen opens filled from mApp. Picking a
 * photo through PhotoUtil.openPic with request code 2 leads to onActivityResult, which shows a
 * downscaled copy, writes a JPEG of at most about 500 KB to external storage and uploads it; the
 * returned URL is kept in uploadImgUrl. Tapping the save area sends updateUser with the trimmed
 * nickname, that URL and the stored user id and token. On success it writes the new values back to
 * mApp and closes.
 */
package cn.wz.smarthouse.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.PhotoUtil;
import cn.wz.smarthouse.util.ToastUtil;

import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserEditActivity extends BaseActivity {


    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.useredt_finish_lay)
    RelativeLayout useredtFinishLay;
    @InjectView(R.id.useredt_header)
    RelativeLayout useredtHeader;
    @InjectView(R.id.useredt_nick)
    EditText useredtNick;
    @InjectView(R.id.useredt_img)
    ImageView useredtImg;


    /**
     * Stays empty until an upload returns a URL. Saving before that sends an empty head_img and
     * keeps the avatar in mApp.
     */
    private String uploadImgUrl = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useredit);
        ButterKnife.inject(this);
        setTransTitleLab(this, top1);
        setBaseUserInfo();
        initListener();
    }




    private void setBaseUserInfo() {
        try {
            useredtNick.setText(mApp.getUser_name());
            // Puts the cursor at the end of the name; if mApp has no user name, the exception is
            // caught and the box stays empty.
            useredtNick.setSelection(mApp.getUser_name().length());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Glide is only asked to load a non-empty avatar URL, so the layout's default image stays
        // otherwise.
        if (mApp.getHead_img() != null && !mApp.getHead_img().equals("")) {
            Glide.with(this).load(mApp.getHead_img()).into(useredtImg);
        }

    }

    private void initListener() {
        useredtFinishLay.setOnClickListener(view -> updateUserLogic());
        // Request code 2 here must match the check in onActivityResult.
        useredtHeader.setOnClickListener(view -> PhotoUtil.openPic(UserEditActivity.this,2));
        txjl2Back.setOnClickListener(view -> finish());
    }

    private void updateUserLogic() {
        Map<String, String> map = new HashMap<>();
        map.put("head_img", uploadImgUrl);
        map.put("nick_name", useredtNick.getText().toString().trim());
        map.put("user_id", mApp.getUserId_2());
        map.put("access_token", mApp.getAccess_token());

        Engine.getRxJavaApi(this)
                .updateUser(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (CheckResposeMsg.msgIsOk(response)) {
                        ToastUtil.show("修改成功");
                        // Stores the same trimmed text that was sent, so mApp matches the server.
                        mApp.setUser_name(useredtNick.getText().toString().trim());
                        if (!uploadImgUrl.equals("")) {
                            mApp.setHead_img(uploadImgUrl);
                        }
                        System.out.println(uploadImgUrl);
                        finish();

                    } else {
                        ToastUtil.show(CheckResposeMsg.getMsg(response));
                    }
                }, e -> CheckResposeMsg.showExceptionInfo(e));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the picker returns without an Intent, data.getData() throws and the catch below
        // swallows it, leaving the avatar unchanged.
        if (requestCode == 2) {
            try {
                if (data.getData() != null) {
                    //打开图库
                    Uri uri = Uri.parse(PhotoUtil.getPath(this, data.getData()));
                    //安卓7.0及以上适配
                    if (Build.VERSION.SDK_INT > 23) {
                        // On API 24 and above the file path from PhotoUtil.getPath is wrapped in a
                        // FileProvider content URI; getUriForFile needs a provider registered
                        // under this authority that covers the file's directory.
                        Uri photoUri = FileProvider.getUriForFile(this, "cn.wz.smarthouse.fileprovider", new File(uri.getPath()));
                        useredtImg.setImageBitmap(getBitmapFormUri(this, photoUri));
                        // The image is decoded a second time because compressImage recycles the
                        // bitmap it receives, and the copy shown in useredtImg must stay usable.
                        uploadImg(compressImage(getBitmapFormUri(this, photoUri)));
                    } else {
                        useredtImg.setImageBitmap(getBitmapFormUri(this, uri));
                        uploadImg(compressImage(getBitmapFormUri(this, uri)));
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void uploadImg(File file) {
        // compressImage returns null when writing the file fails, which ends here with a failure
        // toast and no request.
        if (file == null) {
            ToastUtil.show("头像上传失败");
            return;
        }
        System.out.println(file.getName() + "    " + file.getPath());
        // Sends the file as a multipart form part named "image" with its file name; the response
        // is taken to be the avatar URL string.
        MultipartBody.Part uploadImg = MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));

        Engine.getRxJavaApi(this)
                .uploadImg(uploadImg)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(url -> {
                    // Assigned before the check, so an empty reply also clears a URL from an
                    // earlier successful upload.
                    uploadImgUrl = url;
                    if (!uploadImgUrl.equals("")) {
                        ToastUtil.show("头像上传成功");
                        Glide.with(this).load(uploadImgUrl).into(useredtImg);
                    } else {
                        ToastUtil.show("头像上传失败");
                    }

                }, e -> CheckResposeMsg.showExceptionInfo(e));
    }



    //按比例缩小读取图片
    public static Bitmap getBitmapFormUri(Activity ac, Uri uri) throws FileNotFoundException, IOException {
        InputStream input = ac.getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;//optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        // With inJustDecodeBounds only the size is read, and the stream is consumed, which is why
        // it is closed and opened again below.
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;
        // A size of -1 means the data could not be decoded, and the caller receives null.
        if ((originalWidth == -1) || (originalHeight == -1))
            return null;
//图片分辨率以300x300为标准
        float hh = 300f;//这里设置高度为300f
        float ww = 300f;//这里设置宽度为300f
//缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        // The scale comes from the longer side. Example: 4000x3000 gives be = (int)(4000 / 300) =
        // 13; the decoder rounds inSampleSize down to a power of two, 8, producing about 500x375.
        if (originalWidth > originalHeight && originalWidth > ww) {
//如果宽度大的话根据宽度固定大小缩放
            be = (int) (originalWidth / ww);
        } else if (originalWidth < originalHeight && originalHeight > hh) {
//如果高度高的话根据高度固定大小缩放
            be = (int) (originalHeight / hh);
        } else if (originalWidth == originalHeight && originalHeight > hh) {
//宽高相等时根据高度固定大小缩放
            be = (int) (originalHeight / hh);
        }
        // Keeps the sample size at least 1, which means no downscaling.
        if (be <= 0)
            be = 1;
//比例压缩
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = be;//设置缩放比例
        bitmapOptions.inDither = true;//optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        input = ac.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();
        return bitmap;
    }


    public static File compressImage(Bitmap image) {
        Bitmap bitmap = image;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
//循环判断如果压缩后图片是否大于500kb,大于继续压缩
        while (baos.toByteArray().length / 1024 > 500) {
//重置baos即清空baos
            baos.reset();
//每次都减少10
            options -= 10;
//这里压缩options%，把压缩后的数据存放到baos中
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            long length = baos.toByteArray().length;
        }
//格式化时间，为图片命名
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String filename = format.format(date);
//以时间命名法 创建要创建的目录及图片
        File file = new File(Environment.getExternalStorageDirectory(), filename + ".png");
        try {
            FileOutputStream stream = new FileOutputStream(file);
//把压缩后的数据baos存放到FileOutputStream中
            try {
                stream.write(baos.toByteArray());
                stream.flush();
            } finally {
                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Returns null on a write failure instead of throwing; uploadImg checks for this.
            file = null;
        }
        // The input bitmap is recycled here, so callers must not draw it or use it afterwards.
        recycleBitmap(bitmap);
        return file;
    }

    public static void recycleBitmap(Bitmap... bitmaps) {
        // A null array is ignored, and null or already recycled entries are skipped, so repeated
        // calls on the same bitmap are harmless.
        if (bitmaps == null) {
            return;
        }
        for (Bitmap bm : bitmaps) {
            if (null != bm && !bm.isRecycled()) {
            bm.recycle();
        }
    }
}
}
