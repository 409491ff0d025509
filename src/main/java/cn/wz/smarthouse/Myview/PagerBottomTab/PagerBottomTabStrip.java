/*
 * Builds a row of equal-width tabs, one per page of a ViewPager's adapter, each with an icon, the
 * page title and a hidden round message badge, and keeps their look in step with the current page.
 * Call builder(pager) first, then DefaultMode() or ColorMode(), and finish with build(). The mode
 * call sets colorMode, and the builder's setters write straight into this strip's fields, which
 * buildTabs then reads. Tapping a tab moves the pager, and a page-change listener registered by
 * buildTabs calls select, so the current tab gets the selected text colour and either the selected
 * icon or a tint.
 */
package cn.wz.smarthouse.Myview.PagerBottomTab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部标签栏：与一个 ViewPager 绑定，每页一个标签（图标加页标题），点标签换页；
 * 当前页用选中图标和选中文字颜色显示。标签右上角可显示消息数。
 * builder(pager).DefaultMode() sets two icon sets (normal and selected); ColorMode() uses the
 * normal icons tinted with the text colours.
 */
public class PagerBottomTabStrip extends LinearLayout implements IMode {
    private ViewPager pager;
    /**
     * The four lists run in parallel, indexed by tab position, and buildTabs refills all of them
     * together; messageNumbers holds each tab's badge count, starting at 0.
     */
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    private final List<TextView> messages = new ArrayList<>();
    private final List<Integer> messageNumbers = new ArrayList<>();
    private int background;
    private int[] normalIcons;
    private int[] clickIcons;
    /**
     * Title size in sp; these defaults apply when a builder setter is not called.
     */
    private int textSize = 12;
    private int textColor = Color.GRAY;
    private int clickTextColor = Color.BLACK;
    private int messageBackgroundColor = Color.RED;
    private int messageTextColor = Color.WHITE;
    /**
     * Vertical padding of each tab in dp, converted by dp() when the tabs are built.
     */
    private int padding;
    /**
     * Set by DefaultMode or ColorMode; when true, select tints the icons instead of swapping in
     * clickIcons.
     */
    private boolean colorMode;

    public PagerBottomTabStrip(Context context) {
        this(context, null);
    }

    public PagerBottomTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public IMode builder(ViewPager pager) {
        this.pager = pager;
        return this;
    }

    @Override
    public IBuilderDefault DefaultMode() {
        colorMode = false;
        return new DefaultBuilder();
    }

    @Override
    public IBuilderColor ColorMode() {
        colorMode = true;
        // The colour builder's build() is buildTabs itself, so colour mode uses the defaults or
        // any values already set through a DefaultBuilder.
        return this::buildTabs;
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Goes straight to the pager, so builder(pager) must have been called first.
        pager.addOnPageChangeListener(listener);
    }

    /**
     * 设置某个标签的消息数（0 及以下不显示）
     */
    public void setMessageNumber(int index, int number) {
        // index must be a built tab; the raw count is stored, so 150 shows as 99+, a value of 0 or
        // below hides the badge, and later additions start from the true number.
        messageNumbers.set(index, number);
        TextView message = messages.get(index);
        message.setText(number > 99 ? "99+" : String.valueOf(number));
        message.setVisibility(number > 0 ? VISIBLE : GONE);
    }

    /**
     * 给某个标签的消息数加上 number（可为负）
     */
    public void addMessageNumber(int index, int number) {
        // Example: a count of 3 plus -5 gives -2, which hides the badge while the stored value
        // stays -2.
        setMessageNumber(index, messageNumbers.get(index) + number);
    }

    private void buildTabs() {
        // Clearing the views and lists first lets build be called again without leaving stale tabs
        // behind.
        removeAllViews();
        icons.clear();
        titles.clear();
        messages.clear();
        messageNumbers.clear();
        if (background != 0) {
            setBackgroundResource(background);
        }
        // With no adapter there are no tabs, so getAdapter inside the loop is only reached when it
        // is non-null.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            // Final copy of the counter so each click listener keeps its own position.
            final int index = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, dp(padding), 0, dp(padding));
            // false jumps to the page without the scroll animation.
            tab.setOnClickListener(v -> pager.setCurrentItem(index, false));

