/*
 * Holds five dotted trace-type label strings; each begins with OpenAPI, followed by a Script or
 * Api segment.
 */
package kd.bos.openapi.common.constant;

public class ApiTraceType {
    public static final String SCRIPT_DB = "OpenAPI.Script.DB";
    public static final String SCRIPT_MS = "OpenAPI.Script.MS";
    public static final String API_INVOKE_FUN = "OpenAPI.Api.invoke.fun";
    public static final String SCRIPT_API = "OpenAPI.Script.Api";
    public static final String SCRIPT_DYNAMIC = "OpenAPI.Script.dynamic";

}
