package cn.wz.smarthouse.Myview.PagerBottomTab;

/**
 * Builder of the colour mode (IMode.ColorMode); build finishes it.
 */
public interface IBuilderColor {
    void build();
}
