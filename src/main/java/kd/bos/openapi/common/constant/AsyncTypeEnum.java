/*
 * Maps the synchronous and asynchronous modes to the text flags "0" and "1", which getValue
 * returns.
 */
package kd.bos.openapi.common.constant;

public enum AsyncTypeEnum {

    /**
     * 同步
     */
    SYNC("0"),
    /**
     * 异步
     */
    ASYNC("1");

    private AsyncTypeEnum(String value) {
        this.value = value;
    }

    private String value;

    public String getValue() {
        return value;
    }

}
