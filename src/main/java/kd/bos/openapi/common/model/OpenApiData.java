/*
 * Holds the definition of one open API as a mutable, serializable bean: its identity, address,
 * HTTP method, plugin class and method, web-service parameters, response flags, serializer
 * plugins, headers and names. Nearly every member is a plain accessor pair that stores and returns
 * references as given. The one piece of logic is setAcceptCharset. It takes a charset from a
 * Content-Type value, or else from a comma-separated list, or else UTF-8. It stores the first name
 * the JVM supports and throws OpenApiException with a bad-request code when none is supported.
 * Apart from that method, setters check nothing and may be called in any order.
 */
package kd.bos.openapi.common.model;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.openapi.common.constant.ApiDefType;
import kd.bos.openapi.common.constant.ApiErrorCode;
import kd.bos.openapi.common.constant.ApiOperationType;
import kd.bos.openapi.common.constant.ApiServiceType;
import kd.bos.openapi.common.constant.HttpMethod;
import kd.bos.openapi.common.exception.OpenApiException;
import kd.bos.openapi.common.util.StringUtil;

public class OpenApiData implements Serializable {


    /**
     * Static, so it is not part of the serialized form of this bean.
     */
    private static final Log LOG = LogFactory.getLog(OpenApiData.class);
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 7204728513938946538L;

    /**
     * Primitive id, 0 until setApiId is called; the String identity fields below start as null.
     */
    private long apiId;

    private String apiNumber;

    private String bizObject;

    private String appId;

    private String appRealId;

    private String cloudId;
    /**
     * 接口地址
     */
    private String url;

    /**
     * HttpMethod
     */
    private HttpMethod httpMethod;

    /**
     * 接口地址类型
     */
    private ApiServiceType apiServiceType;

    /**
     * 插件类名
     */
    private String className;

    /**
     * 插件方法名
     */
    private String methodName;
    /**
     * ws的命名空间
     */
    private String namespace;

    /**
     * ws的输入参数
     */
    private String wsInputParam;

    /**
     * ws的输出参数
     */
    private String wsOutputParam;

    /**
     * 设计类型
     */
    private ApiDefType apiDefType;

    /**
     * Kept as text. The enum overload of setApiOperationType stores its getOp() value, so the
     * getter returns a String whichever setter was used.
     */
    private String apiOperationType;

    private String wsMethodName;

    /**
     * 返回值是否不携带业务状态码
     */
    private boolean isOutParaWithoutStatus;

    /**
     * 是否脱敏
     */
    private boolean isDesensitize;

    /**
     * 动态输出参数
     */
    private boolean isDyObjResult;

    /**
     * 是否幂等性校验
     */
    private boolean checkRepeatReq = false;

    /**
     * 反序列化插件
     */
    private String apiDeserializerPlugin;

    /**
     * Read and written through getSerializerPlugin and setSerializerPlugin, whose names drop the
     * api prefix, just as the deserializer accessors do.
     */
    private String apiSerializerPlugin;

    /**
     * 地址模型
     */
    private ApiUriModel apiUriModel;

    /**
     * 默认头
     */
    private Map<String, String> defaultHeaders;

    private boolean isMuliLang;

    /**
     * Stored as given. OpenApiLogModel has fields with the same names and types.
     */
    private String inDigestTemplate;

    private String outDigestTemplate;

    /**
     * Null until a setAcceptCharset overload succeeds. It is assigned only when a name resolves,
     * so a call that throws leaves the earlier value in place.
     */
    private Charset acceptCharset;

    private String apiName;

    /**
     * Kept apart from apiName; getApiName returns only the plain string and never reads this
     * field.
     */
    private ILocaleString apiNameML;

    private boolean isAsync;

    private String plugintype;

    /**
     * Starts as an empty map with capacity 4, so the getter is non-null unless the setter is given
     * null.
     */
    private Map<String, Integer> pluginOriginTypeMap = new HashMap<>(4);

    public Map<String, Integer> getPluginOriginTypeMap() {
        // Returns the live map, so a caller's put changes this object's state.
        return pluginOriginTypeMap;
    }

    public void setPluginOriginTypeMap(Map<String, Integer> pluginOriginTypeMap) {
        // Swaps in the caller's map itself; later changes to that map show through here.
        this.pluginOriginTypeMap = pluginOriginTypeMap;
    }

    public Map<String, String> getDefaultHeaders() {
        // No initializer, so this is null until setDefaultHeaders is called.
        return defaultHeaders;
    }

    public void setDefaultHeaders(Map<String, String> headers) {
        this.defaultHeaders = headers;
    }

    public ApiUriModel getApiUriModel() {
        return apiUriModel;
    }

    public void setApiUriModel(ApiUriModel apiUriModel) {
        this.apiUriModel = apiUriModel;
    }

    public boolean isMuliLang() {
        return isMuliLang;
    }

    public void setMuliLang(boolean muliLang) {
        isMuliLang = muliLang;
    }

    public String getInDigestTemplate() {
        return inDigestTemplate;
    }

    public void setInDigestTemplate(String inDigestTemplate) {
        this.inDigestTemplate = inDigestTemplate;
    }

