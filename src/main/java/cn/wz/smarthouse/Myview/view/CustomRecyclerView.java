/*
 * A RecyclerView subclass that adds nothing: both constructors only pass their arguments on to
 * RecyclerView's.
 */
package cn.wz.smarthouse.Myview.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 场景列表所用的 RecyclerView。
 */
public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
