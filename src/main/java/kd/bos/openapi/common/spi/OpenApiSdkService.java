/*
 * Contract of the OpenAPI runtime. invokeOpenApi returns the caller-typed data, invoke wraps it in
 * an OpenApiResult, and query also takes a page size and a page number.
 */
package kd.bos.openapi.common.spi;

import java.util.Map;

import kd.bos.openapi.common.result.OpenApiResult;

/**
 * The OpenAPI runtime behind OpenApiSdkUtil, found through OpenApiDataServiceFactory.
 */
public interface OpenApiSdkService {

    <T> T invokeOpenApi(String apiUrl, Map<String, Object> requestData, Map<String, String> header);

    OpenApiResult invoke(String apiUrl, Map<String, Object> requestData, Map<String, String> header);

    OpenApiResult query(String apiUrl, Map<String, Object> data, int pageSize, int pageNo);
}
