/*
 * Pins the behaviour of constants, enums, exceptions and model classes with fixed inputs and
 * expected outputs. It covers error-code lookup and message formatting, service-type and
 * save-option lookup, async status codes and alarm texts. It also covers resource-cloud names,
 * charset choice in OpenApiData and the count arithmetic of OpenApiBillModel. Each test builds its
 * own objects and shares no state.
 */
package kd.bos.openapi.common;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import kd.bos.openapi.common.constant.ApiConstant;
import kd.bos.openapi.common.constant.ApiErrorCode;
import kd.bos.openapi.common.constant.ApiOperationType;
import kd.bos.openapi.common.constant.ApiServiceType;
import kd.bos.openapi.common.constant.ApiSystemSaveParam;
import kd.bos.openapi.common.constant.AsyncTypeEnum;
import kd.bos.openapi.common.exception.AuthExtendException;
import kd.bos.openapi.common.exception.OpenApiException;
import kd.bos.openapi.common.model.AlarmTypeEnum;
import kd.bos.openapi.common.model.DefaultAlarmMsgEnum;
import kd.bos.openapi.common.model.OpenApiAsyncMsgModel;
import kd.bos.openapi.common.model.OpenApiAsyncStatusEnum;
import kd.bos.openapi.common.model.OpenApiBillModel;
import kd.bos.openapi.common.model.OpenApiData;
import kd.bos.openapi.common.model.ResourceCloudEnum;

class ConstantAndModelTest {

    @Test
    void errorCodesAndException() {
        // fromStatusCode matches the code text; unknown text and null both give null rather than
        // throwing.
        assertEquals(ApiErrorCode.Data_Invalid, ApiErrorCode.fromStatusCode("603"));
        assertNull(ApiErrorCode.fromStatusCode("nope"));
        assertNull(ApiErrorCode.fromStatusCode(null));

        // Arguments fill {0}-style placeholders, where a doubled quote prints as one, so ''{1}''
        // becomes t in single quotes; with no status given, the HTTP status defaults to 200.
        OpenApiException e = new OpenApiException(ApiErrorCode.Data_NotFound, "id {0} missing in ''{1}''", 5, "t");
        assertEquals("602", e.getCode());
        assertEquals("id 5 missing in 't'", e.getMessage());
        assertEquals(200, e.getHttpStatus());
        // %s placeholders are filled as well, and an explicit HTTP status replaces the default.
        assertEquals("id 5 missing", new OpenApiException(ApiErrorCode.ERROR, 404, "id %s missing", 5).getMessage());
        assertEquals(404, new OpenApiException(ApiErrorCode.ERROR, 404, "x").getHttpStatus());
        // With no arguments the text stays verbatim, and neither kind of placeholder is touched.
        assertEquals("%s {0}", new OpenApiException(ApiErrorCode.ERROR, "%s {0}").getMessage());

        IllegalStateException cause = new IllegalStateException();
        // AuthExtendException takes a map of extra parameters before the code, format and
        // arguments; SIGN_ERROR carries code 703.
        AuthExtendException auth = new AuthExtendException(Collections.singletonMap("k", "v"), ApiErrorCode.SIGN_ERROR, "bad %s", "sign");
        assertEquals("703", auth.getCode());
        assertEquals("bad sign", auth.getMessage());
        assertEquals("v", auth.getExtParams().get("k"));
        // The cause-first constructor keeps the very same cause object.
        assertSame(cause, new AuthExtendException(cause, ApiErrorCode.SIGN_ERROR, "x").getCause());

        assertEquals("操作失败", ApiConstant.OPERATIONFALSEMESSAGE);
        assertEquals("{0}...等{1}处错误", ApiConstant.FIRSTMESSAGEERRORFMTTPL);
    }

    @Test
    void apiServiceTypes() {
        // get maps a numeric type to its constant, 2 being CUSTOM; a number with no type throws
        // with code 400.
        assertEquals(ApiServiceType.CUSTOM, ApiServiceType.get(2));
        assertEquals("$AI$", ApiServiceType.AI.getOperation());
        assertEquals(ApiConstant.OPENAPI_CUSTOMAPI, ApiServiceType.CUSTSERVLET.getEntityName());
        assertEquals(ApiConstant.OPENAPI_SCRIPTAPI, ApiServiceType.SCRIPT.getEntityName());
        assertEquals("400", assertThrows(OpenApiException.class, () -> ApiServiceType.get(5)).getCode());
        // OPERATION has no operation string, so asking for one throws 400 instead of returning
        // null.
        assertEquals("400", assertThrows(OpenApiException.class, ApiServiceType.OPERATION::getOperation).getCode());
    }

