package kd.bos.openapi.common.spi;

import java.util.Iterator;
import java.util.ServiceLoader;

import kd.bos.openapi.common.constant.ApiErrorCode;
import kd.bos.openapi.common.exception.OpenApiException;

/**
 * Finds the platform's implementations of the SPI through java.util.ServiceLoader (META-INF/services).
 */
public class OpenApiDataServiceFactory {

    public static OpenApiSdkService getOpenApiSdkService() {
        return load(OpenApiSdkService.class);
    }

    public static OpenApiAlarmService getOpenApiAlarmService() {
        return load(OpenApiAlarmService.class);
    }

    private static <T> T load(Class<T> service) {
        Iterator<T> it = ServiceLoader.load(service).iterator();
        if (it.hasNext()) {
            return it.next();
        }
        throw new OpenApiException(ApiErrorCode.HTTP_INTERNAL_ERROR, "No implementation of %s found.", service.getName());
    }
}
