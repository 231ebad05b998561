/*
 * Carries the log record of one open API call: identity and naming of the API, outcome flags, two
 * time costs, request and response text, error message and code, HTTP status and an async request
 * id. It has only plain accessors, with no checks or derived values, so a writer fills fields in
 * any order. Unlike OpenApiData it does not implement Serializable.
 */
package kd.bos.openapi.common.model;

public class OpenApiLogModel {

    /**
     * Primitive, 0 until setApiId is called, so 0 also stands for never set.
     */
    private long apiId;

    /**
     * Defaults to false, so a record that never had setStatus called reads the same as a failed
     * call.
     */
    private boolean status;

    /**
     * Two separate int costs; both start at 0 and neither is derived from the other here.
     */
    private int timeCost;

    private int modelTimeCost;

    private String url;

    private String apiNumber;

    /**
     * bizObject
     */
    private String bizObject;

    /**
     * appId
     */
    private String appId;

    /**
     * cloudId
     */
    private String cloudId;

    /**
     * request
     */
    private String request;

    /**
     * response
     */
    private String response;

    /**
     * errMsg
     */
    private String errMsg;

    /**
     * Text code kept beside errMsg; both stay null when not set.
     */
    private String errorCode;

    /**
     * Boxed, unlike the other numbers, so null can mean no status was recorded.
     */
    private Integer httpStatus;

    /**
     * Primitive, so 0 is returned when no async request id was set.
     */
    private long asyncReqId;

    /**
     * Exposed as isBill and setBill, following the boolean getter pattern.
     */
    private boolean isBill;

    private boolean isSignAuth;

    /**
     * Same names and String type as the digest templates in OpenApiData; here they are stored as
     * given.
     */
    private String inDigestTemplate;

    private String outDigestTemplate;

    private String apiName;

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
     * isStatus
     *
     * @return boolean
     */
    public boolean isStatus() {
        return status;
    }

    /**
     * setStatus
     *
     * @param status
     */
    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * getTimeCost
     *
     * @return int
     */
    public int getTimeCost() {
        return timeCost;
    }

    /**
     * setTimeCost
     *
     * @param timeCost
     */
    public void setTimeCost(int timeCost) {
        this.timeCost = timeCost;
    }

    /**
     * getModelTimeCost
     *
     * @return int
     */
    public int getModelTimeCost() {
        return modelTimeCost;
    }

    /**
     * setModelTimeCost
     *
     * @param modelTimeCost
     */
    public void setModelTimeCost(int modelTimeCost) {
        this.modelTimeCost = modelTimeCost;
    }

    public String getApiNumber() {
        return apiNumber;
    }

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
     * getRequest
     *
     * @return String
     */
    public String getRequest() {
        return request;
    }

    /**
     * setRequest
     *
     * @param request
     */
    public void setRequest(String request) {
        this.request = request;
    }

    /**
     * getResponse
     *
     * @return String
     */
    public String getResponse() {
        return response;
    }

    /**
     * setResponse
     *
     * @param response
     */
    public void setResponse(String response) {
        this.response = response;
    }

    /**
     * getErrMsg
     *
     * @return String
     */
    public String getErrMsg() {
        return errMsg;
    }

    /**
     * setErrMsg
     *
     * @param errMsg
     */
    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSignAuth() {
        return isSignAuth;
    }

    public void setSignAuth(boolean signAuth) {
        isSignAuth = signAuth;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public Integer getHttpStatus() {
        // May return null; unboxing the result into an int would then throw NullPointerException.
        return httpStatus;
    }

    public void setHttpStatus(Integer httpStatus) {
        this.httpStatus = httpStatus;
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

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public long getAsyncReqId() {
        return asyncReqId;
    }

    public void setAsyncReqId(long asyncReqId) {
        this.asyncReqId = asyncReqId;
    }

    public boolean isBill() {
        return isBill;
    }

    public void setBill(boolean bill) {
        isBill = bill;
    }
}