    @Test
    void saveOptions() {
        // getByName matches exactly, case included, and getNames returns the option names in this
        // fixed order.
        assertEquals(ApiSystemSaveParam.OPTION_OVERRIDEENTRY, ApiSystemSaveParam.getByName("OverrideEntry"));
        assertNull(ApiSystemSaveParam.getByName("overrideentry"));
        assertEquals(Arrays.asList("importType", "firePropChanged", "forcedSubmit", "OverrideEntry", "mutex_ignoremodify", "is_importinit"),
                ApiSystemSaveParam.getNames());
        assertTrue(ApiSystemSaveParam.OPTION_IMPORTTYPE.getDesc().startsWith("保存类型"));
        assertEquals("overridenew", ApiSystemSaveParam.OPTION_IMPORTTYPE.getDefaultValue());
    }

    @Test
    void asyncStatus() {
        // The status lookup accepts long or int codes; 302 is Ready, and a code with no status
        // throws 603.
        assertEquals(OpenApiAsyncStatusEnum.Ready, OpenApiAsyncStatusEnum.getOpenApiAsync(302L));
        assertEquals("603", assertThrows(OpenApiException.class, () -> OpenApiAsyncStatusEnum.getOpenApiAsync(500)).getCode());
        assertEquals("1", AsyncTypeEnum.ASYNC.getValue());
        // The constructor takes the service type first and the request id second.
        OpenApiAsyncMsgModel model = new OpenApiAsyncMsgModel(3, 42L);
        assertEquals(42L, model.getReqId());
        assertEquals(3, model.getApiServiceType());
        model.setReqId(7L);
        assertEquals(7L, model.getReqId());
    }

    @Test
    void alarmTypesAndTexts() {
        // Alarm codes are the strings 0 to 3; the slow-interface message is a template whose
        // #{name} placeholders are filled when an alarm is sent.
        assertEquals(Arrays.asList("0", "1", "2", "3"), AlarmTypeEnum.getAllCodes());
        assertEquals("慢接口", AlarmTypeEnum.SLOWINTERFACE.getName());
        assertTrue(DefaultAlarmMsgEnum.SLOWINTERFACE_MSG.getTitle().contains("OpenAPI"));
        assertTrue(DefaultAlarmMsgEnum.SLOWINTERFACE_MSG.getMsg().startsWith("系统检测到#{count}条慢接口"));
        assertTrue(DefaultAlarmMsgEnum.SLOWINTERFACE_MSG.getMsg().contains("\n请求时间：#{requestTime}\n"));
    }

    @Test
    void resourceCloud() {
        // Name lookup is case-sensitive: only SDX gives the sandbox code, and lowercase or empty
        // names fall back to production.
        assertEquals(ResourceCloudEnum.RESOURCE_CLOUD_SANDBOX.getCode(), ResourceCloudEnum.getResourceCloudCodeByName("SDX"));
        assertEquals(ResourceCloudEnum.RESOURCE_CLOUD_PROD.getCode(), ResourceCloudEnum.getResourceCloudCodeByName("sdx"));
        assertEquals(ResourceCloudEnum.RESOURCE_CLOUD_PROD.getCode(), ResourceCloudEnum.getResourceCloudCodeByName(""));
        // Four codes exist, with the development code last.
        assertEquals(4, ResourceCloudEnum.getAllResourceCloudCode().size());
        assertEquals(ResourceCloudEnum.RESOURCE_CLOUD_DEV.getCode(), ResourceCloudEnum.getAllResourceCloudCode().get(3));
    }

    @Test
    void acceptCharset() {
        OpenApiData data = new OpenApiData();
        // A charset parameter in the content type wins over the accept list, so GBK is chosen
        // although UTF-8 is offered.
        data.setAcceptCharset("application/json; charset=GBK; boundary=x", "UTF-8");
        assertEquals("GBK", data.getAcceptCharset().name());
        // Without that parameter, the first entry of the comma list is used after trimming spaces.
        data.setAcceptCharset("application/json", " ISO-8859-1 , UTF-8");
        assertEquals(StandardCharsets.ISO_8859_1, data.getAcceptCharset());
        // The one-argument form with null falls back to UTF-8.
        data.setAcceptCharset(null);
        assertEquals(StandardCharsets.UTF_8, data.getAcceptCharset());
        // An unknown name or a list of empty entries throws 400, and the charset read afterwards
        // is still UTF-8.
        assertEquals("400", assertThrows(OpenApiException.class, () -> data.setAcceptCharset("no-such-charset")).getCode());
        assertEquals("400", assertThrows(OpenApiException.class, () -> data.setAcceptCharset(",")).getCode());
        assertEquals(StandardCharsets.UTF_8, data.getAcceptCharset());

        // The setter takes the enum, but the getter returns its operation code string.
        data.setApiOperationType(ApiOperationType.QUERY);
        assertEquals("query", data.getApiOperationType());
    }

    @Test
    void billSnapshot() {
        // Available count is licence plus credit minus used: 500 + 100 − 700 = −100. It is not
        // clamped, and toString lists the counts in this order.
        OpenApiBillModel bill = new OpenApiBillModel(true, 500, 100, 700, null, null, null);
        assertEquals(-100, bill.getAvailableCnt());
        assertTrue(bill.toString().startsWith("BillEnabled:true,LicenseCount:500,CreditCount:100,UsedCount:700,AvailableCount:-100,"));
    }
}
