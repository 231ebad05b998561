/*
 * Caches one implementation per SPI interface and hands it out through typed getters. A lookup
 * loads the service and keeps the first implementation found. Later calls get that same instance.
 */
package kd.bos.openapi.common.spi;

import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.openapi.common.constant.ApiErrorCode;
import kd.bos.openapi.common.exception.OpenApiException;

/**
 * Finds the platform's implementations of the SPI through java.util.ServiceLoader (META-INF/services), once
 * per service type.
 */
public class OpenApiDataServiceFactory {

    /**
     * Keyed by interface; concurrent map so lookups from several threads can share it.
     */
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    public static OpenApiSdkService getOpenApiSdkService() {
        return load(OpenApiSdkService.class);
    }

    public static OpenApiAlarmService getOpenApiAlarmService() {
        return load(OpenApiAlarmService.class);
    }

    private static <T> T load(Class<T> service) {
        // When no implementation exists the exception leaves computeIfAbsent, so nothing is cached
        // and the next call searches again.
        return service.cast(SERVICES.computeIfAbsent(service, type -> {
            Iterator<?> it = ServiceLoader.load(type).iterator();
            if (it.hasNext()) {
                return it.next();
            }
            throw new OpenApiException(ApiErrorCode.HTTP_INTERNAL_ERROR, "No implementation of %s found.", type.getName());
        }));
    }
}
