/*
 * Gathers the string prefixes for the API caches. Most are literals; the three idempotency
 * prefixes are built from ApiConstant.IDEMPOTENCY_KEY.
 */
package kd.bos.openapi.common.constant;

public class CacheKey {
    /**
     * 定义API相关主缓存key前缀 begin
     */
    public static final String IP_INFO_MODEL = "IpinfoModel";
    public static final String THIRD_APP_ACL_MODEL = "ThirdAppAclModel";
    public static final String API_BLANKDATAENTITY = "ApiBlankDataEntity";
    public static final String APP_ACL_MODEL = "AppAclModel";
    public static final String API_ACL_INFO_MODEL = "ApiAclInfoModel";
    /**
     * A concatenation of constants is itself a compile-time constant. This one gives
     * "API_Idempotency-Key", and the next two give "API_HASH_Idempotency-Key" and
     * "API_SAVE_HASH_Idempotency-Key".
     */
    public static final String API_IDEMPOTENCY_KEY = "API_" + ApiConstant.IDEMPOTENCY_KEY;
    public static final String API_IDEMPOTENCY_HASH_KEY = "API_HASH_" + ApiConstant.IDEMPOTENCY_KEY;
    public static final String API_SAVE_IDEMPOTENCY_HASH_KEY = "API_SAVE_HASH_" + ApiConstant.IDEMPOTENCY_KEY;
    public static final String API_APISERVICEID = "apiserviceId";
    public static final String API_FILTER_MODEL = "kd.bos.openapi.base.model.ApiFilterModel";
    public static final String API_SAVEPROPCONVERTERCLS = "savepropconvertercls";
    public static final String API_PROPCONVERTERCLASSES = "propConverterClasses";
    public static final String API_OBJECT_FIELD_NAME = "ApiObjectFieldName_";
    /**
     * 定义API相关主缓存key前缀 end
     */

}
