/*
 * Lists the system options a save request may carry. Each option has a parameter name, its allowed
 * values as comma-separated text, a localized description and a default value. getByName finds an
 * option by its parameter name, and getNames returns all the names in declaration order. Four
 * names come from ApiConstant and two are literals here.
 */
package kd.bos.openapi.common.constant;

import java.util.ArrayList;
import java.util.List;

public enum ApiSystemSaveParam {

    /**
     * The constructor order is name, allowed values, description, default. The second argument,
     * such as "new,override,overridenew", is the value list, and the last argument is the default.
     */
    OPTION_IMPORTTYPE(ApiConstant.OPTION_IMPORTTYPE, "new,override,overridenew", new MultiLangEnumBridge("保存类型，new - 新增，override - 覆盖，overridenew - 覆盖新增，接口默认执行覆盖新增逻辑", "ApiSystemSaveParam_0", "bos-open-common"), "overridenew"),
    OPTION_FIREPROPCHANGED(ApiConstant.OPTION_FIREPROPCHANGED, "true,false", new MultiLangEnumBridge("更新时触发值更新事件，true - 触发，false - 不触发，接口默认不触发", "ApiSystemSaveParam_1", "bos-open-common"), "true"),
    OPTION_FORCEDSUBMIT(ApiConstant.OPTION_FORCEDSUBMIT, "submit", new MultiLangEnumBridge("保存是否自动提交，submit - 提交，空 - 不提交，接口默认不自动提交", "ApiSystemSaveParam_2", "bos-open-common"), "submit"),
    OPTION_OVERRIDEENTRY(ApiConstant.OPTION_OVERRIDEENTRY, "true,false", new MultiLangEnumBridge("更新时完整覆盖分录，会将原表单分录数据清除后追加分录， true - 覆盖，false - 不覆盖，接口默认不覆盖", "ApiSystemSaveParam_3","bos-open-common"), "true"),
    OPTION_MUTEX_IGNOREMODIFY("mutex_ignoremodify", "true,false", new MultiLangEnumBridge("保存时忽略网络互斥，true - 忽略，false - 不忽略，接口默认不忽略", "ApiSystemSaveParam_4","bos-open-common"), "true"),
    OPTION_IS_IMPORTINIT("is_importinit", "true,false", new MultiLangEnumBridge("是否触发引入方法，true - 触发，false - 不触发，接口默认触发", "ApiSystemSaveParam_5","bos-open-common"), "false");

    private final String name;
    private final MultiLangEnumBridge desc;
    private final String value;
    private final String defaultValue;

    /**
     * @param name 参数名
     * @param desc 参数描述
     */
    ApiSystemSaveParam(String name, String value, MultiLangEnumBridge desc, String defaultValue) {
        this.name = name;
        this.desc = desc;
        this.value = value;
        this.defaultValue = defaultValue;
    }

    /**
     * @return String
     */
    public String getValue() {
        return value;
    }

    /**
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * @return String
     */
    public String getDesc() {
        // Calls the bridge's loadKDString on every call instead of storing the result, so each
        // call asks for the text again.
        return desc.loadKDString();
    }

    /**
     * @return String
     */
    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * @param name 获取参数
     * @return ApiSystemSaveParam
     */
    public static ApiSystemSaveParam getByName(String name) {
        for (ApiSystemSaveParam apiSystemSaveParam : ApiSystemSaveParam.values()) {
            // Calls equals on the argument, so name must not be null. Matching is exact and
            // case-sensitive: "importType" finds OPTION_IMPORTTYPE, while "importtype" returns
            // null.
            if (name.equals(apiSystemSaveParam.getName())) {
                return apiSystemSaveParam;
            }
        }
        return null;
    }

    /**
     * @return List<String>
     */
    public static List<String> getNames() {
        // The initial capacity of 6 equals the current number of constants. A new list is built on
        // each call, so changes a caller makes to it do not reach later calls.
        List<String> list = new ArrayList<>(6);
        for (ApiSystemSaveParam apiSystemSaveParam : ApiSystemSaveParam.values()) {
            list.add(apiSystemSaveParam.getName());
        }
        return list;
    }
}
