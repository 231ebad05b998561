/*
 * Builds platform exceptions whose error code comes from an ApiErrorCode status code and whose
 * message is formatted by getFormat, optionally carrying an HTTP status for the response. Every
 * constructor passes a new ErrorCode to KDException, and getCode reads that code back.
 */
package kd.bos.openapi.common.exception;

import java.text.MessageFormat;

import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDException;
import kd.bos.openapi.common.constant.ApiErrorCode;

public class OpenApiException extends KDException {
	

	private static final long serialVersionUID = 3424240424445L;
	
	/**
	 * Defaults to 200; only the constructor taking an explicit httpStatus changes it.
	 */
	private int httpStatus=200;

	public OpenApiException(ApiErrorCode errorCode, int httpStatus, String messageTemplate, Object... params) {
        super(new ErrorCode(errorCode.getStatusCode() , getFormat(messageTemplate, params)));
        this.httpStatus=httpStatus;
    }
	
    public OpenApiException(ApiErrorCode errorCode, String messageTemplate, Object... params) {
        super(new ErrorCode(errorCode.getStatusCode() , getFormat(messageTemplate, params)));
    }

    public OpenApiException(Throwable cause, ApiErrorCode errorCode, String messageTemplate, Object... params) {
        super(cause, new ErrorCode(errorCode.getStatusCode() , getFormat(messageTemplate, params)));
    }
    
    public String getCode() {
        return getErrorCode().getCode();
    }
    
    /**
     * With no params the template is returned unchanged, so placeholders stay literal. Otherwise a
     * template containing {0} goes through MessageFormat and any other through String.format, e.g.
     * "Bad {0}" or "Bad %s" with "id" both give "Bad id". A null template works only when there
     * are no params, since contains is called on it.
     */
    private static String getFormat(String messageTemplate, Object... params) {
        if (params == null || params.length == 0) {
            return messageTemplate;
        } else {
        	if(messageTemplate.contains("{0}")) {
                return MessageFormat.format(messageTemplate, params);
        	}else {
                return String.format(messageTemplate, params);
        	}
        }
    }
    
    public static void throwNotImplementedException() {
        // Sets only the error code; httpStatus stays at its default of 200.
        throw new OpenApiException(ApiErrorCode.HTTP_NOT_ACCEPTABLE, "This method is not implemented.");
    }

	public int getHttpStatus() {
		return httpStatus;
	}

	
	// --------------------------------------------------------------------------------------
	// 以下是已淘汰的接口
	// --------------------------------------------------------------------------------------
	

	@Deprecated
	public OpenApiException(String message) {
		super(new ErrorCode("",message));
	}

	@Deprecated
	public OpenApiException(String message, Throwable cause) {
		super(cause, new ErrorCode("",message));
	}

	@Deprecated
	public OpenApiException(Throwable cause) {
		super(cause, new ErrorCode("",""));
	}
	
    @Deprecated
    public OpenApiException(String messageTemplate, Object... params) {
        super(new ErrorCode("", getFormat(messageTemplate, params)));
    }

    @Deprecated
    public OpenApiException(String code, String message, Throwable cause) {
        super(cause, new ErrorCode(code, message));
    }

}
