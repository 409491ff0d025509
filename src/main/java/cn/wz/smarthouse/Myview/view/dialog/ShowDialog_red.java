/*
 * Reuses ShowDialog unchanged and only turns the confirm label red.
 */
package cn.wz.smarthouse.Myview.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

/**
 * 危险操作（删除）的提示对话框：同 ShowDialog，确定按钮为红字。
 */
public class ShowDialog_red extends ShowDialog {

    public ShowDialog_red(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run after super.onCreate, because that call is what finds yes; before it the field
        // is still null.
        super.onCreate(savedInstanceState);
        yes.setTextColor(Color.RED);
    }
}
