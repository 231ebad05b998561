package kd.bos.openapi.common.spi;

import java.util.List;
import java.util.Map;

import kd.bos.openapi.common.model.AlarmTypeEnum;
import kd.bos.openapi.common.model.OpenApiAlarmMsgResult;

/**
 * The alarm service behind OpenApiAlarmSdkUtil, found through OpenApiDataServiceFactory.
 */
public interface OpenApiAlarmService {

    List<OpenApiAlarmMsgResult> sendMsg(AlarmTypeEnum alarmTypeEnum, Map<String, String> map);
}
