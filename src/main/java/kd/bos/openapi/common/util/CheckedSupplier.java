package kd.bos.openapi.common.util;

/**
 * A supplier whose get may throw; LambdaUtil.wrap turns the throw into an OpenApiException.
 */
@FunctionalInterface
public interface CheckedSupplier<T> {

    T get() throws Throwable;
}