    public String getOutDigestTemplate() {
        return outDigestTemplate;
    }

    public void setOutDigestTemplate(String outDigestTemplate) {
        this.outDigestTemplate = outDigestTemplate;
    }

    /**
     * getDeserializerPlugin
     *
     * @return String
     */
    public String getDeserializerPlugin() {
        // Backed by apiDeserializerPlugin, so the property is exposed without the api prefix.
        return apiDeserializerPlugin;
    }

    /**
     * setDeserializerPlugin
     *
     * @param apiDeserializerPlugin apiDeserializerPlugin
     */
    public void setDeserializerPlugin(String apiDeserializerPlugin) {
        this.apiDeserializerPlugin = apiDeserializerPlugin;
    }

    /**
     * getSerializerPlugin
     *
     * @return String
     */
    public String getSerializerPlugin() {
        return apiSerializerPlugin;
    }

    /**
     * setSerializerPlugin
     *
     * @param apiSerializerPlugin apiSerializerPlugin
     */
    public void setSerializerPlugin(String apiSerializerPlugin) {
        this.apiSerializerPlugin = apiSerializerPlugin;
    }

    /**
     * isCheckRepeatReq
     *
     * @return boolean
     */
    public boolean isCheckRepeatReq() {
        // False unless set, because the field is initialized to false.
        return checkRepeatReq;
    }

    /**
     * setCheckRepeatReq
     *
     * @param checkRepeatReq checkRepeatReq
     */
    public void setCheckRepeatReq(boolean checkRepeatReq) {
        this.checkRepeatReq = checkRepeatReq;
    }

    /**
     * isDesensitize
     *
     * @return boolean
     */
    public boolean isDesensitize() {
        return isDesensitize;
    }

    /**
     * setDesensitize
     *
     * @param desensitize
     */
    public void setDesensitize(boolean desensitize) {
        isDesensitize = desensitize;
    }

    /**
     * getApiId
     *
     * @return long
     */
    public long getApiId() {
        return apiId;
    }

    /**
     * setApiId
     *
     * @param apiId
     */
    public void setApiId(long apiId) {
        this.apiId = apiId;
    }

    /**
     * getApiNumber
     *
     * @return String
     */
    public String getApiNumber() {
        return apiNumber;
    }

    /**
     * setApiNumber
     *
     * @param apiNumber
     */
    public void setApiNumber(String apiNumber) {
        this.apiNumber = apiNumber;
    }

    /**
     * getBizObject
     *
     * @return String
     */
    public String getBizObject() {
        return bizObject;
    }

    /**
     * setBizObject
     *
     * @param bizObject
     */
    public void setBizObject(String bizObject) {
        this.bizObject = bizObject;
    }

    /**
     * getAppId
     *
     * @return String
     */
    public String getAppId() {
        return appId;
    }

    /**
     * setAppId
     *
     * @param appId
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * getAppRealId
     *
     * @return String
     */
    public String getAppRealId() {
        return appRealId;
    }

    /**
     * setAppRealId
     *
     * @param appRealId
     */
    public void setAppRealId(String appRealId) {
        this.appRealId = appRealId;
    }

    /**
     * getCloudId
     *
     * @return String
     */
    public String getCloudId() {
        return cloudId;
    }

    /**
     * setCloudId
     *
     * @param cloudId
     */
    public void setCloudId(String cloudId) {
        this.cloudId = cloudId;
    }

    /**
     * getUrl
     *
     * @return String
     */
    public String getUrl() {
        return url;
    }

    /**
     * setUrl
     *
     * @param url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * getHttpMethod
     *
     * @return HttpMethod
     */
    public HttpMethod getHttpMethod() {
        return httpMethod;
    }

    /**
     * setHttpMethod
     *
     * @param httpMethod
     */
    public void setHttpMethod(HttpMethod httpMethod) {
        this.httpMethod = httpMethod;
    }

    /**
     * getApiServiceType
     *
     * @return ApiServiceType
     */
    public ApiServiceType getApiServiceType() {
        return apiServiceType;
    }

    /**
     * setApiServiceType
     *
     * @param apiServiceType
     */
    public void setApiServiceType(ApiServiceType apiServiceType) {
        this.apiServiceType = apiServiceType;
    }

    /**
     * getClassName
     *
     * @return String
     */
    public String getClassName() {
        return className;
    }

    /**
     * setClassName
     *
     * @param className
     */
    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * getMethodName
     *
     * @return String
     */
    public String getMethodName() {
        return methodName;
    }

    /**
     * setMethodName
     *
     * @param methodName
     */
    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getWsInputParam() {
        return wsInputParam;
    }

    public void setWsInputParam(String wsInputParam) {
        this.wsInputParam = wsInputParam;
    }

    public String getWsOutputParam() {
        return wsOutputParam;
    }

    public void setWsOutputParam(String wsOutputParam) {
        this.wsOutputParam = wsOutputParam;
    }

    /**
     * getApiDefType
     *
     * @return ApiDefType
     */
    public ApiDefType getApiDefType() {
        return apiDefType;
    }

