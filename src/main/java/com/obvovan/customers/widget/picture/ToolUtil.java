package com.obvovan.customers.widget.picture;

/**
 * ToolUtil
 * 类型转换工具
 */
public class ToolUtil {

    /**
     * @return obj as clazz, or null when obj is null or of another type
     */
    public static <T> T cast(Object obj, Class<T> clazz) {
        return clazz.isInstance(obj) ? clazz.cast(obj) : null;
    }
}
