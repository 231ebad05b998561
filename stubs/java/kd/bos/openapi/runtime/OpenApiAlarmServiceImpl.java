// Stand-in for the platform's alarm service: there is no message channel here, so the message is filled in
// and logged. Registered as the alarm service through META-INF/services.
package kd.bos.openapi.runtime;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.openapi.common.model.AlarmTypeEnum;
import kd.bos.openapi.common.model.DefaultAlarmMsgEnum;
import kd.bos.openapi.common.model.OpenApiAlarmMsgResult;
import kd.bos.openapi.common.spi.OpenApiAlarmService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OpenApiAlarmServiceImpl implements OpenApiAlarmService {

    private static final Logger LOG = LoggerFactory.getLogger(OpenApiAlarmServiceImpl.class);

    /**
     * Fills each #{key} of the type's title and text from the values: DefaultAlarmMsgEnum's texts for
     * SLOWINTERFACE, the type's name and the values for the others.
     */
    @Override
    public List<OpenApiAlarmMsgResult> sendMsg(AlarmTypeEnum alarmTypeEnum, Map<String, String> map) {
        boolean slow = alarmTypeEnum == AlarmTypeEnum.SLOWINTERFACE;
        String title = slow ? DefaultAlarmMsgEnum.SLOWINTERFACE_MSG.getTitle() : alarmTypeEnum.getName();
        String msg = slow ? DefaultAlarmMsgEnum.SLOWINTERFACE_MSG.getMsg() : String.valueOf(map);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            title = title.replace("#{" + entry.getKey() + "}", entry.getValue());
            msg = msg.replace("#{" + entry.getKey() + "}", entry.getValue());
        }
        LOG.info("{}\n{}", title, msg);
        Map<String, Object> msgResult = new LinkedHashMap<>();
        msgResult.put("title", title);
        msgResult.put("msg", msg);
        OpenApiAlarmMsgResult result = new OpenApiAlarmMsgResult();
        result.setAlarmConfigNumber(alarmTypeEnum.getCode());
        result.setAlarmConfigName(alarmTypeEnum.getName());
        result.setMsgtypeNumber("log");
        result.setMsgResult(msgResult);
        return Collections.singletonList(result);
    }
}
