/*
 * Collects the constants shared by the open API layer: field and entity keys of API definition
 * records, request and response property names, HTTP header names, URL prefixes, configuration
 * keys, size limits and localized message texts. Interface fields are implicitly public static
 * final, so each entry is a global constant, and any class that implements the interface inherits
 * the names unqualified. Entries assigned a literal are compile-time constants that the compiler
 * copies into the classes using them, so a changed value reaches those classes only after they are
 * recompiled.
 */
package kd.bos.openapi.common.constant;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DBRoute;

/**
 * Holds no methods, only the constant fields below. Other files in this package build on some of
 * them, such as S_$ in ApiServiceType and IDEMPOTENCY_KEY in CacheKey.
 */
public interface ApiConstant {

    /**
     * The charset name is kept as plain text, not as a Charset object, so it must be passed to
     * APIs that accept a charset name.
     */
    public static final String UTF8 = "UTF-8";

    public static final String OPENAPI = "OpenApi";//openapi前缀

    /* 消息headers相关项 */

    /**
     * 应用标识
     */
    public static final String THIRDID = "ThirdId";
    /* 消息headers相关项结束 */

    public static final String API_ID = "ApiId";

    public static final String Anonymous = "Anonymous";

    /**
     * 运行时，Request参数的绑定参数
     */
    public static final String Request_ParaName = "Request.Arg0";

    /*API相关*/
    public static final String KAPI = "/kapi";      // Kapi前缀
    /**
     * Reads the same as KAPI followed by API_V2 ("/kapi" + "/v2"), but it is written as its own
     * literal, so editing either of those leaves this prefix unchanged.
     */
    public static final String API2_URL_PREFIX = "/kapi/v2";      // Kapi2前缀
    public static final String API_V2 = "/v2";      // API V2版本
    public static final String API_PUBLISHTAG = "OpenApi.PublishTag";//API发布标签key
    /**
     * Stands for a variable path segment: a route such as /customers/$/orders covers concrete
     * paths whose middle segment holds an id, and PVURLFORMAT below names the field that keeps the
     * concrete address.
     */
    public static final String API_PATHVAR_TAG = "/$/";//标识是否解析API路径
    /*API相关*/

    public static final String BASIC_SIGN_ACCOUNT_SPLIT = ":";

    public static final int APILOG_MAXLENGTH = 1600;
    public static final int APIFULLLOG_MAXLENGTH = 10000;

    public static final int APILOG_URL_MAXLENGTH = 200;

    public static final int API_PARAMETER_MAXSIZE = 10;

    /**
     * API相关项起始
     */
    public static final String OPENAPI_APILIST = "openapi_apilist";
    /**
     * Entity keys for the API definition kinds. This one, OPENAPI_APILIST and OPENAPI_SCRIPTAPI
     * are what ApiServiceType.getEntityName returns, so renaming one changes the entity reported
     * by every service type that uses it.
     */
    public static final String OPENAPI_CUSTOMAPI = "openapi_customapi";
    public static final String OPENAPI_MICROSERVICE = "openapi_microservice";
    public static final String URLFORMAT = "urlformat";
    public static final String BIZOBJECT = "bizobject";
    public static final String BIZOBJECT_ID = "bizobject_id";
    public static final String OPERATION = "operation";
    public static final String FILTERPARAM = "filterparam";
    public static final String ORDER_BY_HIDE = "order_by_hide";
    public static final String HTTPMETHOD = "httpmethod";
    public static final String RESPENTRYENTITY = "respentryentity";
    public static final String RESPOBJPROPNAME = "respobjpropname";
    /**
     * Response property names are camel case, unlike the lower-case field keys around them. They
     * must keep that exact casing, because String.equals compares case-sensitively.
     */
    public static final String PAGE_SIZE = "pageSize";
    public static final String PAGE_NO = "pageNo";
    public static final String DATA = "data";
    public static final String LAST_PAGE = "lastPage";
    public static final String ROWS = "rows";
    public static final String TOTAL_COUNT = "totalCount";
    public static final String MESSAGE = "message";
    public static final String STATUS = "status";
    /**
     * Differs from ERRORCODE further down only by letter case ("errorCode" against "errorcode"),
     * so the two are distinct keys wherever strings are compared with equals.
     */
    public static final String ERROR_CODE = "errorCode";
    public static final String SELECTPARAM = "selectparam";
    public static final String FILTER_ENTITY = "filter_entity";
    public static final String FILTER = "filter";
    public static final String OBJPROPNAME = "objpropname";
    public static final String PARAMNAME = "paramname";
    public static final String BODYENTRYENTITY = "bodyentryentity";
    public static final String ENTRYID = "entryid";
    public static final String SEQ = "seq";
    public static final String ID = "id";
    public static final String PID = "pid";
    public static final String PARAMTYPE = "paramtype";
    public static final String ACCESS_TOKEN = "accessToken";

