/*
 * Declares a chained builder for a bottom tab bar's default style (background, normal and clicked
 * icons, text size and colors, message badge colors and padding), applied by build.
 */
package cn.wz.smarthouse.Myview.PagerBottomTab;

public interface IBuilderDefault {
    IBuilderDefault TabBackground(int Drawable);
    IBuilderDefault TabIcon(int[] NormalIcons);
    IBuilderDefault TabClickIcon(int[]ClickIcons);
    IBuilderDefault TabTextSize(int TextSize);
    IBuilderDefault TabTextColor(int color);
    IBuilderDefault TabClickTextColor(int color1);
    IBuilderDefault TabMessageBackgroundColor(int color2);
    IBuilderDefault TabMessageTextColor(int color3);
    IBuilderDefault TabPadding(int Padding);
    void build();
}