            FrameLayout iconBox = new FrameLayout(getContext());
            ImageView icon = new ImageView(getContext());
            // The 24 by 24 dp icon sits centred in a 36 by 26 dp box, which leaves room for the
            // badge pinned at the top right.
            iconBox.addView(icon, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER));
            TextView message = new TextView(getContext());
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            message.setTextColor(messageTextColor);
            message.setGravity(Gravity.CENTER);
            message.setMinWidth(dp(14));
            message.setPadding(dp(3), 0, dp(3), 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(messageBackgroundColor);
            // The corner radius is half the 14 dp badge height, so the badge is a pill that widens
            // with longer text.
            badge.setCornerRadius(dp(7));
            message.setBackgroundDrawable(badge);
            message.setVisibility(GONE);
            iconBox.addView(message, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(14), Gravity.TOP | Gravity.RIGHT));
            tab.addView(iconBox, new LayoutParams(dp(36), dp(26)));

            TextView title = new TextView(getContext());
            title.setText(pager.getAdapter().getPageTitle(i));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            // Zero width with weight 1 gives every tab an equal share of the strip's width.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            icons.add(icon);
            titles.add(title);
            messages.add(message);
            messageNumbers.add(0);
        }
        // Keeps the tabs in step when the page changes, whether by swipe or by a tab click.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the page the pager already shows, since no page-selected event arrives for it.
        select(pager.getCurrentItem());
    }

    /**
     * Every tab gets the selected or normal text colour; in default mode the selected tab takes
     * clickIcons, falling back to normalIcons when none are set, and in colour mode all tabs use
     * normalIcons tinted with that colour.
     */
    private void select(int position) {
        for (int i = 0; i < icons.size(); i++) {
            boolean selected = i == position;
            int color = selected ? clickTextColor : textColor;
            titles.get(i).setTextColor(color);
            int[] set = selected && !colorMode && clickIcons != null ? clickIcons : normalIcons;
            // If the icon array is shorter than the tab count, the extra tabs get no image.
            if (set != null && i < set.length) {
                icons.get(i).setImageResource(set[i]);
            }
            if (colorMode) {
                // SRC_IN keeps the icon's shape and replaces its colours with the text colour.
                icons.get(i).setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    private int dp(int value) {
        // Converts dp to pixels for this screen, and the cast drops the fraction: 7 dp at density
        // 1.5 gives 10.5, which becomes 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Each setter stores its value in the outer strip's fields and returns itself for chaining;
     * build() draws the tabs.
     */
    private class DefaultBuilder implements IBuilderDefault {
        @Override
        public IBuilderDefault TabBackground(int Drawable) {
            background = Drawable;
            return this;
        }

        @Override
        public IBuilderDefault TabIcon(int[] NormalIcons) {
            normalIcons = NormalIcons;
            return this;
        }

        @Override
        public IBuilderDefault TabClickIcon(int[] ClickIcons) {
            clickIcons = ClickIcons;
            return this;
        }

        @Override
        public IBuilderDefault TabTextSize(int TextSize) {
            textSize = TextSize;
            return this;
        }

        @Override
        public IBuilderDefault TabTextColor(int color) {
            textColor = color;
            return this;
        }

        @Override
        public IBuilderDefault TabClickTextColor(int color1) {
            clickTextColor = color1;
            return this;
        }

        @Override
        public IBuilderDefault TabMessageBackgroundColor(int color2) {
            messageBackgroundColor = color2;
            return this;
        }

        @Override
        public IBuilderDefault TabMessageTextColor(int color3) {
            messageTextColor = color3;
            return this;
        }

        @Override
        public IBuilderDefault TabPadding(int Padding) {
            padding = Padding;
            return this;
        }

        @Override
        public void build() {
            buildTabs();
        }
    }
}
