// Stand-in for the platform's request context: the host sets the current one per thread; null when none is set.
package kd.bos.context;

public class RequestContext {

    private static final ThreadLocal<RequestContext> CURRENT = new ThreadLocal<>();

    private final String tenantId;

    public RequestContext(String tenantId) {
        this.tenantId = tenantId;
    }

    public static RequestContext get() {
        return CURRENT.get();
    }

    /**
     * Sets the current thread's context; null clears it.
     */
    public static void set(RequestContext context) {
        CURRENT.set(context);
    }

    public String getTenantId() {
        return tenantId;
    }
}
