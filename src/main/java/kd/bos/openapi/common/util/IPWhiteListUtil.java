/*
 * Checks client addresses against IP whitelists made of inclusive fromIp/toIp ranges, for both
 * dotted IPv4 text and full eight-group IPv6 text. The validation methods decide which kind an
 * address is, and getIpType tries IPv4 first. The range checks then turn address text into
 * numbers: IPv4 into one long through ipToLong, and IPv6 into two 64-bit words through
 * ipv6ToLongs. longToIP and longsToIpv6 turn those numbers back into text. The range checks
 * validate the candidate address but not the range bounds, so malformed bounds may surface as an
 * OpenApiException from the parsing step.
 */
package kd.bos.openapi.common.util;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kd.bos.openapi.common.constant.ApiErrorCode;
import kd.bos.openapi.common.exception.OpenApiException;
import kd.bos.openapi.common.model.IpTypeEnum;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IPWhiteListUtil {

	private static final Logger LOG = LoggerFactory.getLogger(IPWhiteListUtil.class);

	/**
	 * Sentinel meaning no digit has been read in the current segment; isValidIpAddress resets to
	 * it after each dot, so that "1..1" or a trailing dot is caught.
	 */
	private static int IP_UNIT_INT_VALUE = -1;

	private static int IP_INIT_ZERO = 0;

	private static int IP_INIT_MAX = 255;

	private static char IP_SPLIT = '.';

	private static char IP_FIRST_NUM = '0';

	private static char IP_MAX_NUM = '9';

	private static final String FROM_IP = "fromIp";

	private static final String TO_IP = "toIp";

	private static final int ORDER_0 = 0;

	private static final int ORDER_1 = 1;

	private static final int ORDER_2 = 2;

	private static final int ORDER_3 = 3;

	private static final int NUM_8 = 8;

	private static final int NUM_16 = 16;

	private static final int NUM_24 = 24;

	private static final int NUM_256 = 256;

	private static final String COMMA = ",";

	/**
	 * Bracketed IPv6 loopback, accepted by checkIp and checkIpv6 before any validation;
	 * isValidIpV6Address on its own rejects it because of the brackets.
	 */
	public static String LOCAL_IP = "[0:0:0:0:0:0:0:1]";

	public static String LOCAL_IP_127 = "127.0.0.1";

	/**
	 * Dot-separated labels of 1 to 63 letters, digits or hyphens, with no hyphen at either end of
	 * a label; a trailing dot or an empty label does not match.
	 */
	public static String DOMAIN_CHECK_REGEX =
			"^[a-zA-Z0-9]([a-zA-Z0-9\\-]{0,61}[a-zA-Z0-9])?(\\.[a-zA-Z0-9]([a-zA-Z0-9\\-]{0,61}[a-zA-Z0-9])?)*$";

	/**
	 * 验证IP地址是否合法
	 */
	public static boolean isValidIpAddress(String ipAddress) {
		int ipUnitIntValue = IP_UNIT_INT_VALUE;// IP段的值
		final char[] ipChars = ipAddress.toCharArray();
		boolean isFirstUnit = true;// 是否是开始的ip段
		int unitsCount = IP_INIT_ZERO;
		for (int i = IP_INIT_ZERO, length = ipChars.length; i < length; i++) {
			final char c = ipChars[i];

			if (c == IP_SPLIT) {// 如果是小数点
				if (ipUnitIntValue < IP_INIT_ZERO || ipUnitIntValue > IP_INIT_MAX) {// 连续的小数点或IP段超出范围,例如:1..1或1.678.56.78
					return false;
				} else if (isFirstUnit && ipUnitIntValue == IP_INIT_ZERO) {// IP第一段为0,例如:0.1.1.1
					return false;
				}
				if (isFirstUnit) {
					isFirstUnit = false;
				}
				ipUnitIntValue = IP_UNIT_INT_VALUE; // 重置ip段的值，重新记录下一段的ip

				unitsCount++;
			} else if (c >= IP_FIRST_NUM && c <= IP_MAX_NUM) { // 如果是数字
				if (ipUnitIntValue == IP_UNIT_INT_VALUE) { // 重置
					ipUnitIntValue = IP_INIT_ZERO;
				}
				ipUnitIntValue = ipUnitIntValue * 10 + (c - IP_FIRST_NUM);
			} else {
				return false;
			}
		}
		// The last segment has no closing dot, so its range is checked here; an empty string also
		// fails here because the sentinel is still set.
		if (ipUnitIntValue < IP_INIT_ZERO || ipUnitIntValue > IP_INIT_MAX) {// 结尾小数点或最后一段超出范围,例如:1.1.1.
			return false;
		}
		if (unitsCount != 3) {// 小数点个数不是三个,例如:1.1或1.1.1或1.1.1.1.1
			return false;
		}
		return true;
	}

	/**
	 * 验证IPv6地址是否合法
	 */
	public static boolean isValidIpV6Address(String ipAddress) {

		if (StringUtil.isEmpty(ipAddress)) {
			return false;
		}

		// Only the uncompressed form passes: "::1" splits into three parts, and a bracketed
		// address fails the hex check.
		String[] dataString = ipAddress.split(":");
		if (dataString.length != 8) {
			return false;
		}

		boolean isResult = false;
		for (String data : dataString) {
			if (StringUtil.isEmpty(data)) {
				isResult = false;
				break;
			}
			if (data.length() > 4) {
				isResult = false;
				break;
			}
			// Each group must be one to four hex digits, and the first failing group stops the
			// scan.
			isResult = data.matches("[0-9A-Fa-f]+");
			if (!isResult) {
				break;
			}
		}

		return isResult;
	}

	/**
	 * 比较起始ip和结束ip大小
	 */
	public static boolean compareIp(String startIp, String endIp) {

		// Unlike checkIp, invalid input here raises an error instead of returning false.
		if (!isValidIpAddress(startIp)) {
			LOG.info("startIp:{} is invalid!!", startIp);
			throw new OpenApiException(ApiErrorCode.Data_Invalid,
					"startIp is invald. " + startIp);
		}
		if (!isValidIpAddress(endIp)) {
			LOG.info("endIp:{} is invalid!!", endIp);
			throw new OpenApiException(ApiErrorCode.Data_Invalid,
					"endIp is invald. " + endIp);
		}

		try {
			long startIpL = ipToLong(startIp);
			long endIpL = ipToLong(endIp);

			return startIpL <= endIpL;
		} catch (Exception e) {
			throw new OpenApiException(ApiErrorCode.HTTP_INTERNAL_ERROR,
					"CheckIP exception:" + e.getMessage());
		}
	}

	/**
	 * 比较起始ip和结束ip大小
	 */
	public static boolean compareIpv6(String startIp, String endIp) {
		boolean result = false;
		// There is no validation before this step, so malformed text fails inside ipv6ToLongs with
		// an exception.
		long[] startIps = ipv6ToLongs(startIp);
		long[] endIps = ipv6ToLongs(endIp);

		// Ordering is decided on word 0 first and on word 1 only on a tie, both compared unsigned;
		// equal addresses give true.
		if (Long.compareUnsigned(startIps[0], endIps[0]) > 0) {
			result = false;
		} else if (startIps[0] == endIps[0]) {
			if (Long.compareUnsigned(startIps[1], endIps[1]) <= 0) {
				result = true;
			}
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * 校验 IP 地址是否在那个范围内
	 */
	public static boolean checkIp(String ip, List<Map<String, String>> list) {
		boolean flag = false;

		// Order matters: with an empty list even loopback addresses are refused, and only after
		// that check are the two loopback forms let through without any range match.
		if (CollectionUtils.isEmpty(list)) {
			return false;
		}

        if (LOCAL_IP.equalsIgnoreCase(ip)) {
            return true;
        }

        if (LOCAL_IP_127.equalsIgnoreCase(ip)) {
            return true;
        }

		if (!isValidIpAddress(ip)) {
			LOG.info("ip:{} is invalid!!", ip);
			return false;
		}

		try {

			for (Map<String, String> ipc : list) {
				long startIp = ipToLong(ipc.get(FROM_IP));
				long endIp = ipToLong(ipc.get(TO_IP));
				long ipCheck = ipToLong(ip);
				if (ipCheck >= startIp && ipCheck <= endIp) {
					flag = true;
					break;
				} else {
					flag = false;
					continue;
				}
			}
			return flag;
		} catch (Exception e) {
			throw new OpenApiException(ApiErrorCode.HTTP_INTERNAL_ERROR,
					"CheckIP exception:" + e.getMessage());
		}
	}

	/**
	 * 校验 IPv6 地址是否在那个范围内
	 */
	public static boolean checkIpv6(String ip, List<Map<String, String>> list) {
		boolean flag = false;

		if (CollectionUtils.isEmpty(list)) {
			return false;
		}

        if (LOCAL_IP.equalsIgnoreCase(ip)) {
            return true;
        }

		if (!isValidIpV6Address(ip)) {
			LOG.info("ip:{} is not IPv6 address, please check it.", ip);
			return false;
		}

		try {

			for (Map<String, String> ipc : list) {

				long[] startIp = ipv6ToLongs(ipc.get(FROM_IP));
				long[] endIp = ipv6ToLongs(ipc.get(TO_IP));
				long[] ipCheck = ipv6ToLongs(ip);

				// Words compare unsigned. If word 0 lies strictly between the bounds, the address
				// matches whatever word 1 is; if word 0 ties a bound, word 1 must not pass that bound.
				if (Long.compareUnsigned(ipCheck[ORDER_0], startIp[ORDER_0]) > 0 && Long.compareUnsigned(ipCheck[ORDER_0], endIp[ORDER_0]) < 0) {
					flag = true;
					break;
				} else if (Long.compareUnsigned(ipCheck[ORDER_0], startIp[ORDER_0]) >= 0 && Long.compareUnsigned(ipCheck[ORDER_0], endIp[ORDER_0]) <= 0) {
					// Example: for the range 2001:db8:0:0:0:0:0:0 to 2001:db8:0:1:0:0:0:0 and the
					// address 2001:db8:0:0:ffff:0:0:0, word 0 ties the start bound and word 1
					// (0xffff000000000000) is not below the start's 0. Word 0 also differs from
					// the end bound, so the address matches. The comparison is unsigned because a
					// group such as ffff in position 0 or 4 makes the long negative.
					if ((ipCheck[ORDER_0] != startIp[ORDER_0] || Long.compareUnsigned(ipCheck[ORDER_1], startIp[ORDER_1]) >= 0)
							&& (ipCheck[ORDER_0] != endIp[ORDER_0] || Long.compareUnsigned(ipCheck[ORDER_1], endIp[ORDER_1]) <= 0)) {
						flag = true;
						break;
					} else {
						flag = false;
						continue;
					}
				} else {
					flag = false;
					continue;
				}
			}
			return flag;
		} catch (Exception e) {
			throw new OpenApiException(ApiErrorCode.HTTP_INTERNAL_ERROR,
					"checkIpv6 exception:" + e.getMessage());
		}
	}

	/**
	 * 补全IPv6
	 */
	public static String getFullIpv6(String ipv6String) {

		// Input that is empty or not exactly eight groups is returned unchanged. Otherwise each
		// group shorter than four characters goes through StringUtil.strLeftPad, and the groups
		// are rejoined with colons.
		if (StringUtil.isEmpty(ipv6String)) {
			return ipv6String;
		}

		String[] ipv6Strings = ipv6String.split(":");
		if (ipv6Strings.length != 8) {
			return ipv6String;
		}
		StringBuilder ipv6NewBuilder = new StringBuilder();
		for (String ipv6Str : ipv6Strings) {
			if (ipv6Str.length() < 4) {
				ipv6Str = StringUtil.strLeftPad(ipv6Str,"0",4 - ipv6Str.length());
			}
			ipv6NewBuilder.append(ipv6Str).append(":");
		}
		return ipv6NewBuilder.substring(0, ipv6NewBuilder.length() - 1);
	}

	/**
	 * 将 IPv6 转换成 数值
	 */
	public static long[] ipv6ToLongs(String ipv6String) {

		if (StringUtil.isEmpty(ipv6String)) {
			throw new OpenApiException(ApiErrorCode.Data_Invalid, "ipv6String cannot be null.");
		}

		String[] ipSlices = ipv6String.split(":");
		if (ipSlices.length != 8) {
			throw new OpenApiException(ApiErrorCode.Data_Invalid,
					ipv6String + " is not an ipv6 address.");
		}

		final long[] ipv6 = new long[2];

		for (int i = 0; i < 8; i++) {
			String slice = ipSlices[i];
			// Example: for i = 5 the group is shifted left by 32 bits into ipv6[1]. A group that
			// is not hex makes parseLong throw NumberFormatException.
			long num = Long.parseLong(slice, 16); /*该字段以16为基底*/
			// Groups weigh in their written order: group 0 lands in the highest 16 bits of
			// ipv6[0] and group 4 in the highest 16 bits of ipv6[1].
			long right = num << (16 * (3 - (i & 3)));
			int wordIndex = i >> 2; // 等同于 i/4
			ipv6[wordIndex] |= right;
		}

		return ipv6;
	}

	/**
	 * 将数值转换为IPv6
	 */
	public static String longsToIpv6(Long[] ipv6Nums) {
		// Expects exactly the two words that ipv6ToLongs produces, boxed.
		if (ipv6Nums == null || ipv6Nums.length != 2) {
			throw new OpenApiException(ApiErrorCode.Data_Invalid,
					Arrays.toString(ipv6Nums) + " is not an IPv6 address.");

		} else {
			StringBuilder sb = new StringBuilder();

			for (long numSlice : ipv6Nums) {
				for (int j = 0; j < 4; j++) {
					// Reads the high 16 bits first, matching ipv6ToLongs, so group 0 is written
					// first; groups are not zero-padded, e.g. 0x0db8 becomes "db8".
					long current = numSlice >>> 48;
					sb.append(Long.toString(current, 16)).append(":");
					numSlice <<= 16;
				}
			}

			// Drops the colon after the eighth group.
			return sb.substring(0, sb.length() - 1);
		}
	}

	/**
	 * 将 IP 地址转化成整数形式
	 */
	public static long ipToLong(String ip) {

		// There is no validation beyond emptiness. Spaces are removed and the first four
		// dot-separated parts are parsed, so a non-numeric part throws NumberFormatException and
		// fewer than four parts throw ArrayIndexOutOfBoundsException.
		if (StringUtil.isEmpty(ip)) {
			throw new OpenApiException(ApiErrorCode.HTTP_INTERNAL_ERROR,
					"ipToLong exception ip is null.");
		}

		ip = ip.replaceAll(" ", "");

		String[] ipArray = ip.split("\\.");
		return (Long.parseLong(ipArray[0]) << NUM_24) + (Long.parseLong(ipArray[1])
				<< NUM_16) + (Long.parseLong(
				ipArray[2]) << NUM_8) + Long.parseLong(
				ipArray[3]);
	}

	/**
	 * 将 32 位整数形式转换成 IP 地址
	 */
	public static String longToIP(long ip) {
		long a = ip % NUM_256;
		ip = (ip - a);
		long b = (ip >> NUM_24);
		ip = ip - (b << NUM_24);
		long c = ip >> NUM_16;
		ip = ip - (c << NUM_16);
		long d = ip >> NUM_8;

		StringBuilder sbIP = new StringBuilder();
		sbIP.append(b).append(IP_SPLIT).append(c).append(IP_SPLIT).append(d).append(IP_SPLIT).append(a);
		return sbIP.toString();
	}

	public static List<String> getAllIpLIst(String ip) {
		List<String> ipList = new ArrayList<String>();
		String[] ips = ip.split(COMMA);

		if (ips != null && ips.length > ORDER_0) {
			for (String ipstr : ips) {
				if (StringUtil.isEmpty(ipstr)) {
					continue;
				} else if (LOCAL_IP_127.equals(ipstr.trim())) {
					continue;
				}
				ipList.add(ipstr);
			}
		}
		return ipList;
	}

	/**
	 * 获取ip类型
	 */
	public static IpTypeEnum getIpType(String ip) {
		// Anything that neither form accepts, including the bracketed loopback, raises an error
		// instead of returning null.
		if (isValidIpAddress(ip)) {
			return IpTypeEnum.IPV4;
		}
		if (isValidIpV6Address(ip)) {
			return IpTypeEnum.IPV6;
		}
		throw new OpenApiException(ApiErrorCode.Data_Invalid,
				"This ip:" + ip + " is not IPv4 or IPv6, please check it.");
	}

	/**
	 * Returns true only for HTTP 200. A failed connection, the 5-second connect timeout or any
	 * other exception is logged and gives false, and an opened connection is released in finally.
	 */
	public static boolean isNetworkEnable(String url) {
		boolean flag = false;
		HttpURLConnection connection = null;
		try {
			URL httpUrl = new URL(url);
			connection = (HttpURLConnection) httpUrl.openConnection();
			connection.setConnectTimeout(5000);
			connection.connect();
			final int responseCode = connection.getResponseCode();
			flag =  responseCode == HttpURLConnection.HTTP_OK;
		} catch (Exception e) {
			LOG.info("isNetworkEnable error:" + e.getMessage(), e);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}

		return flag;
	}

	public static boolean isDomainValid(String domain) {
		return domain.matches(DOMAIN_CHECK_REGEX);
	}

}
