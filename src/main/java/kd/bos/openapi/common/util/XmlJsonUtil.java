package kd.bos.openapi.common.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Set;

import kd.bos.openapi.common.constant.ApiErrorCode;
import kd.bos.openapi.common.exception.OpenApiException;

import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class XmlJsonUtil {

    /**
     * Reads the root element's children into an ordered JSONObject: an element with children becomes a
     * JSONObject, a leaf its text, and a repeated name or one of multiValueNames a JSONArray. With localName,
     * elements are keyed by their local names, without the namespace prefix.
     */
    public static JSONObject documentToJSONObject(String xml, Set<String> multiValueNames, boolean localName) {
        try {
            return elementToJSONObject(DocumentHelper.parseText(xml).getRootElement(), multiValueNames, localName);
        } catch (DocumentException e) {
            throw new OpenApiException(e, ApiErrorCode.Data_Invalid, "Parse xml error: %s", e.getMessage());
        }
    }

    private static JSONObject elementToJSONObject(Element parent, Set<String> multiValueNames, boolean localName) {
        JSONObject json = new JSONObject(true);
        for (Element child : parent.elements()) {
            String key = localName ? child.getName() : child.getQualifiedName();
            Object value = child.elements().isEmpty() ? child.getText() : elementToJSONObject(child, multiValueNames, localName);
            Object old = json.get(key);
            if (old instanceof JSONArray) {
                ((JSONArray) old).add(value);
            } else if (old != null || multiValueNames != null && multiValueNames.contains(key)) {
                JSONArray array = new JSONArray();
                if (old != null) {
                    array.add(old);
                }
                array.add(value);
                json.put(key, array);
            } else {
                json.put(key, value);
            }
        }
        return json;
    }
}
