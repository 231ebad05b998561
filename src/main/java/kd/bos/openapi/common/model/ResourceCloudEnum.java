/*
 * Lists four resource cloud environments, each holding a base address (code) and a short label
 * (name). Static helpers list every address and map a label to its address, with production as the
 * fallback.
 */
package kd.bos.openapi.common.model;

import java.util.ArrayList;
import java.util.List;

import kd.bos.openapi.common.util.StringUtil;

public enum ResourceCloudEnum {
    // 生产资源云地址
    RESOURCE_CLOUD_PROD("https://resource.cloud-prod.example/", "PRD"),
    // 沙箱资源云地址
    RESOURCE_CLOUD_SANDBOX("https://resource.cloud-sandbox.example/", "SDX"),
    // 集成测试资源云地址
    RESOURCE_CLOUD_SIT("https://devtest.cloud-sit.example:2024/resource_cloud/", "TE"),
    // 开发资源云地址
    RESOURCE_CLOUD_DEV("http://203.0.113.6/ierp/", "DEV"),
    ;

    /**
     * Base address of the environment, each ending with a slash.
     */
    private String code;

    /**
     * Short label compared by getResourceCloudCodeByName.
     */
    private String name;

    ResourceCloudEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getName() {
        // Returns the constant's identifier, such as RESOURCE_CLOUD_PROD, from Enum.name(); it
        // does not return the short label field.
        return this.name();
    }

    public String getCode() {
        return code;
    }

    public static List<String> getAllResourceCloudCode() {
        // Iterates values() in declaration order, so the list is production, sandbox, test, then
        // development.
        List<String> list = new ArrayList<>(3);
        for (ResourceCloudEnum resourceCloudEnum : ResourceCloudEnum.values()) {
            list.add(resourceCloudEnum.getCode());
        }
        return list;
    }

    public static String getResourceCloudCodeByName(String name) {
        // A null or empty label returns the production address.
        if (StringUtil.isEmpty(name)) {
            return RESOURCE_CLOUD_PROD.code;
        }

        for (ResourceCloudEnum value : ResourceCloudEnum.values()) {
            // Exact, case-sensitive match: SDX returns the sandbox address, while sdx finds
            // nothing and falls through to production.
            if (value.name.equals(name)) {
                return value.code;
            }
        }
        return RESOURCE_CLOUD_PROD.code;
    }
}
