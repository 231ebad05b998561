/*
 * Checks the IP whitelist helpers with literal addresses. It covers IPv4 and IPv6 validation,
 * numeric comparison, range membership, number conversions, domain syntax and a reachability
 * probe. Ranges are single fromIp/toIp maps built by range. The network test starts a local HTTP
 * server on a free port and stops it in finally, then uses a port freed just before to get a
 * refused connection.
 */
package kd.bos.openapi.common.util;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import kd.bos.openapi.common.exception.OpenApiException;
import kd.bos.openapi.common.model.IpTypeEnum;

class IPWhiteListUtilTest {

    private static List<Map<String, String>> range(String fromIp, String toIp) {
        Map<String, String> range = new HashMap<>();
        range.put("fromIp", fromIp);
        range.put("toIp", toIp);
        return Collections.singletonList(range);
    }

    @Test
    void ipv4Whitelist() {
        assertTrue(IPWhiteListUtil.isValidIpAddress("192.168.1.255"));
        // Rejects a zero first octet, empty or missing octets, a trailing dot, five octets, values
        // over 255 and letters.
        for (String bad : new String[] {"0.1.1.1", "1..1.1", "1.1.1.", "1.1.1", "1.1.1.1.1", "1.256.1.1", "1.a.1.1"}) {
            assertFalse(IPWhiteListUtil.isValidIpAddress(bad), bad);
        }
        assertTrue(IPWhiteListUtil.compareIp("10.0.0.9", "10.0.0.10"));
        assertFalse(IPWhiteListUtil.compareIp("10.0.1.0", "10.0.0.255"));
        assertEquals("603", assertThrows(OpenApiException.class, () -> IPWhiteListUtil.compareIp("10.0.0", "10.0.0.1")).getCode());

        List<Map<String, String>> list = range("10.0.0.1", "10.0.1.10");
        assertTrue(IPWhiteListUtil.checkIp("10.0.0.200", list));
        assertTrue(IPWhiteListUtil.checkIp("10.0.1.10", list));
        assertFalse(IPWhiteListUtil.checkIp("10.0.1.11", list));
        // Loopback passes, including the bracketed full IPv6 form, even outside the range; an
        // empty list rejects even loopback.
        assertTrue(IPWhiteListUtil.checkIp("127.0.0.1", list));
        assertTrue(IPWhiteListUtil.checkIp("[0:0:0:0:0:0:0:1]", list));
        assertFalse(IPWhiteListUtil.checkIp("127.0.0.1", Collections.emptyList()));
        assertFalse(IPWhiteListUtil.checkIp("10.0.0.x", list));
        // An invalid address gives false, but a range missing toIp throws 500.
        assertEquals("500", assertThrows(OpenApiException.class, () -> IPWhiteListUtil.checkIp("10.0.0.2", range("10.0.0.1", null))).getCode());

        // Spaces inside an octet are tolerated: 192×16777216 + 168×65536 + 1×256 + 1 = 3232235777.
        assertEquals(3232235777L, IPWhiteListUtil.ipToLong("192.168. 1.1"));
        assertEquals("192.168.1.1", IPWhiteListUtil.longToIP(3232235777L));
        // Splits on commas, drops loopback and empty entries, and keeps the remaining entries
        // untrimmed.
        assertEquals(Arrays.asList("10.0.0.1", " 10.0.0.2"), IPWhiteListUtil.getAllIpLIst("10.0.0.1,127.0.0.1,, 10.0.0.2"));
        assertEquals(IpTypeEnum.IPV4, IPWhiteListUtil.getIpType("10.0.0.1"));
        assertEquals(IpTypeEnum.IPV6, IPWhiteListUtil.getIpType("fe80:0:0:0:1:2:3:4"));
        // Only the full eight-group IPv6 form is recognised; compressed fe80::1 throws 603.
        assertEquals("603", assertThrows(OpenApiException.class, () -> IPWhiteListUtil.getIpType("fe80::1")).getCode());
    }

