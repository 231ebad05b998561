package kd.bos.openapi.common.util;

import java.security.SecureRandom;

import kd.bos.dlock.DLock;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

/**
 * Static helpers; every generator funnels into getRandomString(int, String), which draws each
 * character uniformly from the given set with one shared SecureRandom.
 */
public class RandomUtil {
	private static final Log log = LogFactory.getLog(RandomUtil.class);
    private static final String UPPERCASE_LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String LOWERCASE_LETTERS = "abcdefghijklmnopqrstuvwxyz";
    private static final String NUMERIC_CHARACTERS = "0123456789";
    private static final String SPECIAL_CHARACTERS = "!@#$%^&*()-_=+[]{}|;:',.<>/?";
    private static final String DEFAULT_CHARACTERS = UPPERCASE_LETTERS + NUMERIC_CHARACTERS;

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String LOCK_KEY_RANDOM = "randomStringLock";
    private static final long LOCK_TIME = 5000; // 锁持有时间，单位毫秒
    private static final int MAX_RETRIES = 5; // 最大重试次数
    private static final long RETRY_WAIT_TIME = 100; // 每次重试等待时间（毫秒）
    /**
     * 生成指定长度的随机字符串，使用默认字符集（大写字母 + 数字）。
     *
     * @param length 字符串长度
     * @return 随机字符串
     */
    public static String getRandomString(int length) {
        return getRandomString(length, DEFAULT_CHARACTERS);
    }

    /**
     * 生成指定长度的随机字符串，使用自定义字符集。
     *
     * @param length 字符串长度
     * @param customCharacters 自定义字符集，不能为空
     * @return 随机字符串
     * @throws IllegalArgumentException 如果长度小于等于0或自定义字符集为空
     */
    public static String getRandomString(int length, String customCharacters) {
        // Arguments are validated before any locking, so bad input throws instead of returning "".
        if (length <= 0) {
            throw new IllegalArgumentException("Length must be greater than 0");
        }
        if (customCharacters == null || customCharacters.isEmpty()) {
            throw new IllegalArgumentException("Custom characters must not be null or empty");
        }
        int attempt  = 0;
        // At most MAX_RETRIES failed lock attempts, each followed by a RETRY_WAIT_TIME sleep, before
        // the caller gets an IllegalStateException.
        while (attempt < MAX_RETRIES) {
        	// Every call uses the same lock key, so all generation is serialized under one DLock;
        	// a fresh DLock is created on each attempt.
        	DLock dLock = DLock.create(LOCK_KEY_RANDOM);
            if (dLock.tryLock(LOCK_TIME)) {
                try {
                	StringBuilder result = new StringBuilder(length);
                    for (int i = 0; i < length; i++) {
                        // nextInt(n) returns 0..n-1, so the index is always in range; n > 0 is
                        // guaranteed by the check above. With DEFAULT_CHARACTERS, n = 26 + 10 =
                        // 36.
                        int randomIndex = RANDOM.nextInt(customCharacters.length());
                        result.append(customCharacters.charAt(randomIndex));
                    }
                    return result.toString();
                } catch (Exception e) {
                    log.info("Random String Generation Exception", e);
                    return "";
                } finally {
                    dLock.unlock();
                }
            } else {
                // 未获取到锁，等待重试
                try {
                    Thread.sleep(RETRY_WAIT_TIME);
                    attempt++;
                } catch (InterruptedException e) {
                    // Restore the interrupt flag before throwing so code further up can still
                    // see the interruption.
                    Thread.currentThread().interrupt(); // 恢复中断状态
                    log.info("Thread was interrupted during random string generation", e);
                    throw new IllegalStateException("Thread was interrupted during random string generation", e);
                }
            }
        }
        // Reached only when the lock could not be obtained in any of the attempts.
        throw new IllegalStateException("Random string lock could not be obtained");
    }

    /**
     * 生成指定长度的随机大写字母字符串。
     *
     * @param length 字符串长度
     * @return 随机大写字母字符串
     */
    public static String getUppercaseRandomString(int length) {
        return getRandomString(length, UPPERCASE_LETTERS);
    }

    /**
     * 生成指定长度的随机小写字母字符串。
     *
     * @param length 字符串长度
     * @return 随机小写字母字符串
     */
    public static String getLowercaseRandomString(int length) {
        return getRandomString(length, LOWERCASE_LETTERS);
    }

    /**
     * 生成指定长度的随机数字字符串。
     *
     * @param length 字符串长度
     * @return 随机数字字符串
     */
    public static String getNumericRandomString(int length) {
        return getRandomString(length, NUMERIC_CHARACTERS);
    }

    /**
     * 生成指定长度的随机特殊字符字符串。
     *
     * @param length 字符串长度
     * @return 随机特殊字符字符串
     */
    public static String getSpecialRandomString(int length) {
        return getRandomString(length, SPECIAL_CHARACTERS);
    }

    /**
     * 生成指定长度的随机字母字符串（大小写字母都包含）。
     *
     * @param length 字符串长度
     * @return 随机字母字符串
     */
    public static String getAlphaRandomString(int length) {
        return getRandomString(length, UPPERCASE_LETTERS + LOWERCASE_LETTERS);
    }

    /**
     * 生成指定长度的随机字母和数字组成的字符串。
     *
     * @param length 字符串长度
     * @return 随机字母和数字组成的字符串
     */
    public static String getAlphaNumericRandomString(int length) {
        return getRandomString(length, UPPERCASE_LETTERS + LOWERCASE_LETTERS + NUMERIC_CHARACTERS);
    }

    /**
     * 生成指定长度的随机字母、数字和特殊字符组成的字符串。
     *
     * @param length 字符串长度
     * @return 随机字母、数字和特殊字符组成的字符串
     */
    public static String getAlphaNumericSpecialRandomString(int length) {
        // The combined set has 26 + 26 + 10 + 28 = 90 characters.
        return getRandomString(length, UPPERCASE_LETTERS + LOWERCASE_LETTERS + NUMERIC_CHARACTERS + SPECIAL_CHARACTERS);
    }

    /**
     * 生成指定长度的随机字符串。具体内容根据提供的参数灵活控制。
     *
     * @param length 字符串长度
     * @param includeUppercase 是否包括大写字母
     * @param includeLowercase 是否包括小写字母
     * @param includeNumeric 是否包括数字
     * @param includeSpecial 是否包括特殊字符
     * @return 随机字符串
     */
    public static String getRandomString(int length, boolean includeUppercase, boolean includeLowercase,
                                         boolean includeNumeric, boolean includeSpecial) {
        StringBuilder characterSet = new StringBuilder();
        if (includeUppercase) characterSet.append(UPPERCASE_LETTERS);
        if (includeLowercase) characterSet.append(LOWERCASE_LETTERS);
        if (includeNumeric) characterSet.append(NUMERIC_CHARACTERS);
        if (includeSpecial) characterSet.append(SPECIAL_CHARACTERS);

        // All four flags false means an empty set; the length is then checked by the delegate.
        if (characterSet.length() == 0) {
            throw new IllegalArgumentException("At least one character set must be selected");
        }

        return getRandomString(length, characterSet.toString());
    }
}
