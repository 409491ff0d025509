/*
 * Stand-in for RxPermissionsFragment of the tbruyelle RxPermissions library (rxpermissions2): the
 * headless fragment RxPermissions adds to the activity so that it can call requestPermissions and
 * receive onRequestPermissionsResult. Internal to RxPermissions.
 */
package com.tbruyelle.rxpermissions2;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;

public class RxPermissionsFragment extends Fragment {

    interface ResultListener {
        void onResult(boolean granted);
    }

    private final SparseArray<ResultListener> mListeners = new SparseArray<>();
    private int mNextRequestCode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @TargetApi(Build.VERSION_CODES.M)
    void request(String[] permissions, ResultListener listener) {
        // Request codes must fit in the low 8 bits for fragments.
        int requestCode = mNextRequestCode;
        mNextRequestCode = mNextRequestCode % 255 + 1;
        mListeners.put(requestCode, listener);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ResultListener listener = mListeners.get(requestCode);
        if (listener == null) {
            return;
        }
        mListeners.remove(requestCode);
        // An empty result means the request was interrupted, which counts as not granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        listener.onResult(granted);
    }
}
