/*
 * Maps asynchronous OpenAPI request states to numeric codes and text, with a lookup from a numeric
 * code back to its constant.
 */
package kd.bos.openapi.common.model;

import java.util.Arrays;

import kd.bos.openapi.common.constant.ApiErrorCode;
import kd.bos.openapi.common.exception.OpenApiException;

public enum OpenApiAsyncStatusEnum {
	// Open Api Async Enum
	Accepted(202,"Accepted"), Ready(302, "Ready"),NotFound(404,"NotFound");

	private int openApiAsyncStatus;
	private String openApiAsyncDesc;

	OpenApiAsyncStatusEnum(int status, String desc) {
		this.openApiAsyncStatus = status;
		this.openApiAsyncDesc = desc;
	}

	/**
	 * The long argument is compared with the int codes, e.g. 302 gives Ready while 500 throws
	 * OpenApiException with Data_Invalid; the message goes in without params, so getFormat leaves
	 * it as is.
	 */
	public static OpenApiAsyncStatusEnum getOpenApiAsync(long status){
		return Arrays.stream(OpenApiAsyncStatusEnum.values()).filter(it -> it.getStatus() == status)
				.findFirst()
				.orElseThrow(() -> new OpenApiException(ApiErrorCode.Data_Invalid,
						"OpenApiAsyncEnum status “" + status + "” is not supported"));
	}

	public int getStatus() {
		return openApiAsyncStatus;
	}
	public String getStatusStr() {
		return String.valueOf(openApiAsyncStatus);
	}

	public String getDesc() {
		return openApiAsyncDesc;
	}

}
