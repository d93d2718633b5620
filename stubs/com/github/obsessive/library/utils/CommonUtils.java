// Stand-in for the obsessive library's CommonUtils: the two string helpers the app calls.
package com.github.obsessive.library.utils;

public class CommonUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Turns every backslash-u escape (a backslash, 'u' and four hex digits) into its character;
     * any other text is kept as it is.
     */
    public static String decodeUnicodeStr(String str) {
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(str.length());
        int i = 0;
        while (i < str.length()) {
            char c = str.charAt(i);
            if (c == '\\' && i + 5 < str.length() && str.charAt(i + 1) == 'u' && isHex(str, i + 2)) {
                sb.append((char) Integer.parseInt(str.substring(i + 2, i + 6), 16));
                i += 6;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    private static boolean isHex(String str, int start) {
        for (int i = start; i < start + 4; i++) {
            if (Character.digit(str.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
