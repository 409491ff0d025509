/*
 * Keeps a confirm dialog's button labels, title and message styles and click callbacks in fields,
 * and applies them to the views once in onCreate. Setter calls made after the dialog has been
 * created change the fields but not the views already shown. Each button reads its listener field
 * only when it is clicked. show lets the base class create and show the window, then stretches the
 * window over the whole screen.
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
 * 提示对话框：标题、提示文字、确定和取消。
 * The setters may be called before show(); their values are put on the views when the dialog is
 * created.
 */
public class ShowDialog extends Dialog {
    protected Button yes;
    protected Button no;
    private TextView title;
    private TextView info;
    private String yesStr, noStr;//确定和取消按钮的字符串
    private String titleStr, infoStr;
    private int titleSize, titleColor, infoSize, infoColor;
    private onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器
    private onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器

    /**
     * Every instance uses the custom_dialog_style theme, because no constructor takes another
     * theme.
     */
    public ShowDialog(Context context) {
        super(context, R.style.custom_dialog_style);
    }

    /**
     * 设置取消按钮的显示内容和监听
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        // A null label keeps any earlier label, so the layout's own text stays when none was ever
        // given. The listener is always replaced, even by null, which leaves that button doing
        // nothing.
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    /**
     * 设置确定按钮的显示内容和监听
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    /**
     * 设置标题文字、字号（sp）和颜色
     */
    public void setTitleTxtStyle(String str, int size, int color) {
        // The size goes to setTextSize, which reads it as sp. The color must be a full ARGB value,
        // since 0 would draw invisible text.
        titleStr = str;
        titleSize = size;
        titleColor = color;
    }

    /**
     * 设置提示文字、字号（sp）和颜色
     */
    public void setInfoTxtStyle(String str, int size, int color) {
        infoStr = str;
        infoSize = size;
        infoColor = color;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show);
        // Only a touch outside is ignored; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
        // yes and no are protected, so a subclass can restyle them after calling super.onCreate.
        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        title = (TextView) findViewById(R.id.show_title);
        info = (TextView) findViewById(R.id.show_info);
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
        // Size and color are applied only together with a non-null text, so a style without a text
        // leaves the layout's defaults.
        if (titleStr != null) {
            title.setText(titleStr);
            title.setTextSize(titleSize);
            title.setTextColor(titleColor);
        }
        if (infoStr != null) {
            info.setText(infoStr);
            info.setTextSize(infoSize);
            info.setTextColor(infoColor);
        }
        // Neither button dismisses the dialog, so the callback must call dismiss itself if it
        // should close.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // The window is changed after super.show, once it exists and holds the content.
        // MATCH_PARENT on both sides plus zero decor padding makes the layout cover the screen
        // edge to edge.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * 设置Dialog确定按钮的回调
     */
    public interface onYesOnclickListener {
        void onYesClick();
    }

    /**
     * 设置Dialog取消按钮的回调
     */
    public interface onNoOnclickListener {
        void onNoClick();
    }
}