    public static final String MUST = "must";
    public static final String BODY_LEVEL = "body_level";
    public static final String IS_BODY_CUSTOM = "is_body_custom";
    public static final String IS_UNIQUE_KEY = "is_unique_key";
    public static final String RESPPARAMNAME = "respparamname";
    public static final String RESPPARAMTYPE = "respparamtype";
    public static final String RESP_LEVEL = "resp_level";
    public static final String IS_RESP_CUSTOM = "is_resp_custom";
    public static final String ENTRIES = "Entries";
    /**
     * The dot appears as both String and char: the String form serves concatenation and string
     * searches, and the char form serves character-level checks such as indexOf(char).
     */
    public static final String S_POINT = ".";
    public static final char C_POINT = '.';
    /**
     * The dollar sign likewise appears in two forms. ApiServiceType.getOperation wraps a type name
     * in S_$, so CUSTOM becomes $CUSTOM$.
     */
    public static final String S_$ = "$";
    public static final char C_$ = '$';
    public static final String NUMBER = "number";
    public static final String BILLNO = "billno";
    public static final String APISERVICETYPE = "apiservicetype";
    public static final String QUERY = "query";
    public static final String ORDER_BY = "orderBy";
    public static final String APPENDENTRYROWS = "appendentryrows";//是否允许追加分录
    public static final String BATCHSAVE = "batchsave";
    //请求示例
    public static final String EXAMPLE = "example";
    //响应示例
    public static final String RESPEXAMPLE = "respexample";
    public static final String ENABLE = "enable";
    public static final String APPID = "appid";
    /**
     * Dotted property paths under the appid reference. This text equals APPID + S_POINT + NUMBER,
     * but it is a separate literal, so editing those parts does not update it.
     */
    public static final String APPID_NUMBER = "appid.number";
    public static final String APPID_BIZCLOUD = "appid.bizcloud";
    public static final String MULTI_LANGUAGE_TEXT = "multilanguagetext";

    //设置最大记录数
    public static final int DEFAULT_PAGE_SIZE = 10_000;//默认的pageSize
    public static final String FBASEDATAID = "fbasedataid";
    public static final String BODY_DATA_MODEL = "body_data_model";
    public static final String RESP_DATA_MODEL = "resp_data_model";
    public static final String MASTERID = "masterid";
    public static final String NAME = "name";

    public static final String AUTH_PARAMS_NAME = "openApiSign";

    /**
     * API相关项结束
     */

    /*ApiServiceType中的常量 begin*/
    public static final String API_ROUTE_OPERATION_SERVICE_TYPE_CLASS = "kd.bos.web.api.ApiServiceType";
    /**
     * This and the neighbouring route class names are fully qualified names held as text, not
     * class literals. The compiler therefore does not check them, and a moved or renamed class
     * leaves them stale until they are edited by hand.
     */
    public static final String API_ROUTE_CUSTOM_SERVICE_TYPE_CLASS = "kd.bos.web.api.CustomApiServiceType";
    public static final String API_ROUTE_AI_SERVICE_TYPE_CLASS = "kd.bos.web.api.AIServiceType";
    /*ApiServiceType中的常量 end*/

    /**
     * 校验ISV开发标签
     */
    public static final String BOS_OPEN_FORMPLUGIN = "bos-open-formplugin";

    public static final String ISV_KINGDEE = "kingdee";// 类名前缀，用于校验使用

    public static final String STDMODIFYTIME = "stdmodifytime";// 标准版本修改时间

    public static final String COSMICVER = "cosmicver";// 标准版版本号

