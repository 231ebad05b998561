/*
 * Converts between objects and JSON text with either Jackson or fastjson, chosen on each call from
 * the current tenant's openapi.jsonClass setting. Only the value "jackson" selects Jackson; the
 * default is fastjson. The fastjson branch of toJson goes through JsonUtil, so its Long and date
 * rules apply there.
 */
package kd.bos.openapi.common.util;

import com.alibaba.fastjson.JSON;

public class OpenJsonUtil {

    private static final String JSON_CLASS = "openapi.jsonClass";
    private static final String JSON_FORMAT = "openapi.jsonFormat";

    private static final String JACKSON = "jackson";

    private static boolean isFormat() {
        // Pretty printing stays on unless the setting is something other than exactly "true", and
        // the setting is read again on every call.
        return "true".equals(McConfigUtil.getPropertyByCurrTenant(JSON_FORMAT, "true"));
    }

    private static boolean isJackson() {
        return JACKSON.equals(McConfigUtil.getPropertyByCurrTenant(JSON_CLASS,"fastjson"));
    }

    public static String toJson(Object resultData) {

        String json = null;

        if (isJackson()) {
            if (isFormat()) {
                json = JacksonUtil.writeValueAsPrettyString(resultData);
            } else {
                json = JacksonUtil.writeValueAsString(resultData);
            }

        } else {
            if (isFormat()) {
                json = JsonUtil.format(resultData);
            } else {
                json = JsonUtil.toJsonString(resultData);
            }
        }

        return json;
    }

    public static Object fromJson(String json) {

        if (isJackson()) {
            return JacksonUtil.readValue(json,Object.class);
        } else {
            return JSON.parseObject(json);
        }

    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (isJackson()) {
            return JacksonUtil.readValue(json,clazz);
        } else {
            return JSON.parseObject(json,clazz);
        }
    }

}
