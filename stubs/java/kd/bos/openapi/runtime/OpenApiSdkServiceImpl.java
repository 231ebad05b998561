// Stand-in for the platform's OpenAPI runtime: the platform's APIs are not here, so it calls an API that the
// host registered in this process for its URL. Registered as the SDK service through META-INF/services.
package kd.bos.openapi.runtime;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import kd.bos.openapi.common.constant.ApiConstant;
import kd.bos.openapi.common.constant.ApiErrorCode;
import kd.bos.openapi.common.exception.OpenApiException;
import kd.bos.openapi.common.result.OpenApiResult;
import kd.bos.openapi.common.spi.OpenApiSdkService;

public class OpenApiSdkServiceImpl implements OpenApiSdkService {

    private static final Map<String, Function<Map<String, Object>, Object>> APIS = new ConcurrentHashMap<>();

    /**
     * The API gets the request data and returns the result's data; null removes it.
     */
    public static void register(String apiUrl, Function<Map<String, Object>, Object> api) {
        if (api == null) {
            APIS.remove(apiUrl);
        } else {
            APIS.put(apiUrl, api);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T invokeOpenApi(String apiUrl, Map<String, Object> requestData, Map<String, String> header) {
        OpenApiResult result = invoke(apiUrl, requestData, header);
        if (!result.isStatus()) {
            throw new OpenApiException(result.getErrorCode(), result.getMessage(), null);
        }
        return (T) result.getData();
    }

    @Override
    public OpenApiResult invoke(String apiUrl, Map<String, Object> requestData, Map<String, String> header) {
        OpenApiResult result = new OpenApiResult();
        Function<Map<String, Object>, Object> api = APIS.get(apiUrl);
        if (api == null) {
            result.setErrorCode(ApiErrorCode.HTTP_NOT_FOUND.getStatusCode());
            result.setMessage(ApiErrorCode.HTTP_NOT_FOUND + ": " + apiUrl);
            return result;
        }
        try {
            result.setData(api.apply(requestData));
            result.setStatus(true);
            result.setErrorCode(ApiErrorCode.OK.getStatusCode());
        } catch (OpenApiException e) {
            result.setErrorCode(e.getCode());
            result.setMessage(e.getMessage());
        }
        return result;
    }

    @Override
    public OpenApiResult query(String apiUrl, Map<String, Object> data, int pageSize, int pageNo) {
        Map<String, Object> requestData = new LinkedHashMap<>();
        if (data != null) {
            requestData.putAll(data);
        }
        requestData.put(ApiConstant.PAGE_SIZE, pageSize);
        requestData.put(ApiConstant.PAGE_NO, pageNo);
        return invoke(apiUrl, requestData, null);
    }
}