    public static final String HEAD_DEFAULT_VALUE = "headerdefaultvalue";
    /**
     * Same text as HEADERNAME further down, and HEAD_ENTEY_ENTITY on the next line equals
     * HEADERENTRYENTITY. Either name of each pair therefore reads the same field.
     */
    public static final String HEAD_NAME = "headername";
    public static final String HEAD_ENTEY_ENTITY = "headerentryentity";
    /**
     * Differs from OPENAPI only by letter case ("OpenAPI" against "OpenApi"), so a case-sensitive
     * comparison treats them as different values.
     */
    public static final String API_REGION = "OpenAPI";
    public static final String OPEN3RDAPPSAPITYPE = "Open3rdAppsApi";// 第三方应用API类型
    /*
     * openapi/v2 请求参数：accessToken[必选] method[必选] version[必选，当前值为2.0] httpMethod[可选:POST|GET|PUT|DELETE默认POST]
     * body[可选，String类型,请求的正文消息内容] sign[必选:参考签名算法]
     * echoStr[可选,String类型,返回结果] echoStatus[BOOL类型] echoMessage[响应信息] ErrorCode
     */
    public static final String OPENAPI_DATA = "OpenApiData";

    public static final String ISDYOBJRESULT = "isdyobjresult";// 是否为动态对象返回，开放中心自定义服务API使用
    /**
     * Its note gives the values as the text "0" and "1". ENABLE_ZERO and ENABLE_ONE below hold
     * those same two strings.
     */
    public static final String ISDESENSITIZE = "isdesensitize";// 是否对结果集脱敏，0-否，1-是，默认0
    public static final String FPKID = "fpkid";// BOS平台id
    /**
     * 保存操作，前端没有传时以此为准
     */
    public static final String SAVEOPERATION = "saveoperation";
    /**
     * 生产环境
     */
    public static final String PROD = "prod";

    /**
     * The OPTION_ keys below have mixed casing ("importmode", "importType", "OverrideEntry") and
     * must be matched exactly. Four of them, importType, firePropChanged, forcedSubmit and
     * OverrideEntry, are reused as parameter names by ApiSystemSaveParam.
     */
    public static final String OPTION_NAME = "option";
    public static final String OPTION_IMPORTMODE = "importmode";
    public static final String OPTION_IMPORTTYPE = "importType";
    public static final String OPTION_OVERRIDEENTRY = "OverrideEntry";
    public static final String OPTION_UPDATEFIELDS = "updateFields";
    public static final String OPTION_FIREPROPCHANGED = "firePropChanged";
    public static final String OPTION_FIREAFTERIMPORTDATA = "fireAfterImportData";
    public static final String OPTION_FORCEDSUBMIT = "forcedSubmit";
    public static final String OPTION_FORCEDAUDIT = "forcedAudit";//是否在保存时直接执行审核操作

    public static final String ORDERBY_ENTRY = "orderby_entry";
    public static final String ORDER_FIELD = "order_field";
    public static final String ORDER_MODE = "order_mode";// desc-降序asc-升序
    public static final String BODY_DATA = "body";//正文数据
    /**
     * The product of int literals, 64 * 1024 * 1024, is 67,108,864, well inside the int maximum of
     * 2,147,483,647. Counted in bytes, it is 64 MiB.
     */
    public static final int LINE_MAX_SIZE = 64 * 1024 * 1024;//一行数据最长大小
    public static final String BOS_OPEN_UNITTEST_PLUGIN = "bos-open-unittest-plugin";
    public static final String CLASSNAME = "classname";
    public static final String METHODNAME = "methodname";
    public static final String NAMESPACE = "namespace";//Dubbo的
    public static final String IS_OUTPARA_WITHOUT_STATUS = "isoutparawithoutstatus";
    public static final String IS_ONLY_THIRDAPP_AUTH = "isonlythirdappauth";
    public static final String MAX_SAVE_ENTRY_SIZE = "maxsaveentrysize";// 保存分录最大数量
    public static final String HIDDEN_PLUGIN = "hiddenplugin";// 是否隐藏插件
    public static final String API_EXT_ENTITY = "extentity";
    public static final String API_EXT_KEY = "ext_key";
    public static final String API_EXT_VALUE = "ext_value";
    public static final String WSINPUTPARAM = "wsinputparam";
    public static final String WSOUTPUTPARAM = "wsoutputparam";
    public static final String WSMETHODNAME = "wsmethodname";
    public static final String APIDEFTYPE = "apideftype";
    public static final String IS_REQ_MUL_VALUE = "is_req_mul_value"; //参数请求是否是多值
    public static final String IS_RESP_MUL_VALUE = "is_resp_mul_value"; //参数响应是否是多值
    //支持SOAP
    public static final String SOAP_NSTAG = "kapi";//命名空间前缀
    /**
     * Envelope namespace URIs of SOAP 1.1 and SOAP 1.2. The two protocol versions use different
     * namespaces, so the namespace of a message's envelope tells which version it follows.
     */
    public static final String XMLNS_SOAP1_1 = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String XMLNS_SOAP1_2 = "http://www.w3.org/2003/05/soap-envelope";
    public static final String PKID = "pkid";//独立扩展模块插件的pkid
    public static final String OPENAPI_CUSTOM_SORT = "openapi_custom_sort";//脚本排序临时存储列表
    public static final String PRE_SCRIPT_TAG = "prescript_tag";//开发标识
    public static final String POS_SCRIPT_TAG = "posscript_tag";//开发标识
    public static final String FILTER_CONSTANT = "filter_constant";
    public static final String BOS_ASSISTANTDATA_DETAIL = "bos_assistantdata_detail";
    /**
     * Not a compile-time constant: ResManager.loadKDString runs once, when the interface is
     * initialized. The field keeps the string returned by that single call and is not copied into
     * the classes that read it.
     */
    public static final String OPERATIONFALSEMESSAGE = ResManager.loadKDString("操作失败", "ApiConstant_0", "bos-open-common");
    /**
     * A template with two placeholders, also loaded once at initialization. {0} takes the first
     * error text and {1} the error count, so "X" and 3 give "X...等3处错误".
     */
    public static final String FIRSTMESSAGEERRORFMTTPL = ResManager.loadKDString("{0}...等{1}处错误", "ApiConstant_1", "bos-open-common");
    public static final String WEBAPI_LOGTAG = "WebApi_log";
    
