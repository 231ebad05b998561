/*
 * Runs one order through the library from end to end. The host side registers a handler for the
 * order-total path and an event service. The caller side then reads the SOAP request into JSON,
 * checks an address against a one-range whitelist, invokes the path, publishes the returned data
 * as an event and prints the data back as SOAP. Both registrations come first because the later
 * calls find them by path and by service key. The tests show that an unregistered path yields a
 * not-found error code.
 */
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.openapi.common.constant.RestSoapType;
import kd.bos.openapi.common.kem.KemEventHelper;
import kd.bos.openapi.common.result.OpenApiResult;
import kd.bos.openapi.common.util.IPWhiteListUtil;
import kd.bos.openapi.common.util.OpenApiSdkUtil;
import kd.bos.openapi.common.wsdl.SoapUtil;
import kd.bos.openapi.runtime.OpenApiSdkServiceImpl;
import kd.bos.servicehelper.DispatchServiceHelper;

/**
 * Reads a SOAP 1.1 order request, checks the caller against the whitelist, calls an OpenAPI that totals the
 * order, publishes an event and answers in SOAP. The host's part (the API and the event service) is registered
 * on the stand-ins in stubs/.
 */
public class Example {

    /**
     * Holds two line elements, each with a quantity and a price, so the handler sums two products.
     */
    static final String REQUEST = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:kapi=\"http://openapi.example\">\n"
            + "   <soapenv:Header/>\n"
            + "   <soapenv:Body>\n"
            + "      <kapi:orderTotal>\n"
            + "         <customer>ACME</customer>\n"
            + "         <line><sku>A-1</sku><qty>2</qty><price>9.50</price></line>\n"
            + "         <line><sku>B-7</sku><qty>3</qty><price>20</price></line>\n"
            + "      </kapi:orderTotal>\n"
            + "   </soapenv:Body>\n"
            + "</soapenv:Envelope>";

    /** The host's event service, registered under isc/kem/eventService. */
    public static class EventService {
        public List<Map<String, Object>> publishCustomEvent2(String eventNumber, Map<String, Object> data) {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("event", eventNumber);
            answer.put("published", data.get("total"));
            // Echoes the event number and the total from data in one map; a null data map would
            // throw NullPointerException here.
            return Collections.singletonList(answer);
        }
    }

    @SuppressWarnings("unchecked")
    public static void main(String[] args) {
        // the host's part
        OpenApiSdkServiceImpl.register("/kapi/v2/demo/order/total", request -> {
            BigDecimal total = BigDecimal.ZERO;
            // The cast holds because the caller names line as multi-valued when it reads the SOAP.
            JSONArray lines = (JSONArray) request.get("line");
            for (Object line : lines) {
                JSONObject item = (JSONObject) line;
                // Each line adds qty × price as exact decimals: 2 × 9.50 = 19.00 and 3 × 20 = 60,
                // so total ends at 79.00.
                total = total.add(new BigDecimal(item.getString("qty")).multiply(new BigDecimal(item.getString("price"))));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("customer", request.get("customer"));
            data.put("lines", lines.size());
            // toPlainString keeps the scale and avoids exponent form, giving "79.00", the value
            // the event service later publishes.
            data.put("total", total.toPlainString());
            return data;
        });
        DispatchServiceHelper.register("isc", "kem", "eventService", new EventService());

        // the caller's part
        JSONObject request = SoapUtil.readSoapToJson(REQUEST, Collections.singleton("line"));
        System.out.println("request:   " + request);

        Map<String, String> range = new HashMap<>();
        range.put("fromIp", "192.0.2.1");
        range.put("toIp", "192.0.2.100");
        boolean allowed = IPWhiteListUtil.checkIp("192.0.2.15", Collections.singletonList(range));
        System.out.println("whitelist: 192.0.2.15 allowed = " + allowed);

        OpenApiResult result = OpenApiSdkUtil.invoke("/kapi/v2/demo/order/total", request);
        System.out.println("api:       status=" + result.isStatus() + " data=" + result.getData());

        // The cast relies on the handler returning a Map; main suppresses the unchecked warning
        // for it.
        List<Map<String, Object>> event = KemEventHelper.publishCustomEvent2("order_total", (Map<String, Object>) result.getData());
        System.out.println("event:     " + event);

        // Renders the result data as SOAP 1.1, passing orderTotalResponse as the response element
        // name.
        System.out.println(SoapUtil.getSoapXml(result.getData(), RestSoapType.SOAP1_1, null, "orderTotalResponse"));
    }
}
