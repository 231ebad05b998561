/*
 * Holds the lowercase parameter names that are matched regardless of case, plus a separate set of
 * header names. isCaseInsensitiveKey does an exact lookup, so callers must lowercase the key
 * first: "appid" is found but "AppId" is not.
 */
package kd.bos.openapi.common.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 参数默认大小写敏感
 * 但是如下参数 特殊处理为大小写不敏感
 * access_token
 * accesstoken
 * jwt
 * username
 * openapiauth
 * openapisign
 * appid
 * signaturenonce
 * signature
 * user
 * usertype
 */
public class ParamCaseInsensitiveUtil {

    /**
     * The value "1" marks a key, and isCaseInsensitiveKey tests for that value, so a key mapped to
     * anything else counts as case sensitive.
     */
    public static Map<String, String> caseInsensitiveKeys = new HashMap<String, String>(8);

    public static Set<String> headerhashcode = null;

    static {
        caseInsensitiveKeys.put("access_token","1");
        caseInsensitiveKeys.put("accesstoken","1");
        caseInsensitiveKeys.put("jwt","1");
        caseInsensitiveKeys.put("username","1");
        caseInsensitiveKeys.put("openapiauth","1");
        caseInsensitiveKeys.put("openapisign","1");
        caseInsensitiveKeys.put("appid","1");
        caseInsensitiveKeys.put("signaturenonce","1");
        caseInsensitiveKeys.put("signature","1");
        caseInsensitiveKeys.put("user","1");
        caseInsensitiveKeys.put("usertype","1");

        // Five header names, including cookie, which is not among the case-insensitive keys.
        headerhashcode = new HashSet<String>(5);
        headerhashcode.add("access_token");
        headerhashcode.add("accesstoken");
        headerhashcode.add("cookie");
        headerhashcode.add("jwt");
        headerhashcode.add("openapisign");

    }



    public static boolean isCaseInsensitiveKey(String key) {

        if (StringUtil.isEmpty(key)) {
            return false;
        }
        if ("1".equals(caseInsensitiveKeys.get(key))) {
            return true;
        }

        return false;
    }

}
