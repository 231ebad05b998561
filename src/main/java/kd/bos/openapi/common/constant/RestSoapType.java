/*
 * Message styles: plain REST, or SOAP in versions 1.1 and 1.2.
 */
package kd.bos.openapi.common.constant;

public enum RestSoapType {
    REST, SOAP1_1, SOAP1_2
}
