/*
 * Plugin kinds with numeric codes: API is 1 and AUTH is 2, read through getCode.
 */
package kd.bos.openapi.common.constant;

/**
 * 插件类型，1-API插件 2-认证插件
 */
public enum PluginType {
    API(1), AUTH(2);

    private final int code;

    PluginType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
