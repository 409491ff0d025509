/*
 * Full-screen yes/no dialog: the question text comes from the constructor or from settitle, and
 * each button calls its own listener if one is set; the dialog does not dismiss itself.
 */
package cn.wz.smarthouse.Myview.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.wz.smarthouse.R;

/**
 * 是/否对话框：问一个问题（如“开关机键是否有响应？”），是和否各有回调。标题在显示后也可改。
 */
public class ShowBtnDialog extends Dialog {
    private Button yes;
    private Button no;
    private TextView title;
    /**
     * Kept so that a title set before creation can be applied in onCreate.
     */
    private String titleStr;
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;

    public ShowBtnDialog(Context context, String titleStr) {
        super(context, R.style.custom_dialog_style);
        this.titleStr = titleStr;
    }

    public void setNoOnclickListener(onNoOnclickListener onNoOnclickListener) {
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener onYesOnclickListener) {
        this.yesOnclickListener = onYesOnclickListener;
    }

    /**
     * 设置问题文字
     */
    public void settitle(String str) {
        titleStr = str;
        // title is null until onCreate, so earlier calls only store the text.
        if (title != null) {
            title.setText(str);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_btn);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        title = (TextView) findViewById(R.id.show_title);
        title.setText(titleStr);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the button does nothing.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // After super.show(), makes the window fill the screen with no decor padding.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
