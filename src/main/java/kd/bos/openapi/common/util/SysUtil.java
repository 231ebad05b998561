/*
 * Classifies the runtime environment from the env.type system property, and decides whether the
 * current node hosts a given app from the instance's app split flag and its deployed app ids.
 */
package kd.bos.openapi.common.util;

import kd.bos.instance.Instance;
import kd.bos.util.AppUtils;

public class SysUtil {
    public static boolean isProdEnv() {
        // Anything other than exactly "dev" or "test", including an unset property, counts as
        // production.
        return !isDevEnv()&&!isTestEnv();
    }

    public static boolean isTestEnv() {
        return "test".equals(getEnvType());
    }

    public static boolean isDevEnv() {
        return "dev".equals(getEnvType());
    }

    private static String getEnvType() {
        return System.getProperty("env.type");
    }
    
	public static boolean isCurrentNodeDeployApp(String appId) {
		if (Instance.isAppSplit()) {
			String[] appids = Instance.getAppIds();
			if (appids == null) {
				return false;
			}
			for (String appid : appids) {
				// Split mode matches ids ignoring case, while the non-split branch below compares
				// them exactly.
				if (appid.equalsIgnoreCase(appId)) {
					return true;
				}
			}
			return false;
		} else {
			String[] deployAppIds = Instance.getAppIds();
			boolean isCurrentDeployAlone = deployAppIds != null && deployAppIds.length == 1
					&& AppUtils.isDeployAloneApp(deployAppIds[0]);
			// Only a single deploy-alone app narrows the match; otherwise the node accepts every
			// app id.
			if (isCurrentDeployAlone) {
				if (appId.equals(deployAppIds[0])) {
					return true;
				}
				return false;
			}
			return true;
		}
	}
}
