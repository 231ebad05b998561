// Stand-in for the platform SDK's annotation that names an SDK service; the platform is not served by any registry.
package kd.sdk.annotation;

public @interface SdkService {
    String name();
}
