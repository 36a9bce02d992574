/*
 * Treats null, empty and space-only strings alike as having no text.
 */
package com.dorravan.map.addressbook.uitl;

public class StringUtil {
    public static boolean stringNotNull(String s) {
        return s != null && s.trim().length() > 0;
    }
}
