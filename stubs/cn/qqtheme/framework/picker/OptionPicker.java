/*
 * Stand-in for OptionPicker of the qqtheme AndroidPicker library (cn.qqtheme.framework.picker): a
 * dialog at the bottom of the screen listing the given options, with a cancel and a confirm button.
 * A tap on an option selects it (its row is shaded with the shadow colour); confirm calls
 * OnOptionPickListener.onOptionPicked(index, item) with the selected option and closes the dialog.
 * Only the members the app calls.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each show() builds a new bottom dialog from the values the setters stored, and does nothing when
 * there are no options. The chosen index is kept in a one-element array shared by the row adapter,
 * the tap handler and the confirm button, so a tap repaints the rows and confirm reports that
 * index.
 */
public class OptionPicker {

    /** With cycling on, the options repeat this many times so the list can be scrolled round. */
    private static final int CYCLE_REPEAT = 100;

    private final Activity activity;
    private final List<String> items;
    private boolean canceledOnTouchOutside = true;
    private float dividerRatio = 0;
    private int shadowColor = 0xFFBBBBBB;
    private int shadowAlpha = 100;
    private int selectedIndex = 0;
    private boolean cycleDisable = false;
    private int textSize = 16;
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, List<String> items) {
        this.activity = activity;
        this.items = new ArrayList<>(items);
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /** How much of the row width the dividers leave out (0 = full width, 0.5 = half), split evenly on both sides. */
    public void setDividerRatio(float ratio) {
        this.dividerRatio = Math.max(0, Math.min(1, ratio));
    }

    /** Colour and alpha (0-255) of the shade on the selected row. */
    public void setShadowColor(int color, int alpha) {
        this.shadowColor = color;
        this.shadowAlpha = alpha;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** Text size of the options, in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    public void show() {
        if (items.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final int[] selected = {Math.max(0, Math.min(items.size() - 1, selectedIndex))};

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = headerButton("取消");
        TextView submit = headerButton("确定");
        View space = new View(activity);
        header.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        header.addView(space, new LinearLayout.LayoutParams(0, dp(44), 1));
        header.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        root.addView(header);
        View line = new View(activity);
        line.setBackgroundColor(0xFFDDDDDD);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        // Cycling is imitated by repeating the options CYCLE_REPEAT times and starting in the
        // middle copy, so the list ends after 100 rounds, unlike the library's endless wheel; for
        // example, 3 options give 300 rows and open near row 150.
        final int count = cycleDisable ? items.size() : items.size() * CYCLE_REPEAT;
        final ListView listView = new ListView(activity);
        int inset = (int) (activity.getResources().getDisplayMetrics().widthPixels * dividerRatio / 2);
        listView.setDivider(new InsetDrawable(new ColorDrawable(0xFFDDDDDD), inset, 0, inset, 0));
        listView.setDividerHeight(1);
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public Object getItem(int position) {
                return items.get(position % items.size());
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
                int index = position % items.size();
                textView.setText(items.get(index));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                textView.setMinHeight(dp(40));
                textView.setTextColor(index == selected[0] ? Color.BLACK : Color.GRAY);
                textView.setBackgroundColor(index == selected[0]
                        ? Color.argb(shadowAlpha, Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor))
                        : Color.TRANSPARENT);
                return textView;
            }
        };
        listView.setAdapter(adapter);
        // Only a tap selects here; scrolling changes nothing, unlike the library's wheel, where
        // the option scrolled to the centre is the selection.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected[0] = position % items.size();
                adapter.notifyDataSetChanged();
            }
        });
        int first = cycleDisable ? selected[0] : items.size() * (CYCLE_REPEAT / 2) + selected[0];
        // Put the selected option in the middle row of the five shown.
        listView.setSelection(Math.max(0, first - 2));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40) * 5 + 4));

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (onOptionPickListener != null) {
                onOptionPickListener.onOptionPicked(selected[0], items.get(selected[0]));
            }
        });

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView headerButton(String text) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(0xFF0288CE);
        button.setPadding(dp(16), 0, dp(16), 0);
        return button;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
