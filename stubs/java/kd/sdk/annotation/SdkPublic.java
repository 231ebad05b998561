// Stand-in for the platform SDK's marker annotation of a public SDK type; the platform is not served by any registry.
package kd.sdk.annotation;

public @interface SdkPublic {
}
