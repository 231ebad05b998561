package kd.bos.openapi.common.util;

import java.sql.Date;
import java.sql.Timestamp;

public class DataUtil {

    /**
     * Reads "yyyy-MM-dd HH:mm:ss", the date format the library writes, or a plain "yyyy-MM-dd". Empty text gives
     * null; other text throws IllegalArgumentException.
     */
    public static Timestamp t(String text) {
        if (StringUtil.isEmpty(text)) {
            return null;
        }
        if (text.length() <= "yyyy-MM-dd".length()) {
            return new Timestamp(Date.valueOf(text).getTime());
        }
        return Timestamp.valueOf(text);
    }
}
