package com.mi.milink.sdk.util;

import java.util.List;

public class CommonUtils {

    /**
     * Joins the items' strings with the separator; a null list gives "null".
     */
    public static String join(List<?> list, String separator) {
        if (list == null) {
            return "null";
        }
        StringBuilder str = new StringBuilder();
        // There is no separator before the first item, so an empty list gives "".
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                str.append(separator);
            }
            str.append(list.get(i));
        }
        return str.toString();
    }
}
