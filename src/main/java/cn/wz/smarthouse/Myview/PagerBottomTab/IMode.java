/*
 * Chooses between a color-mode and a default-mode tab builder.
 */
package cn.wz.smarthouse.Myview.PagerBottomTab;

public interface IMode {
    IBuilderColor ColorMode();
    IBuilderDefault DefaultMode();
}