    @Test
    void ipv6Whitelist() {
        // Eight groups of one to four hex digits in either case are valid; a :: form, five digits
        // or a non-hex letter are not.
        assertTrue(IPWhiteListUtil.isValidIpV6Address("FE80:0:0:0:1:2:3:abcd"));
        assertFalse(IPWhiteListUtil.isValidIpV6Address("fe80::1"));
        assertFalse(IPWhiteListUtil.isValidIpV6Address("fe80:0:0:0:1:2:3:12345"));
        assertFalse(IPWhiteListUtil.isValidIpV6Address("fe80:0:0:0:1:2:3:g"));
        // Pads each group to four digits; a compressed address is returned unchanged.
        assertEquals("fe80:0000:0000:0000:0001:0db8:0003:abcd", IPWhiteListUtil.getFullIpv6("fe80:0:0:0:1:db8:3:abcd"));
        assertEquals("fe80::1", IPWhiteListUtil.getFullIpv6("fe80::1"));

        assertTrue(IPWhiteListUtil.checkIpv6("fe80:0:0:0:1:2:3:4", range("fe80:0:0:0:0:0:0:0", "fe80:0:0:0:ffff:ffff:ffff:ffff")));
        assertTrue(IPWhiteListUtil.checkIpv6("2001:db8:0:0:0:0:2:0", range("2001:db8:0:0:0:0:1:5", "2001:db8:0:0:0:0:3:0")));
        assertTrue(IPWhiteListUtil.checkIpv6("1:0:0:0:0:0:0:9", range("1:0:0:0:0:0:0:5", "2:0:0:0:0:0:0:0")));
        // 9000 sets the top bit of the first half, so membership holds only if the halves compare
        // unsigned.
        assertTrue(IPWhiteListUtil.checkIpv6("9000:0:0:0:0:0:0:0", range("1:0:0:0:0:0:0:0", "ffff:0:0:0:0:0:0:0")));
        assertFalse(IPWhiteListUtil.checkIpv6("2001:db8:0:0:0:0:3:1", range("2001:db8:0:0:0:0:1:5", "2001:db8:0:0:0:0:3:0")));
        assertFalse(IPWhiteListUtil.checkIpv6("1:0:0:0:0:0:0:4", range("1:0:0:0:0:0:0:5", "2:0:0:0:0:0:0:0")));
        // Bracketed loopback passes whatever the range, an IPv4 address is never in an IPv6 range,
        // and a malformed bound throws 500.
        assertTrue(IPWhiteListUtil.checkIpv6("[0:0:0:0:0:0:0:1]", range("1:0:0:0:0:0:0:0", "1:0:0:0:0:0:0:0")));
        assertFalse(IPWhiteListUtil.checkIpv6("10.0.0.1", range("1:0:0:0:0:0:0:0", "1:0:0:0:0:0:0:0")));
        assertEquals("500", assertThrows(OpenApiException.class,
                () -> IPWhiteListUtil.checkIpv6("1:0:0:0:0:0:0:0", range("1:0:0:0:0:0:0:0", "1:0"))).getCode());

        // The first group outranks the second, so 1:0… is above 0:1…; 8000 groups test unsigned
        // comparison of each half; equal addresses give true.
        assertFalse(IPWhiteListUtil.compareIpv6("1:0:0:0:0:0:0:0", "0:1:0:0:0:0:0:0"));
        assertTrue(IPWhiteListUtil.compareIpv6("1:0:0:0:0:0:0:0", "8000:0:0:0:0:0:0:0"));
        assertTrue(IPWhiteListUtil.compareIpv6("0:0:0:0:1:0:0:0", "0:0:0:0:8000:0:0:0"));
        assertTrue(IPWhiteListUtil.compareIpv6("1:2:3:4:5:6:7:8", "1:2:3:4:5:6:7:8"));

        // Groups one to four fill the first long and five to eight the second, 16 bits each;
        // converting back drops leading zeros.
        long[] longs = IPWhiteListUtil.ipv6ToLongs("2001:db8:0:1:8000:ffff:0:a");
        assertArrayEquals(new long[] {0x20010db800000001L, 0x8000ffff0000000aL}, longs);
        assertEquals("2001:db8:0:1:8000:ffff:0:a", IPWhiteListUtil.longsToIpv6(new Long[] {longs[0], longs[1]}));
        // Anything other than eight groups or two longs throws 603.
        assertEquals("603", assertThrows(OpenApiException.class, () -> IPWhiteListUtil.ipv6ToLongs("1:2")).getCode());
        assertEquals("603", assertThrows(OpenApiException.class, () -> IPWhiteListUtil.longsToIpv6(new Long[] {1L})).getCode());
    }

    @Test
    void domainAndNetwork() throws Exception {
        // Labels may hold digits and inner hyphens, but they may not start with a hyphen or be
        // empty.
        assertTrue(IPWhiteListUtil.isDomainValid("api.example-1.com"));
        assertFalse(IPWhiteListUtil.isDomainValid("-api.example.com"));
        assertFalse(IPWhiteListUtil.isDomainValid("api..example.com"));

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Answers 200 only for /ok and 404 otherwise, with no body; the probe counts only the
            // 200 as reachable.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 404, -1);
            exchange.close();
        });
        server.start();
        try {
            int port = server.getAddress().getPort();
            assertTrue(IPWhiteListUtil.isNetworkEnable("http://127.0.0.1:" + port + "/ok"));
            assertFalse(IPWhiteListUtil.isNetworkEnable("http://127.0.0.1:" + port + "/missing"));
        } finally {
            server.stop(0);
        }
        int closedPort;
        // The socket closes before the probe, so nothing listens on that port and the connection
        // is refused; a malformed URL also gives false.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertFalse(IPWhiteListUtil.isNetworkEnable("http://127.0.0.1:" + closedPort + "/"));
        assertFalse(IPWhiteListUtil.isNetworkEnable("not a url"));
    }
}