    /**
     * setApiDefType
     *
     * @param apiDefType
     */
    public void setApiDefType(ApiDefType apiDefType) {
        this.apiDefType = apiDefType;
    }


    public String getApiOperationType() {
        // Null until either setApiOperationType overload is called.
        return apiOperationType;
    }

    public void setApiOperationType(String apiOperationType) {
        this.apiOperationType = apiOperationType;
    }

    public void setApiOperationType(ApiOperationType apiOperationType) {
        // A null argument throws NullPointerException because getOp() is called on it. A bare null
        // literal does not compile here, since both overloads accept it and neither is more
        // specific.
        this.apiOperationType = apiOperationType.getOp();
    }

    /**
     * getWsMethodName
     *
     * @return String
     */
    public String getWsMethodName() {
        return wsMethodName;
    }

    /**
     * setWsMethodName
     *
     * @param wsMethodName
     */
    public void setWsMethodName(String wsMethodName) {
        this.wsMethodName = wsMethodName;
    }


    /**
     * isOutParaWithoutStatus
     *
     * @return boolean
     */
    public boolean isOutParaWithoutStatus() {
        return isOutParaWithoutStatus;
    }

    /**
     * setOutParaWithoutStatus
     *
     * @param outParaWithoutStatus
     */
    public void setOutParaWithoutStatus(boolean outParaWithoutStatus) {
        isOutParaWithoutStatus = outParaWithoutStatus;
    }


    /**
     * isDyObjResult
     *
     * @return boolean
     */
    public boolean isDyObjResult() {
        return isDyObjResult;
    }

    /**
     * setDyObjResult
     *
     * @param dyObjResult
     */
    public void setDyObjResult(boolean dyObjResult) {
        isDyObjResult = dyObjResult;
    }

    public Charset getAcceptCharset() {
        // There is no setter taking a Charset; this value is set only from names by the
        // setAcceptCharset overloads.
        return acceptCharset;
    }

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public ILocaleString getApiNameML() {
        return apiNameML;
    }

    public void setApiNameML(ILocaleString apiNameML) {
        this.apiNameML = apiNameML;
    }

    public String getPlugintype() {
        return plugintype;
    }

    public void setPlugintype(String plugintype) {
        this.plugintype = plugintype;
    }

    public boolean isAsync() {
        return isAsync;
    }

    public void setAsync(boolean async) {
        isAsync = async;
    }

    /**
     * Resolves and stores a Charset. The charset parameter of contentType wins over acceptCharset,
     * and UTF-8 is used when both are empty. Throws OpenApiException with HTTP_BAD_REQUEST when no
     * listed name resolves.
     */
    public void setAcceptCharset(String contentType, String acceptCharset) {
        // Stays empty when contentType is null, empty or carries no charset parameter, which lets
        // the acceptCharset argument decide.
        String contentTypeCharset = "";

        if(StringUtil.isNotEmpty(contentType)) {
            // indexOf is case-sensitive and finds the first lowercase charset= only. A header
            // written as Charset=GBK is not matched, so the fallback path is used.
            int pos = contentType.indexOf("charset=");
            if (pos >= 0) {
                // Example: for application/json;charset=GBK;v=1 this gives GBK;v=1, and the cut
                // below reduces it to GBK.
                contentTypeCharset = contentType.substring(pos + "charset=".length());
                int pos2 = contentTypeCharset.indexOf(";");
                // The cut happens only when at least one character comes before the semicolon.
                if (pos2 > 0) {
                    contentTypeCharset = contentTypeCharset.substring(0, pos2);
                }
            }
        }

        // the charset from the content type takes precedence over the given one
        if(StringUtil.isNotEmpty(contentTypeCharset)){
            // The parameter is reassigned, so the exception message below names the string that
            // was actually tried.
            acceptCharset = contentTypeCharset;
        } else if(StringUtil.isEmpty(acceptCharset)){
            // UTF_8.displayName() is UTF-8, a name every JVM supports, so the loop below succeeds
            // on this path.
            acceptCharset = StandardCharsets.UTF_8.displayName();
        }

        // The comma-separated names are tried in order and the first supported one is taken, so
        // "GBK, UTF-8" resolves to GBK and "X, UTF-8" to UTF-8. Spaces around the name are trimmed.
        String[] charset = acceptCharset.split(",");
        for (String charsetName : charset) {
            try {
                // Charset.forName throws for an illegal name, such as the empty string left by a
                // leading comma, and for an unsupported one. Catching Throwable moves on to the
                // next name.
                this.acceptCharset = Charset.forName(charsetName.trim());
                // Stops at the first success, so later names are never looked up.
                return;
            } catch (Throwable e) {
                // not supported: the next name is tried
            }
        }
        // Reached when no name is supported, or when split returns no elements, as for "," or
        // ",,", because split drops trailing empty strings.
        throw new OpenApiException(ApiErrorCode.HTTP_BAD_REQUEST,
                "Cannot support charset " + acceptCharset);
    }

    public void setAcceptCharset(String acceptCharset) {
        // Passes an empty content type, so only the given list, or UTF-8 when it is empty, decides
        // the result.
        setAcceptCharset("", acceptCharset);
    }
}
