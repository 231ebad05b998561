/*
 * Sends an alarm message of the given type by delegating to the alarm service from
 * OpenApiDataServiceFactory, and returns that service's per-message results.
 */
package kd.bos.openapi.common.util;

import java.util.List;
import java.util.Map;

import kd.bos.openapi.common.model.AlarmTypeEnum;
import kd.bos.openapi.common.model.OpenApiAlarmMsgResult;
import kd.bos.openapi.common.spi.OpenApiDataServiceFactory;

public class OpenApiAlarmSdkUtil {

    public static List<OpenApiAlarmMsgResult> sendMsg(AlarmTypeEnum alarmTypeEnum, Map<String, String> map) {
        return OpenApiDataServiceFactory.getOpenApiAlarmService().sendMsg(alarmTypeEnum, map);
    }
}
