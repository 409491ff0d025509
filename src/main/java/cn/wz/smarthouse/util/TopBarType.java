/*
 * Enumerates the top bar kinds: none, a title bar or a toolbar.
 */
package cn.wz.smarthouse.util;

public enum TopBarType {
    None, TitleBar, Toolbar
}
