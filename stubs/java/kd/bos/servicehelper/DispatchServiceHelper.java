// Stand-in for the platform's service dispatcher: the platform's remote services are not here, so it calls
// a service that the host registered in this process under (cloudId, appId, serviceName).
package kd.bos.servicehelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DispatchServiceHelper {

    private static final Map<String, Object> SERVICES = new ConcurrentHashMap<>();

    /**
     * The service's public method of the called name and argument count is invoked; null removes the service.
     */
    public static void register(String cloudId, String appId, String serviceName, Object service) {
        String key = key(cloudId, appId, serviceName);
        if (service == null) {
            SERVICES.remove(key);
        } else {
            SERVICES.put(key, service);
        }
    }

    public static Object invokeBizService(String cloudId, String appId, String serviceName, String methodName, Object... args) {
        String key = key(cloudId, appId, serviceName);
        Object service = SERVICES.get(key);
        if (service == null) {
            throw new IllegalStateException("No service registered as " + key);
        }
        for (Method method : service.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterCount() == args.length) {
                try {
                    return method.invoke(service, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("No method " + methodName + " on the service " + key);
    }

    private static String key(String cloudId, String appId, String serviceName) {
        return cloudId + "/" + appId + "/" + serviceName;
    }
}
