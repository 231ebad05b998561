/*
 * Tests the JSON helpers. JsonUtil is checked for fastjson output and parsing: a long written as a
 * quoted string, a fixed date pattern, null values kept, sorted keys, tab-indented formatting, key
 * order kept on parse, bean conversion and a validity check. OpenJsonUtil is checked for picking
 * its engine per tenant from the system properties "<tenant>_openapi.jsonClass" and
 * "<tenant>_openapi.jsonFormat", with the tenant taken from the thread's RequestContext. restore
 * clears both properties and the context after each test, so one test's engine choice cannot leak
 * into the next.
 */
package kd.bos.openapi.common.util;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import kd.bos.context.RequestContext;
import kd.bos.openapi.common.exception.OpenApiException;

class JsonTest {

    /**
     * Holds a Long and a Date, so the expected output shows how each engine writes numbers and
     * dates.
     */
    public static class Bean {
        private Long id;
        private Date day;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Date getDay() {
            return day;
        }

        public void setDay(Date day) {
            this.day = day;
        }
    }

    /**
     * Timestamp.valueOf reads local time, so the expected date strings below match whatever the
     * JVM's zone is.
     */
    private static final Date DAY = Timestamp.valueOf("2024-01-05 10:20:30");

    @AfterEach
    void restore() {
        System.clearProperty("t1_openapi.jsonClass");
        System.clearProperty("t1_openapi.jsonFormat");
        RequestContext.set(null);
    }

    @Test
    void fastjson() {
        Map<String, Object> map = new LinkedHashMap<>();
        // A 17-digit value is larger than 2^53, and the expected output has it quoted as a string.
        map.put("b", 12345678901234567L);
        map.put("a", DAY);
        // The expected output keeps the null entry as "none":null instead of dropping it.
        map.put("none", null);
        assertEquals("{\"b\":\"12345678901234567\",\"a\":\"2024-01-05 10:20:30\",\"none\":null}", JsonUtil.toJsonString(map));
        Map<String, Object> unsorted = new HashMap<>();
        unsorted.put("q", 1);
        unsorted.put("c", 2);
        // HashMap iteration order is not fixed, so only the sorting guarantees that c comes before
        // q.
        assertEquals("{\"c\":2,\"q\":1}", JsonUtil.toStringBySortField(unsorted));
        assertTrue(JsonUtil.format(map).contains("\n\t\"a\":\"2024-01-05 10:20:30\""));

        Object parsed = JsonUtil.parseJson("{\"z\":1,\"a\":[true]}");
        // Parsing keeps the document's key order, so z still comes before a.
        assertEquals("[z, a]", ((JSONObject) parsed).keySet().toString());
        Bean bean = new Bean();
        bean.setId(7L);
        assertEquals(7L, ((JSONObject) JsonUtil.toJSON(bean)).get("id"));
        Bean copy = JsonUtil.parseObject(JsonUtil.toJSON(bean), Bean.class);
        assertEquals(7L, copy.getId());
        // A null source gives null rather than an exception.
        assertNull(JsonUtil.parseObject(null, Bean.class));

        assertTrue(JsonUtil.isJsonString("{\"a\":[1,2]}", false));
        assertFalse(JsonUtil.isJsonString("{\"a\":", false));
        // Null counts as valid here.
        assertTrue(JsonUtil.isJsonString(null, false));
        // Two JSON values in a row pass with the flag true and fail with it false.
        assertTrue(JsonUtil.isJsonString("{} [1]", true));
        assertFalse(JsonUtil.isJsonString("{} [1]", false));
    }

    @Test
    void jsonEnginePerTenant() {
        Bean bean = new Bean();
        bean.setId(5L);
        bean.setDay(DAY);
        // Tenant t1 has no properties set, so the default engine applies: tab-indented output,
        // keys sorted (day before id) and the id quoted as "5".
        RequestContext.set(new RequestContext("t1"));
        assertEquals("{\n\t\"day\":\"2024-01-05 10:20:30\",\n\t\"id\":\"5\"\n}", OpenJsonUtil.toJson(bean));
        assertEquals(DAY.getTime(), OpenJsonUtil.fromJson("{\"day\":\"2024-01-05 10:20:30\"}", Bean.class).getDay().getTime());
        assertTrue(OpenJsonUtil.fromJson("{\"a\":1}") instanceof JSONObject);

        // The jackson engine with formatting off gives compact output in field order, an unquoted
        // id and the same date pattern.
        System.setProperty("t1_openapi.jsonClass", "jackson");
        System.setProperty("t1_openapi.jsonFormat", "false");
        String json = OpenJsonUtil.toJson(bean);
        assertEquals("{\"id\":5,\"day\":\"2024-01-05 10:20:30\"}", json);
        assertEquals(DAY.getTime(), OpenJsonUtil.fromJson(json, Bean.class).getDay().getTime());
        // A date with no time part reads as midnight.
        assertEquals(Timestamp.valueOf("2024-01-05 00:00:00").getTime(), OpenJsonUtil.fromJson("{\"day\":\"2024-01-05\"}", Bean.class).getDay().getTime());
        assertNull(OpenJsonUtil.fromJson("{\"day\":\"\"}", Bean.class).getDay());
        assertTrue(OpenJsonUtil.fromJson(json) instanceof Map);
        // An unreadable date becomes an OpenApiException with code "603".
        assertEquals("603", assertThrows(OpenApiException.class, () -> OpenJsonUtil.fromJson("{\"day\":\"soon\"}", Bean.class)).getCode());

        // Only the format property is cleared and jackson stays selected; the output then has line
        // breaks, so formatting is on when the property is absent.
        System.clearProperty("t1_openapi.jsonFormat");
        assertTrue(OpenJsonUtil.toJson(bean).contains("\n"));
    }
}
