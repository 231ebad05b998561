/*
 * Converts between SOAP envelopes and JSON. Incoming XML is parsed to JSON, and the first element
 * inside Body is returned as the payload. Outgoing data is serialized to XML and wrapped in a SOAP
 * 1.1 or 1.2 envelope, with the data element prefixed by a namespace tag. Helpers detect the SOAP
 * version from the start of a body and split an optional "tag=uri" namespace setting.
 */
package kd.bos.openapi.common.wsdl;

import com.alibaba.fastjson.JSONObject;

import java.util.Iterator;
import java.util.Set;

import kd.bos.openapi.common.constant.ApiConstant;
import kd.bos.openapi.common.constant.ApiErrorCode;
import kd.bos.openapi.common.constant.RestSoapType;
import kd.bos.openapi.common.exception.OpenApiException;
import kd.bos.openapi.common.util.Pair;
import kd.bos.openapi.common.util.StringUtil;
import kd.bos.openapi.common.util.XmlJsonUtil;
import kd.bos.openapi.common.util.XmlUtil;

import org.dom4j.Element;

public class SoapUtil {
    public static JSONObject readSoapToJson(String xmlBody){
        return readSoapToJson(xmlBody, null);
    }

    public static JSONObject readSoapToJson(String xmlBody, Set<String> multiValueModel){
        // 只记忆第1层的函数名
        JSONObject jsonObject = XmlJsonUtil.documentToJSONObject(xmlBody, multiValueModel, true);
        // Only the first key the iterator returns is read; a missing Body, an empty Body or a
        // non-object child all end in the Data_Invalid exception.
        Object body = jsonObject.get("Body");
        if (body instanceof JSONObject) {
            JSONObject bodyObject = (JSONObject)body;
            Iterator<String> it = bodyObject.keySet().iterator();
            if (it.hasNext()) {
                String key = it.next();
                Object data = bodyObject.get(key);
                if (data instanceof JSONObject){
                    return (JSONObject)data;
                }
            }
        }
        throw new OpenApiException(ApiErrorCode.Data_Invalid, "Parse soap/xml error(Not a valid soap data)");
    }

    @Deprecated
    public static void doParse(JSONObject jsonObject, Element parentEle){

    }



    public static RestSoapType getRestSoapType(String xml){
        if (xml == null) {
            return RestSoapType.REST;
        }
        // Only the first 200 characters are searched, so the envelope namespace must appear near
        // the start; SOAP 1.1 is checked before 1.2.
        String xmlStr = xml.substring(0, Math.min(200, xml.length()));
        if (xmlStr.contains(ApiConstant.XMLNS_SOAP1_1)) {
            return RestSoapType.SOAP1_1;
        }
        if (xmlStr.contains(ApiConstant.XMLNS_SOAP1_2)) {
            return RestSoapType.SOAP1_2;
        }
        return RestSoapType.REST;
    }

    public static Pair<String, String> getNamespace(String namespace){
        String nsTag = ApiConstant.SOAP_NSTAG;
        String namespaceStr = namespace;
        if (StringUtil.isEmpty(namespace)) {
            namespaceStr = "http://openapi.example";
        } else if (namespace.contains("=")) {
            // "ns=urn:demo" gives tag "ns" and namespace "urn:demo"; "a=b=c" splits into three
            // parts, so the default tag and the whole string are kept.
            String[] nameSpaceArray =  namespace.split("=");
            if (nameSpaceArray.length == 2) {
                nsTag = nameSpaceArray[0];
                namespaceStr = nameSpaceArray[1];
            }
        }
        return new Pair<>(nsTag, namespaceStr);
    }


    public static String getSoapXml(Object data, RestSoapType soapType, String namespace, String dataNodeName) {
        Pair<String, String> namespacePair = getNamespace(namespace);
        String nsTag = namespacePair.getKey();
        String namespaceStr = namespacePair.getValue();
        String dataXml = "";
        String namespaceTag = "";
        String xmlns = "";
        String xml = XmlUtil.objectToXml(data, true, false, false, "", 2);
        // Without a data node name the serialized XML is dropped, leaving an empty Body and no
        // namespace declaration.
        if (!StringUtil.isEmpty(dataNodeName)) {
            dataXml = "      <" + nsTag + ":" + dataNodeName + ">" + xml + "\n      </" + nsTag + ":" + dataNodeName + ">\n";
            namespaceTag = "xmlns:" + nsTag + "=\"" + namespaceStr + "\"";
        }
        // Any type other than SOAP1_1, including REST or null, gets the SOAP 1.2 namespace.
        if (soapType == RestSoapType.SOAP1_1) {
            xmlns = " xmlns:soapenv=\"" + ApiConstant.XMLNS_SOAP1_1 + "\" ";
        } else {
            xmlns = " xmlns:soapenv=\"" + ApiConstant.XMLNS_SOAP1_2 + "\" ";
        }
        return "<soapenv:Envelope " + xmlns + namespaceTag + ">\n" +
                "   <soapenv:Header/>\n" +
                "   <soapenv:Body>\n" +
                dataXml +
                "   </soapenv:Body>\n" +
                "</soapenv:Envelope>";
    }

    public static boolean isSoapBody(String body) {
        if (StringUtil.isEmpty(body)) {
            return false;
        }
        // 只在前300个字符内查找SOAP 1.1命名空间
        if (body.length() > 300) {
            body = body.substring(0, 300);
        }
        return body.contains(ApiConstant.XMLNS_SOAP1_1);
    }
}
