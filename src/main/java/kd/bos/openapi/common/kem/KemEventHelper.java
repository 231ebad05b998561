/*
 * Publishes custom events by forwarding them to the remote eventService of the isc cloud's kem app
 * through DispatchServiceHelper, returning the reply cast to whatever type the caller assigns it
 * to.
 */
package kd.bos.openapi.common.kem;

import java.util.List;
import java.util.Map;

import kd.bos.servicehelper.DispatchServiceHelper;

public class KemEventHelper {
	
	private final static String CLOUD_ID = "isc";
	private final static String APP_ID = "kem";

	/**
	 * 触发自定义事件
	 * @param eventNumber
	 * @param data
	 */
	public static List<Map<String, Object>> publishCustomEvent2(String eventNumber, Map<String, Object> data) {
		return invokeBizService("publishCustomEvent2", eventNumber, data);
	}

	private static <T> T invokeBizService(String serviceName, Object... args) {
		return (T) DispatchServiceHelper.invokeBizService(CLOUD_ID, APP_ID, "eventService", serviceName, args);
	}
}
