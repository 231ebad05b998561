package kd.bos.openapi.common.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.text.SimpleDateFormat;
import java.util.Date;

import kd.bos.openapi.common.jackson.dser.CustomDateDeserializer;

/**
 * Jackson path of OpenJsonUtil. Dates are written in the api.datesdf format, as JsonUtil writes them, and read
 * through CustomDateDeserializer; checked exceptions become OpenApiException through LambdaUtil.wrap.
 */
public class JacksonUtil {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    static {
        MAPPER.registerModule(new SimpleModule().addDeserializer(Date.class, CustomDateDeserializer.instance));
        MAPPER.setDateFormat(new SimpleDateFormat(McConfigUtil.getPropertyGlobal("api.datesdf", String.class, "yyyy-MM-dd HH:mm:ss")));
    }

    public static String writeValueAsString(Object obj) {
        return LambdaUtil.wrap(() -> MAPPER.writeValueAsString(obj));
    }

    public static String writeValueAsPrettyString(Object obj) {
        return LambdaUtil.wrap(() -> MAPPER.writerWithDefaultPrettyPrinter().writeValueAsString(obj));
    }

    public static <T> T readValue(String json, Class<T> clazz) {
        return LambdaUtil.wrap(() -> MAPPER.readValue(json, clazz));
    }
}
