/*
 * Thin static wrappers over TextUtils for emptiness and equality checks on text, including the
 * content of an EditText.
 */
package cn.wz.smarthouse.util;

import android.text.TextUtils;
import android.widget.EditText;

public class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static boolean isEmpty(EditText editText) {
        // Trimming first means a field holding only spaces counts as empty.
        return isEmpty(editText.getText().toString().trim());
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        // Null-safe: two nulls are equal, and null differs from any non-null text.
        return TextUtils.equals(a, b);
    }

    public static boolean isNotEqual(CharSequence a, CharSequence b) {
        return !isEqual(a, b);
    }
}
