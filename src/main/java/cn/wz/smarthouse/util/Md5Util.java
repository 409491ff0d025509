/*
 * Computes a 32-character hex MD5 digest over one or more strings, fed in order to a single
 * MessageDigest. Null or empty parts are skipped, and input in which every part is empty is
 * rejected.
 */
package cn.wz.smarthouse.util;

import android.text.TextUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Md5加密帮助类
 */
@SuppressWarnings("unused")
public class Md5Util {
    private Md5Util() {
    }

    /**
     * md5加密
     */
    public static String md5(String... content) {
        if (content == null || content.length == 0) {
            throw new RuntimeException("请输入需要加密的字符串!");
        }

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            boolean isEmpty = true;
            for (String item : content) {
                if (TextUtils.isEmpty(item)) continue;
                isEmpty = false;
                // The parts are hashed as one stream, so md5("ab", "c") equals md5("abc").
                // getBytes uses the platform default charset.
                messageDigest.update(item.getBytes());
            }
            if (isEmpty) throw new RuntimeException("请输入需要加密的字符串!");
            // Padded to 32 hex characters, as BigInteger drops a digest's leading zeros.
            return String.format("%032x", new BigInteger(1, messageDigest.digest()));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this checked exception is only wrapped, not
            // handled.
            throw new RuntimeException(e);
        }
    }
}
