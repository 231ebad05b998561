/*
 * The four HTTP request methods, as plain enum constants.
 */
package kd.bos.openapi.common.constant;

public enum HttpMethod {
    GET, POST, PUT, DELETE
}
