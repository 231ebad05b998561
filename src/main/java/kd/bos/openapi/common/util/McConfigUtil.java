/*
 * Reads settings from JVM system properties. A tenant-scoped key "tenantId_key" takes precedence
 * over the plain key, and the caller's default is used last. Example: tenant t1 and key api.x look
 * up t1_api.x, then api.x, then the default. The current tenant comes from RequestContext, while
 * getPropertyGlobal ignores tenants and converts the text with ObjectConverter.
 */
package kd.bos.openapi.common.util;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.ObjectConverter;
import kd.bos.openapi.common.constant.ApiErrorCode;
import kd.bos.openapi.common.exception.OpenApiException;

public class McConfigUtil {

    public static String getPropertyByCurrTenant(String key, String defaultStr) {
        // With no request context the tenant id is empty, so the prefixed lookup becomes "_" + key
        // before falling back to the plain key.
        String tenantId = RequestContext.get() != null ? RequestContext.get().getTenantId() : "";
        return getPropertyByTenantWithDefault(tenantId,key,defaultStr);
    }

    public static String getPropertyByTenant(String tenantId,String key) {
        String pValue = System.getProperty(tenantId + "_" + key);
        if (StringUtil.isEmpty(pValue)) {
            pValue = System.getProperty(key);
        }
        return pValue;
    }

    public static String getPropertyByCurrent(String key,String defaultStr){
        if (RequestContext.get() == null) {
            // Unlike getPropertyByCurrTenant, a missing request context is an error here.
            throw new OpenApiException(ApiErrorCode.Data_NoAuth,"RequestContext cannot be null.");
        }
        String tenantId = RequestContext.get().getTenantId();
        return getPropertyByTenantWithDefault(tenantId,key,defaultStr);
    }


    public static String getPropertyByTenantWithDefault(String tenantId,String key,String defaultStr) {
        String pValue = getPropertyByTenant(tenantId,key);
        if (StringUtil.isEmpty(pValue)) {
            pValue = defaultStr;
        }
        return pValue;
    }

    /**获取配置并设置默认,按照请求环境获取配置
     */
    public static <T> T getPropertyByCurrent(String key, Class<T> cls, T defaultValue){
         // defaultValue must not be null, because its toString() becomes the textual default that
         // is then converted to cls.
         String value = getPropertyByCurrent(key,defaultValue.toString());
         return (T) ObjectConverter.convert(value,cls,false);
    }

    /**获取配置并设置默认,按照全局环境获取配置
     */
    public static <T> T getPropertyGlobal(String key, Class<T> cls, T defaultValue){
        String value = System.getProperty(key, defaultValue.toString());
        return (T) ObjectConverter.convert(value,cls,false);
    }



    /**全局配置开关，只有明细日志开关才能追加报文级日志
     */
    public static boolean needWriteLogDetail(){
        // Only the level detail2, in any letter case, enables detail logging.
        return "detail2".equalsIgnoreCase(System.getProperty("api.writelog.level"));
    }

    public static boolean isSecurityLogOpen(String tenantId){
        return "true".equalsIgnoreCase(getPropertyByTenantWithDefault(tenantId,"ApiSecurityLogOpen","false"));
    }

}