    public static final String PARAM_DEFAULT_VALUE = "param_default_value"; //默认值
    public static final String RES_CATEGORY = "res_category"; //资源类别
    public static final String RES_REF = "res_ref"; //资源定位符
    public static final String RES_ALIAS = "res_alias"; //泛化调用类型
    
    public static final String RESOURCEENTITY = "resourceentity";
    public static final String OPENAPI_SCRIPT_SORT = "openapi_script_sort";
    
    /*请求头定义*/
    public static final String IDEMPOTENCY_KEY = "Idempotency-Key";
    
    /**
     * Idempotency-Key above also feeds the three idempotency prefixes in CacheKey, so renaming
     * that header name changes those cache keys too.
     */
    public static final String IDEMPOTENCY_TIMEOUT = "Idempotency-Timeout";

    public static final String OPENAPI_STATUS = "OpenApi-Status";
    
    public static final String OPENAPI_MESSAGE = "OpenApi-Message";
    
    public static final String OPENAPI_ERRORCODE = "OpenApi-ErrorCode";
    
    /*resource_api定义*/
    
    public static final String CUSTOMSORT = "customsort";
    
    /**
     * Each string in the resource definition group is the field key itself, so it must match the
     * stored field name character for character.
     */
    public static final String ALLOWGUEST = "allowguest";
    
    public static final String ISFAILCONTINUE = "isfailcontinue";
    
    public static final String ISVID = "isvid";
    
    public static final String DISCRIPTION = "discription";
    
    public static final String PRESCRIPT = "prescript";
    
    public static final String POSSCRIPT = "posscript";
    
    public static final String HEADERENTRYENTITY = "headerentryentity";
    
    public static final String HEADERNAME = "headername";
    
    public static final String HEADERVALUE = "headervalue";
    
    public static final String HEADERDES = "headerdes";
    
    public static final String URLPARAMENTRYENTITY = "urlparamentryentity";
    
    public static final String BODYPARAMDES = "bodyparamdes";
    
    /**
     * These keys name the columns of one filter row: the opening bracket, column, type, label,
     * compare operator, value, closing bracket and the link to the next row.
     */
    public static final String FILTER_LEFT_BRACKET = "filter_left_bracket";
    
    public static final String FILTER_COLUMN = "filter_column";
    
    public static final String FILTER_TYPE = "filter_type";
    
    public static final String FILTER_LABEL = "filter_label";
    
    public static final String FILTER_COMPARE = "filter_compare";
    
    public static final String FILTER_VALUE = "filter_value";
    
    public static final String FILTER_RIGHT_BRACKET = "filter_right_bracket";
    
    public static final String FILTER_LINK = "filter_link";
    
    public static final String ORDER_DESC = "order_desc";
    
    public static final String SAVEPARAMENTRYENTITY = "saveparamentryentity";
    
    public static final String SAVEPARAMKEY = "saveparamkey";
    
