/*
 * Full-screen dialog whose six picture views each report a number to the item listener, their
 * position in PICS plus one, and whose close view calls the close listener; the dialog dismisses
 * nothing itself.
 */
package cn.wz.smarthouse.Myview.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.wz.smarthouse.R;

/**
 * 选择场景图片对话框：六张图，点一张把它的编号（1 到 6）交给监听器。
 */
public class ChooseScenePicDialog extends Dialog {
    /**
     * Order matters: the view at position i reports i + 1, so scene_pic_1 gives 1 and scene_pic_6
     * gives 6.
     */
    private static final int[] PICS = {R.id.scene_pic_1, R.id.scene_pic_2, R.id.scene_pic_3,
            R.id.scene_pic_4, R.id.scene_pic_5, R.id.scene_pic_6};
    private onItemClickListener onItemClickListener;
    private onItemCloseListener onItemCloseListener;

    public ChooseScenePicDialog(Context context) {
        super(context, R.style.custom_dialog_style);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemCloseListener(onItemCloseListener onItemCloseListener) {
        this.onItemCloseListener = onItemCloseListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_scene_pic);
        for (int i = 0; i < PICS.length; i++) {
            // Final copy for each pass, since the lambda cannot capture the changing loop counter.
            final int type = i + 1;
            findViewById(PICS[i]).setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(type);
                }
            });
        }
        findViewById(R.id.close).setOnClickListener(v -> {
            if (onItemCloseListener != null) {
                onItemCloseListener.onClose();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // After super.show(), widens the window to the whole screen and drops the decor padding.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    public interface onItemClickListener {
        void onItemClick(int type);
    }

    public interface onItemCloseListener {
        void onClose();
    }
}
