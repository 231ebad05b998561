// Stand-in for the platform's logger factory: hands logging on to slf4j.
package kd.bos.logging;

import org.slf4j.LoggerFactory;

public class LogFactory {

    public static Log getLog(Class<?> cls) {
        return LoggerFactory.getLogger(cls)::info;
    }
}
