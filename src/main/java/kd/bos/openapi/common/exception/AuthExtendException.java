/*
 * Extends OpenApiException with an optional map of extra authentication data; code, message and
 * cause go to the superclass unchanged.
 */
package kd.bos.openapi.common.exception;

import java.util.Map;

import kd.bos.openapi.common.constant.ApiErrorCode;

/**
 * 用于认证鉴权异常填充额外数据<br>
 *
 */
public class AuthExtendException extends OpenApiException {
	
	/**
	 * Set only by the first constructor, so getExtParams returns null when either of the other two
	 * constructors was used.
	 */
	private Map<String,Object> extParams;

	public AuthExtendException(Map<String,Object> extParams,ApiErrorCode errorCode, String messageTemplate, Object... params) {
		super(errorCode, messageTemplate, params);
		this.extParams = extParams;
	}
	
	public AuthExtendException(ApiErrorCode errorCode, String messageTemplate, Object... params) {
		super(errorCode, messageTemplate, params);
	}

	public AuthExtendException(Throwable cause, ApiErrorCode errorCode, String messageTemplate, Object... params) {
		super(cause, errorCode, messageTemplate, params);
	}

	public Map<String, Object> getExtParams() {
		return extParams;
	}
	
}
