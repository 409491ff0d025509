/*
 * Opens the system image picker and turns the Uri it returns into a file path. A file Uri gives
 * its own path, and any other Uri is looked up through the content resolver for the media DATA
 * column.
 */
package cn.wz.smarthouse.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 从相册选图片，并取得所选图片的文件路径。
 */
public class PhotoUtil {

    private PhotoUtil() {
    }

    /**
     * 打开相册；选中的图片在 onActivityResult(requestCode) 中返回
     */
    public static void openPic(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 图片 Uri 对应的文件路径（file: 的路径，或 content: 在媒体库中的 _data）；找不到时为 null
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // Try-with-resources closes the cursor. A null cursor from query is skipped by the
        // statement and by the check below, and the method ends in null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is read, and getColumnIndexOrThrow throws if the provider has
                // no DATA column.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }
        return null;
    }
}
