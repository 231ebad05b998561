/*
 * Tests the small utilities. McConfigUtil reads settings from system properties, preferring
 * "<tenant>_<key>" over "<key>". The other checks cover ParamCaseInsensitiveUtil's key matching,
 * RandomUtil's alphabets, argument checks and lock, SysUtil's environment and deployment checks
 * (the stubs read these from system properties), and LambdaUtil's wrapping of checked exceptions.
 * restore clears every name in PROPERTIES and the thread's context after each test, so any
 * property a test sets must be listed there.
 */
package kd.bos.openapi.common.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import kd.bos.context.RequestContext;
import kd.bos.dlock.DLock;
import kd.bos.openapi.common.exception.OpenApiException;

class UtilTest {

    /**
     * Every system property the tests set; restore clears exactly these.
     */
    private static final String[] PROPERTIES = {"t1_k", "k", "t1_ApiSecurityLogOpen", "api.writelog.level", "env.type",
            "appSplit", "appIds", "deployAloneAppIds"};

    @AfterEach
    void restore() {
        for (String property : PROPERTIES) {
            System.clearProperty(property);
        }
        RequestContext.set(null);
    }

    @Test
    void settingsPerTenant() {
        System.setProperty("t1_k", "7");
        System.setProperty("k", "3");
        // t1 has its own "t1_k" = "7"; t2 has none, so it falls back to the plain "k" = "3".
        assertEquals("7", McConfigUtil.getPropertyByTenant("t1", "k"));
        assertEquals("3", McConfigUtil.getPropertyByTenant("t2", "k"));
        // No context is set yet, so the current-tenant lookup falls back to the plain key rather
        // than to the default "d".
        assertEquals("3", McConfigUtil.getPropertyByCurrTenant("k", "d"));
        assertEquals("d", McConfigUtil.getPropertyByTenantWithDefault("t1", "missing", "d"));
        // Unlike getPropertyByCurrTenant, getPropertyByCurrent with no context throws, with code
        // "612".
        assertEquals("612", assertThrows(OpenApiException.class, () -> McConfigUtil.getPropertyByCurrent("k", "d")).getCode());

        RequestContext.set(new RequestContext("t1"));
        assertEquals("7", McConfigUtil.getPropertyByCurrTenant("k", "d"));
        // The text "7" comes back as Integer 7; a missing key gives the default 5.
        assertEquals(7, McConfigUtil.getPropertyByCurrent("k", Integer.class, 5));
        assertEquals(5, McConfigUtil.getPropertyByCurrent("missing", Integer.class, 5));
        // The global read ignores the tenant prefix: it gives 3 even though "t1_k" is "7".
        assertEquals(3L, McConfigUtil.getPropertyGlobal("k", Long.class, 1L));

        assertFalse(McConfigUtil.needWriteLogDetail());
        System.setProperty("api.writelog.level", "DETAIL2");
        // With api.writelog.level unset, detail logging is off; the value "DETAIL2" turns it on.
        assertTrue(McConfigUtil.needWriteLogDetail());
        assertFalse(McConfigUtil.isSecurityLogOpen("t1"));
        System.setProperty("t1_ApiSecurityLogOpen", "TRUE");
        // The uppercase "TRUE" counts as on.
        assertTrue(McConfigUtil.isSecurityLogOpen("t1"));
    }

    @Test
    void caseInsensitiveParamNames() {
        // Only the lowercase form matches; a mixed-case name, an unlisted name and null all fail.
        assertTrue(ParamCaseInsensitiveUtil.isCaseInsensitiveKey("appid"));
        assertFalse(ParamCaseInsensitiveUtil.isCaseInsensitiveKey("AppId"));
        assertFalse(ParamCaseInsensitiveUtil.isCaseInsensitiveKey("cookie"));
        assertFalse(ParamCaseInsensitiveUtil.isCaseInsensitiveKey(null));
    }

    @Test
    void randomStrings() throws Exception {
        // The default alphabet is uppercase letters and digits.
        assertTrue(RandomUtil.getRandomString(40).matches("[A-Z0-9]{40}"));
        assertTrue(RandomUtil.getNumericRandomString(12).matches("[0-9]{12}"));
        assertTrue(RandomUtil.getLowercaseRandomString(8).matches("[a-z]{8}"));
        // The flags chosen here give lowercase letters plus special characters; the regex escapes
        // -, [ and ] inside its character class.
        assertTrue(RandomUtil.getRandomString(30, false, true, false, true).matches("[a-z!@#$%^&*()\\-_=+\\[\\]{}|;:',.<>/?]{30}"));
        // A length of 0, an empty alphabet and all four flags off each throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> RandomUtil.getRandomString(0));
        assertThrows(IllegalArgumentException.class, () -> RandomUtil.getRandomString(3, ""));
        assertThrows(IllegalArgumentException.class, () -> RandomUtil.getRandomString(3, false, false, false, false));
        // the lock is given back: another thread gets it at once; while that thread holds it, no
        // empty string is handed out
        ExecutorService other = Executors.newSingleThreadExecutor();
        // The stub keeps one ReentrantLock per key, so this handle shares the lock that RandomUtil
        // uses under the same key.
        DLock lock = DLock.create("randomStringLock");
        assertTrue(other.submit(() -> lock.tryLock(0)).get());
        assertThrows(IllegalStateException.class, () -> RandomUtil.getRandomString(4));
        // A ReentrantLock can only be unlocked by its owning thread, so the unlock runs on the
        // same single-thread executor that locked it.
        other.submit(lock::unlock).get();
        other.shutdown();
    }

    @Test
    void environmentAndDeployment() {
        // With env.type unset, the environment counts as production.
        assertTrue(SysUtil.isProdEnv());
        System.setProperty("env.type", "test");
        assertTrue(SysUtil.isTestEnv());
        assertFalse(SysUtil.isProdEnv());
        System.setProperty("env.type", "dev");
        assertTrue(SysUtil.isDevEnv());

        // appSplit is unset, so any app counts as deployed on this node.
        assertTrue(SysUtil.isCurrentNodeDeployApp("any"));
        System.setProperty("appIds", "fi");
        System.setProperty("deployAloneAppIds", "fi");
        assertTrue(SysUtil.isCurrentNodeDeployApp("fi"));
        // With appSplit off, "fi" (deployed alone and listed in appIds) passes but "FI" fails; the
        // stub's deployAloneAppIds match is case-sensitive.
        assertFalse(SysUtil.isCurrentNodeDeployApp("FI"));
        System.setProperty("appSplit", "true");
        // With appSplit on, an app missing from appIds fails.
        assertFalse(SysUtil.isCurrentNodeDeployApp("hr"));
        System.setProperty("appIds", "hr,fi");
        // "HR" matches "hr" in appIds, so the split-node check ignores case.
        assertTrue(SysUtil.isCurrentNodeDeployApp("HR"));
        System.clearProperty("appIds");
        // With appIds cleared, the stub's getAppIds gives null and the check fails.
        assertFalse(SysUtil.isCurrentNodeDeployApp("hr"));
    }

    @Test
    void checkedCalls() {
        assertEquals("v", LambdaUtil.wrap(() -> "v"));
        OpenApiException e = assertThrows(OpenApiException.class, () -> LambdaUtil.wrap(() -> {
            throw new IOException("boom");
        }));
        // A checked exception becomes an OpenApiException with code "603" and the message "Data is
        // invalid:" followed by the cause's message.
        assertEquals("603", e.getCode());
        assertEquals("Data is invalid:boom", e.getMessage());
    }
}
