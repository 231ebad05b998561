// Stand-in for the platform's node instance: its deployment is read from the system properties
// "appSplit" (true when this node runs only some apps) and "appIds" (this node's app ids, comma-separated).
package kd.bos.instance;

public class Instance {

    public static boolean isAppSplit() {
        return Boolean.getBoolean("appSplit");
    }

    /**
     * Null when "appIds" is not set.
     */
    public static String[] getAppIds() {
        String appIds = System.getProperty("appIds");
        return appIds == null ? null : appIds.split(",");
    }
}
