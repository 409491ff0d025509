/*
 * Full-screen dialog with a title, a text field and two buttons. The setters store texts, the
 * title style and the listeners in fields, and onCreate copies whatever has been set onto the
 * views. Confirm passes the trimmed field text to the yes listener and cancel calls the no
 * listener; neither button dismisses the dialog here.
 */
package cn.wz.smarthouse.Myview.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.wz.smarthouse.R;

/**
 * 输入框对话框：标题、一个输入框、确定和取消。确定把输入的文字交给监听器。
 * The setters may be called before show(); their values are put on the views when the dialog is
 * created.
 */
public class EditDialog extends Dialog {
    private Button yes;
    private Button no;
    private TextView title;
    private EditText edit;
    private String yesStr, noStr;//确定和取消按钮的字符串
    private String titleStr, hintText, edtText;
    /**
     * Used only together with titleStr; both stay 0 unless setTitleTxtStyle is called.
     */
    private int titleSize, titleColor;
    private onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器
    private onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器

    public EditDialog(Context context) {
        super(context, R.style.custom_dialog_style);
    }

    /**
     * 设置取消按钮的显示内容和监听
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        setCanceledOnTouchOutside(false);
        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        title = (TextView) findViewById(R.id.edit_title);
        edit = (EditText) findViewById(R.id.edit_text);
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
        if (titleStr != null) {
            title.setText(titleStr);
            // setTextSize with a plain number takes sp, so a size of 16 means 16 sp.
            title.setTextSize(titleSize);
            title.setTextColor(titleColor);
        }
        if (hintText != null) {
            edit.setHint(hintText);
        }
        if (edtText != null) {
            edit.setText(edtText);
            // Puts the cursor after the preset text, so a five-letter name leaves it after the
            // fifth character.
            edit.setSelection(edtText.length());
        }
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    // Surrounding spaces are removed, so input made only of spaces reaches the
                    // listener as an empty string.
                    yesOnclickListener.onYesClick(edit.getText().toString().trim());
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
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * 设置标题文字、字号（sp）和颜色
     */
    public void setTitleTxtStyle(String str, int size, int color) {
        // Takes effect only if called before the dialog is created, because onCreate is the only
        // place these fields are read.
        titleStr = str;
        titleSize = size;
        titleColor = color;
    }

    /**
     * 设置输入框的提示文字
     */
    public void setEditHintText(String hintTextStr) {
        // Read only in onCreate, so it must be set before the first show().
        hintText = hintTextStr;
    }

    /**
     * 设置输入框的文字（对话框显示后也可设置）
     */
    public void setEditText(String edtTextStr) {
        edtText = edtTextStr;
        // Before onCreate, edit is still null, so only the stored copy is set and onCreate applies
        // it later; afterwards the field is updated at once.
        if (edit != null) {
            edit.setText(edtTextStr);
        }
    }

    /**
     * 设置Dialog确定按钮的回调
     */
    public interface onYesOnclickListener {
        void onYesClick(String text);
    }

    /**
     * 设置Dialog取消按钮的回调
     */
    public interface onNoOnclickListener {
        void onNoClick();
    }
}
