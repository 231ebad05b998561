/*
 * Serializes objects to JSON with fastjson using one shared configuration built when the class
 * loads, and parses JSON back. The static block fixes how Long, long, Date and Timestamp values
 * are written. toJsonString adds a fixed set of serializer features on top of the caller's, and
 * format and toStringBySortField are presets of it. parseObject and isJsonString work without that
 * configuration.
 */
package kd.bos.openapi.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONValidator;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.SimpleDateFormatSerializer;
import com.alibaba.fastjson.serializer.ToStringSerializer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumSet;

/**
 * json 处理类
 */
@SuppressWarnings("ConstantConditions")
public class JsonUtil {

    /**
     * Shared by every toJsonString call; Long and long values are written as strings.
     */
    private static SerializeConfig serializeConfig = new SerializeConfig();
    static {
        //统一Long序列化为String
        serializeConfig.put(Long.class, ToStringSerializer.instance);
        serializeConfig.put(Long.TYPE, ToStringSerializer.instance);
        // The date pattern comes from the api.datesdf system property, read once when the class
        // loads, so later changes to it are not seen.
        String mDateFormat = McConfigUtil.getPropertyGlobal("api.datesdf", String.class,"yyyy-MM-dd HH:mm:ss");
        serializeConfig.put(Date.class, new SimpleDateFormatSerializer(mDateFormat));
        serializeConfig.put(Timestamp.class, new SimpleDateFormatSerializer(mDateFormat));
    }

    private JsonUtil() {

    }

    @Deprecated
    public static String format(Object obj) {

        return toJsonString(obj, SerializerFeature.PrettyFormat);
    }

    @Deprecated
    public static String toJsonString(Object obj, SerializerFeature... features) {
        EnumSet<SerializerFeature> featureSet;
        // EnumSet.copyOf fails on an empty collection, so the no-features case needs its own empty
        // set.
        if (features == null || features.length == 0) {
            featureSet = EnumSet.noneOf(SerializerFeature.class);
        } else {
            featureSet = EnumSet.copyOf(Arrays.asList(features));
        }
        // These four features are added whatever the caller passed, so null map values are always
        // written and circular-reference detection is always off.
        featureSet.add(SerializerFeature.WriteMapNullValue);
        featureSet.add(SerializerFeature.WriteDateUseDateFormat);
        //关闭循环引用检测，不输出$ref引用结构
        featureSet.add(SerializerFeature.DisableCircularReferenceDetect);
        //使BigDecimal不使用科学计数法
        featureSet.add(SerializerFeature.WriteBigDecimalAsPlain);
        return JSON.toJSONString(obj, serializeConfig, featureSet.toArray(new SerializerFeature[0]));
    }

    @Deprecated
    public static String toStringBySortField(Object obj) {
        return toJsonString(obj, SerializerFeature.SortField,SerializerFeature.MapSortField);
    }

    @Deprecated
    public static Object parseJson(String jsonStr) {
        return JSON.parse(jsonStr, Feature.OrderedField);
    }


    public static Object toJSON(Object obj) {
        return JSON.toJSON(obj);
    }

    public static <T> T parseObject(Object obj, Type type,Feature... features) {
        if(obj == null){
            return null;
        }

        // Converts by round-tripping through a JSON string made with fastjson defaults rather than
        // serializeConfig, so Long values stay numeric along the way.
        String json = JSON.toJSONString(obj);

        return JSON.parseObject(json, type, features);
    }

    public static boolean isJsonString(String str, boolean supportMultiValue) {
        // A null string counts as valid JSON here.
        if (str == null) {
            return true;
        }


        try (JSONValidator validator = JSONValidator.fromUtf8(str.getBytes(StandardCharsets.UTF_8))) {
            // With multi-value support, several top-level values one after another pass
            // validation.
            validator.setSupportMultiValue(supportMultiValue);
            return validator.validate();
        } catch (IOException e) {
            return false;
        }
    }

}
