/*
 * Null-tolerant string helpers; null and "" both count as empty.
 */
package kd.bos.openapi.common.util;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Puts pad count times before str.
     */
    public static String strLeftPad(String str, String pad, int count) {
        // Repeats pad count times and then appends str. A count of zero or less returns str
        // unchanged, and strLeftPad("", "   ", 2) gives six spaces.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(pad);
        }
        return sb.append(str).toString();
    }
}
