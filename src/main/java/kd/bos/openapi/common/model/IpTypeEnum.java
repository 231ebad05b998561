/*
 * The two IP address families, as getIpType reports them.
 */
package kd.bos.openapi.common.model;

public enum IpTypeEnum {
    IPV4, IPV6
}
