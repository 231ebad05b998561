package kd.bos.openapi.common;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import kd.bos.openapi.common.constant.ApiErrorCode;
import kd.bos.openapi.common.exception.OpenApiException;
import kd.bos.openapi.common.kem.KemEventHelper;
import kd.bos.openapi.common.model.AlarmTypeEnum;
import kd.bos.openapi.common.model.OpenApiAlarmMsgResult;
import kd.bos.openapi.common.result.OpenApiResult;
import kd.bos.openapi.common.util.OpenApiAlarmSdkUtil;
import kd.bos.openapi.common.util.OpenApiSdkUtil;
import kd.bos.openapi.runtime.OpenApiSdkServiceImpl;
import kd.bos.servicehelper.DispatchServiceHelper;

class SdkTest {

    public static class EventService {
        public List<Map<String, Object>> publishCustomEvent2(String eventNumber, Map<String, Object> data) {
            // Maps the event number to the data's id, so one assertion shows that both arguments
            // arrived.
            return Collections.singletonList(Collections.singletonMap(eventNumber, data.get("id")));
        }
    }

    @AfterEach
    void restore() {
        OpenApiSdkServiceImpl.register("/echo", null);
        OpenApiSdkServiceImpl.register("/fail", null);
        DispatchServiceHelper.register("isc", "kem", "eventService", null);
    }

    @Test
    void sendAlarm() {
        Map<String, String> values = new HashMap<>();
        values.put("count", "3");
        values.put("requestUrl", "/kapi/v2/a");
        // The slow-interface template's #{count} and #{requestUrl} placeholders take their values
        // from this map, producing one message.
        List<OpenApiAlarmMsgResult> results = OpenApiAlarmSdkUtil.sendMsg(AlarmTypeEnum.SLOWINTERFACE, values);
        assertEquals(1, results.size());
        String msg = (String) results.get(0).getMsgResult().get("msg");
        assertTrue(msg.startsWith("系统检测到3条慢接口"), msg);
        assertTrue(msg.endsWith("请求URL：/kapi/v2/a"), msg);
    }

    @Test
    void publishCustomEvent() {
        DispatchServiceHelper.register("isc", "kem", "eventService", new EventService());
        List<Map<String, Object>> answer = KemEventHelper.publishCustomEvent2("order_saved", Collections.singletonMap("id", 9));
        assertEquals(Collections.singletonList(Collections.singletonMap("order_saved", 9)), answer);
    }

    @Test
    void invokeOpenApi() {
        // The echo handler returns a copy of its request, so the returned data equals what was
        // sent.
        OpenApiSdkServiceImpl.register("/echo", request -> new LinkedHashMap<>(request));
        OpenApiSdkServiceImpl.register("/fail", request -> {
            throw new OpenApiException(ApiErrorCode.Data_NotFound, "no order %s", request.get("id"));
        });
        Map<String, Object> request = Collections.singletonMap("id", 9);

        OpenApiResult ok = OpenApiSdkUtil.invoke("/echo", request);
        assertTrue(ok.isStatus());
        assertEquals(request, ok.getData());
        Map<String, Object> data = OpenApiSdkUtil.invokeOpenApi("/echo", request, Collections.singletonMap("h", "v"));
        assertEquals(request, data);
        // query adds pageSize and then pageNo after the request's own keys before the handler sees
        // them.
        assertEquals("{id=9, pageSize=20, pageNo=2}", OpenApiSdkUtil.query("/echo", request, 20, 2).getData().toString());

        // invoke turns the handler's OpenApiException into status false with its code and message,
        // while invokeOpenApi lets the same exception through.
        OpenApiResult failed = OpenApiSdkUtil.invoke("/fail", request, null);
        assertFalse(failed.isStatus());
        assertEquals("602", failed.getErrorCode());
        assertEquals("no order 9", failed.getMessage());
        OpenApiException e = assertThrows(OpenApiException.class, () -> OpenApiSdkUtil.invokeOpenApi("/fail", request, null));
        assertEquals("602", e.getCode());
        assertEquals("no order 9", e.getMessage());

        // An unregistered path is reported through the result's error code instead of being
        // thrown.
        assertEquals(ApiErrorCode.HTTP_NOT_FOUND.getStatusCode(), OpenApiSdkUtil.invoke("/none", request).getErrorCode());
    }
}
