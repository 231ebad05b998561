/*
 * Two design kinds, standard or custom, with no data attached.
 */
package kd.bos.openapi.common.constant;

/**
 * 设计类型
 */
public enum ApiDefType {
    STANDARD, CUSTOM
}
