/*
 * Static entry points for calling OpenAPI endpoints, each delegating to
 * OpenApiDataServiceFactory.getOpenApiSdkService(). invokeOpenApi returns a type chosen by the
 * caller, invoke wraps the response in an OpenApiResult, and query adds page size and page number.
 */
package kd.bos.openapi.common.util;

import java.util.Map;

import kd.bos.openapi.common.result.OpenApiResult;
import kd.bos.openapi.common.spi.OpenApiDataServiceFactory;
import kd.sdk.annotation.SdkPublic;
import kd.sdk.annotation.SdkService;

@SdkPublic
@SdkService(name = "OpenAPI SDK Service")
public class OpenApiSdkUtil {

    public static <T> T invokeOpenApi(String apiUrl, Map<String, Object> requestData, Map<String,String> header) {
        return OpenApiDataServiceFactory.getOpenApiSdkService().invokeOpenApi(apiUrl,requestData,header);
    }

    public static OpenApiResult invoke(String apiUrl, Map<String, Object> requestData, Map<String,String> header) {
        return OpenApiDataServiceFactory.getOpenApiSdkService().invoke(apiUrl,requestData,header);
    }

    public static OpenApiResult invoke(String apiUrl, Map<String, Object> requestData) {
        // Passes a null header map through to the service.
        return invoke(apiUrl,requestData,null);
    }

    public static OpenApiResult query(String apiUrl, Map<String, Object> data, int pageSize, int pageNo) {
        return OpenApiDataServiceFactory.getOpenApiSdkService().query(apiUrl, data, pageSize, pageNo);
    }
}
