/*
 * Static null-safe emptiness checks over one or more collections. isNotEmpty is the exact negation
 * of isEmpty, so the two agree on every input.
 */
package cn.wz.smarthouse.util;

import java.util.Collection;

public class CollectionUtil {

    private CollectionUtil() {
    }

    /**
     * 判断Collection是否为空
     *
     * @param collection        给定的Collection
     * @param otherCollections  其他集合
     * @return 任一Collection为null或没有内容返回true，否则返回false
     */
    public static boolean isEmpty(Collection collection, Collection... otherCollections) {
        if (collection == null || collection.isEmpty()) {
            return true;
        }
        // Stops at the first null or empty collection. With no extra arguments the varargs array
        // is empty and only the first collection decides. For example, isEmpty([1], []) returns
        // true.
        for (Collection other : otherCollections) {
            if (other == null || other.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断Collection是否不为空
     *
     * @param collection        给定的Collection
     * @param otherCollections  其他集合
     * @return 所有Collection都不为null并且有内容返回true，否则返回false
     */
    public static boolean isNotEmpty(Collection collection, Collection... otherCollections) {
        return !isEmpty(collection, otherCollections);
    }

}
