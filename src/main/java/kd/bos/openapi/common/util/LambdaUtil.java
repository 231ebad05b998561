/*
 * Runs a CheckedSupplier and turns any Throwable it raises, errors included, into an
 * OpenApiException with code Data_Invalid; only the original message is carried over.
 */
package kd.bos.openapi.common.util;

import kd.bos.openapi.common.constant.ApiErrorCode;
import kd.bos.openapi.common.exception.OpenApiException;

public class LambdaUtil {

    public static <T> T wrap(CheckedSupplier<T> checkedSupplier) {

        try {
            return checkedSupplier.get();
        } catch (Throwable e) {
            throw new OpenApiException(ApiErrorCode.Data_Invalid, ApiErrorCode.Data_Invalid.toString() + ":" + e.getMessage());
        }

    }
}
