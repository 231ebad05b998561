// Stand-in for the platform's app utilities: the apps deployed alone are read from the system property
// "deployAloneAppIds" (comma-separated).
package kd.bos.util;

import java.util.Arrays;

public class AppUtils {

    public static boolean isDeployAloneApp(String appId) {
        return Arrays.asList(System.getProperty("deployAloneAppIds", "").split(",")).contains(appId);
    }
}