    public static final String SAVEPARAMREMARK = "saveparamremark";
    
    public static final String SAVEPARAMVALUE = "saveparamvalue";
    
    public static final String SAVEPARAMTYPE = "saveparamtype";
    
    public static final String RESPPARAMMUST = "respparammust";
    
    public static final String RESPDES = "respdes";
    
    public static final String ERRORCODEENTITY = "errorcodeentity";
    
    public static final String ERRORCODE = "errorcode";
    
    public static final String ERRORCODEDESC = "errorcodedesc";
    
    public static final String SUCCESS = "success";
    /*resource_api定义*/
    
    public static final String ORG_AUTHOR_FILTER = "org_author_filter";
    
    //请求头最大长度
    public static final int MAXLENGTH_HEADER = 2048;
    
    //是否启用防重复请求API
    public static final String CHECK_REPEAT_REQ = "check_repeat_req";

    /** 启用
     *
     */
    public static final String ENABLE_ONE = "1";

    /**
     * ENABLE_ONE and ENABLE_ZERO are flags held as strings, so they must be compared with equals
     * against text values, not with == against numbers.
     */
    public static final String ENABLE_ZERO = "0";
    
    public static final String ISMULILANG ="ismulilang";
    
    public static final String ISPATHVARIABLE ="ispathvariable";
    
    public static final String PVURLFORMAT = "pvurlformat";         //路由地址为路径参数情况（例如 /customers/$/orders）对应的原始地址（例如：[OpenApi]/customers/0eb4979e2e994b86ab20e265c1a5f3fa/orders）
    
    public static final String OPENAPI_SCRIPTAPI = "openapi_scriptapi";
    
    /** 限额限速配置Key*/
    public static final String TENANT_ACCOUNT_LIMIT_KEY = "OpenApi.LimitQtyByTenant";
    /** 降级管控配置Key*/
    public static final String TENANT_ACCOUNT_DEGRADE_KEY = "OpenApi.DegradeRuleByTenant";
    
    public static final String ISSERIALIZEDEFAULTVALUE="isserializedefaultvalue";
    // 全局配置插件类型常量
    public static final int COMMON_CONFIG_TYPE_PLUGIN = 7;
    public static final int COMMON_CONFIG_TYPE_TOKENEXT_PLUGIN = 8;
    public static final String COMMON_CONFIG_API_PLUGIN = "api_global_apiplugin";
    public static final String COMMON_CONFIG_AUTH_PLUGIN = "api_global_authplugin";
    public static final String COMMON_CONFIG_PLUGIN_APPID = "api_global_pluginappid";
    
    public static final String COMMON_CONFIG_TOKENEXT_ENABLE = "api_tokenext_enable";
    public static final String COMMON_CONFIG_TOKENEXT_PLUGIN = "api_tokenext_plugin";
    
    public static final String CLASS_NAME = "ClassName";
    
    public static final String CRLF = "\n";
    
    /**
     * Holds the same text as OPEN_APPID further down; both are "open".
     */
    public static final String OPEN_SYSTAG = "open";
    
    //入参脱敏模板
    public static final String INDIGESTTEMPLATE = "indigesttemplate";
    //出参脱敏模板
    public static final String OUTDIGESTTEMPLATE = "outdigesttemplate";
    //插件类型，1-API插件 2-认证插件
    public static final String PLUGINTYPE="plugintype";

    public static final String OPEN_CUSTOMGROUP = "open_customgroup";
    
    public static final String COMBOFIELD_TITLEPROP="$combofield_titleProp$";

    public static final String THIRDAPP_SSOLIST = "THIRDAPP_SSOLIST";
    /**
     * 代码生成插件的cacheKey
     */
    public static final String OPENAPI_COSTDATA = "openapi_costdata";

    /**
     * api监控实体
     */
    public static final String OPENAPI_ALARMCONFIG = "openapi_alarmconfig";
    /**
     * api监控日志记录实体
     */
    public static final String OPENAPI_ALARMLOG = "openapi_alarmlog";
    /**
     * 开放平台appId
     */
    public static final String OPEN_APPID = "open";

    /**
     * 队列表库路由
     */
    public static final DBRoute QUEUE_DB_ROUTE = new DBRoute("basedata");
    /**
     * 异步请求标志
     */
    public static final String SYNC_URLFLAG = "/async";

    public static final String PRIVACY_TRANSDATATAG = "privacy_transdatatag";
}
