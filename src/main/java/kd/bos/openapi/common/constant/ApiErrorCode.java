/*
 * Pairs each open API outcome with a status code string and an English message. The set covers
 * custom codes in the 600s and 700s, HTTP-style codes, 0 for success and 999 for unknown failure.
 * A constant gives its code through getStatusCode and its message through toString, and
 * fromStatusCode maps a code string back to its constant.
 */
package kd.bos.openapi.common.constant;

import kd.sdk.annotation.SdkPublic;

@SdkPublic
public enum ApiErrorCode {
    // 自定义错误码
    /** 处理成功*/
    OK("0", "OK"),
    /** 未完成或未知错误*/
    ERROR("999", "Unknown"),
    /** 数据重复*/
    Data_Duplicate("601", "Find duplicate data"),
    /** 数据未找到*/
    Data_NotFound("602", "No data found"),
    /** 数据无效*/
    Data_Invalid("603", "Data is invalid"),
    /** 重复执行*/
    Data_Repeat_Execute("604", "The server rejected your request because of repeated requests"),
    /** 保存执行中*/
    Save_Data_Repeat_Execute("605", "The server rejected your request because of repeated requests"),
    /** 数据操作失败*/
    Data_UpdateFail("611", "Failed to update the data"),
    /** 数据操作无权限*/
    Data_NoAuth("612", "No data operation permission"),
    /** 脚本执行异常*/
    SCRIPT_ERROR("701", "Script execution error"),
    /** 插件执行异常*/
    PLUGIN_ERROR("702", "Plugin execution error"),
    /** 签名错误*/
    SIGN_ERROR("703", "Signature failure"),
    // 基于HTTP协议自定义的异常
    /** 错误请求*/
    HTTP_BAD_REQUEST("400", "Bad Request or Parameters is invalid"),
    /** 未验证*/
    HTTP_UNAUTHORIZED("401", "Unauthorized or Token is invalid"),
    /** 禁止访问*/
    HTTP_FORBIDDEN("403", "Forbidden, Access is denied"),
    /** 未找到*/
    HTTP_NOT_FOUND("404", "Not Found or Api is disabled"),
    /** 请求方法被禁止*/
    HTTP_NOT_ALLOWED("405", "Method Not Allowed"),
    /** 不可接受*/
    HTTP_NOT_ACCEPTABLE("406", "Not Acceptable"),
    /** 请求超时*/
    HTTP_REQUEST_TIMEOUT("408", "Request Timeout"),
    /** 请求实体过大*/
    HTTP_BODY_TOO_LARGE("413", "Request Entity Too Large"),
    /** 不支持请求数据格式*/
    HTTP_UNSUPPORTED_MEDIA_TYPE("415", "Unsupported Media Type"),
    /** 操作过于频繁，限制访问*/
    HTTP_TOO_MANY_REQUEST("429", "Too many request"),
    /** 请求被中断*/
    HTTP_BREAK_REQUEST("439", "The request has been broken"),
    /** 内部服务器错误*/
    HTTP_INTERNAL_ERROR("500", "Service is unavailable"),
    /** 成功*/
    HTTP_OK("200", "OK"),
    /** 新建*/
    HTTP_CREATED("201", "Created"),
    /** 接受*/
    HTTP_ACCEPTED("202", "Accepted"),
    /** 没有内容*/
    HTTP_NOCONTENT("204", "No Content"),
    /** 永久移动*/
    HTTP_MOVED("301", "Moved Permanently"),
    /** 找到*/
    HTTP_FOUND("302", "Found"),

    /**
     * The only code that is dotted text rather than a number; fromStatusCode matches it like any
     * other code.
     */
    LOGIN_BIZ_ERROR("login.loginBizException", "loginBizException");

    // 错误代码
    private final String code;
    // 错误描述
    private final String errorMsg;

    /**
     * The first argument becomes the code that fromStatusCode matches against.
     */
    private ApiErrorCode(String errorCode, String errorMsg) {
        code = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * 获取错误状态值
     * 
     * @return String
     */
    public String getStatusCode() {
        return code;
    }

    @Override
    public String toString() {
        // Returns the message, not the constant name, so concatenation or logging prints "Find
        // duplicate data" for Data_Duplicate; use name() to get the identifier.
        // Data_Repeat_Execute and Save_Data_Repeat_Execute print the same text and differ only by
        // code.
        return errorMsg;
    }

    /**
     * 根据错误状态值获取错误码枚举，未找到时返回null.
     */
    public static ApiErrorCode fromStatusCode(String errorCode) {
        // Scans the constants in declaration order with an exact, case-sensitive match. Every code
        // is distinct, so at most one constant matches; "429", for example, gives
        // HTTP_TOO_MANY_REQUEST. A null or unknown code matches nothing and returns null, so
        // callers must check the result.
        for (ApiErrorCode s : ApiErrorCode.values()) {
            if (s.code.equals(errorCode)) {
                return s;
            }
        }
        return null;
    }
}
