/*
 * Tests SoapUtil in both directions. It detects SOAP 1.1, SOAP 1.2 or REST from the envelope
 * namespace and reads the operation element inside Body into JSON. It also writes a map as an
 * indented SOAP envelope and reads that output back to check the round trip.
 */
package kd.bos.openapi.common.wsdl;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import kd.bos.openapi.common.constant.RestSoapType;
import kd.bos.openapi.common.exception.OpenApiException;
import kd.bos.openapi.common.util.Pair;

class SoapUtilTest {

    /**
     * A SOAP 1.1 request whose repeated tag and nested line elements exercise arrays and objects.
     */
    private static final String SOAP11 = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:kapi=\"http://openapi.example\">"
            + "<soapenv:Header/><soapenv:Body><kapi:saveOrder>"
            + "<number>SO-1</number><tag>a</tag><tag>b</tag><line><qty>2</qty></line>"
            + "</kapi:saveOrder></soapenv:Body></soapenv:Envelope>";

    @Test
    void readSoapRequest() {
        assertEquals(RestSoapType.SOAP1_1, SoapUtil.getRestSoapType(SOAP11));
        assertEquals(RestSoapType.SOAP1_2, SoapUtil.getRestSoapType("<e xmlns=\"http://www.w3.org/2003/05/soap-envelope\"/>"));
        // Text without a SOAP envelope namespace, null included, is treated as REST.
        assertEquals(RestSoapType.REST, SoapUtil.getRestSoapType("{\"a\":1}"));
        assertEquals(RestSoapType.REST, SoapUtil.getRestSoapType(null));
        assertTrue(SoapUtil.isSoapBody(SOAP11));
        assertFalse(SoapUtil.isSoapBody(""));

        JSONObject request = SoapUtil.readSoapToJson(SOAP11);
        // The saveOrder wrapper is dropped, the repeated elements become an array, a single
        // element with children becomes an object, and every leaf is a string ("2", not 2).
        assertEquals("{\"number\":\"SO-1\",\"tag\":[\"a\",\"b\"],\"line\":{\"qty\":\"2\"}}", request.toJSONString());
        // Names in the given set are always read as arrays, even when there is only one element.
        assertEquals("[{\"qty\":\"2\"}]", SoapUtil.readSoapToJson(SOAP11, Collections.singleton("line")).getJSONArray("line").toJSONString());

        // Non-XML text, XML without a Body, and an operation holding only text each give code
        // "603".
        for (String bad : new String[] {"not xml", "<a><b>text</b></a>", "<a><Body><op>text</op></Body></a>"}) {
            assertEquals("603", assertThrows(OpenApiException.class, () -> SoapUtil.readSoapToJson(bad)).getCode(), bad);
        }
    }

    @Test
    void writeSoapResponse() {
        // "prefix=uri" is split at the '=' into prefix and namespace URI.
        Pair<String, String> namespace = SoapUtil.getNamespace("ns=http://x.example");
        assertEquals("ns", namespace.getKey());
        assertEquals("http://x.example", namespace.getValue());
        // Null or empty text gives the default prefix kapi and its default namespace.
        assertEquals("kapi", SoapUtil.getNamespace(null).getKey());
        assertEquals("http://openapi.example", SoapUtil.getNamespace("").getValue());
        // Text with more than one '=' is not split; the whole string becomes the namespace URI.
        assertEquals("a=b=c", SoapUtil.getNamespace("a=b=c").getValue());

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", 5);
        data.put("note", "a<b & c");
        data.put("rows", Arrays.asList(Collections.singletonMap("n", "1"), Collections.singletonMap("n", "2")));
        // A null namespace uses kapi, and "result" names the element that wraps the data inside
        // Body.
        String xml = SoapUtil.getSoapXml(data, RestSoapType.SOAP1_1, null, "result");
        assertTrue(xml.contains("xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""));
        // Each level indents three spaces, text is XML-escaped, and a list writes one element per
        // item under the list's own name.
        assertTrue(xml.contains("      <kapi:result>\n         <id>5</id>\n         <note>a&lt;b &amp; c</note>\n"
                + "         <rows>\n            <n>1</n>\n         </rows>\n"), xml);
        // On the round trip the numbers come back as strings, the escapes are undone and the
        // repeated rows become an array again.
        assertEquals("{\"id\":\"5\",\"note\":\"a<b & c\",\"rows\":[{\"n\":\"1\"},{\"n\":\"2\"}]}",
                SoapUtil.readSoapToJson(xml).toJSONString());

        String soap12 = SoapUtil.getSoapXml(data, RestSoapType.SOAP1_2, "ns=http://x.example", "result");
        assertEquals(RestSoapType.SOAP1_2, SoapUtil.getRestSoapType(soap12));
        assertTrue(soap12.contains("<ns:result>"));
        // With no wrapper name the Body is written empty and the data is left out.
        assertTrue(SoapUtil.getSoapXml(data, RestSoapType.SOAP1_1, null, null).contains("<soapenv:Body>\n   </soapenv:Body>"));
    }
}
