package kd.bos.openapi.common.util;

import com.alibaba.fastjson.JSON;

import java.util.Collection;
import java.util.Map;

public class XmlUtil {

    private static final String XML_HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";

    private static final String INDENT = "   ";

    /**
     * Writes a map, JSON object or bean as one element per key, and a list as repeated elements of its key.
     * With format, each element starts on a new line, indented three spaces per level below the given level.
     *
     * @param withHeader puts the XML declaration first
     * @param useCdata   writes values as CDATA sections instead of escaped text
     * @param rootName   wraps the elements in a root element of this name, unless empty
     */
    public static String objectToXml(Object data, boolean format, boolean withHeader, boolean useCdata, String rootName, int level) {
        StringBuilder xml = new StringBuilder(withHeader ? XML_HEADER : "");
        if (StringUtil.isEmpty(rootName)) {
            appendContent(xml, JSON.toJSON(data), format, useCdata, level);
        } else {
            appendElement(xml, rootName, JSON.toJSON(data), format, useCdata, level + 1);
        }
        return xml.toString();
    }

    private static void appendElement(StringBuilder xml, String name, Object value, boolean format, boolean useCdata, int level) {
        if (value instanceof Collection) {
            for (Object item : (Collection<?>) value) {
                appendElement(xml, name, item, format, useCdata, level);
            }
            return;
        }
        if (format) {
            xml.append('\n').append(StringUtil.strLeftPad("", INDENT, level));
        }
        xml.append('<').append(name).append('>');
        appendContent(xml, value, format, useCdata, level);
        if (format && value instanceof Map) {
            xml.append('\n').append(StringUtil.strLeftPad("", INDENT, level));
        }
        xml.append("</").append(name).append('>');
    }

    private static void appendContent(StringBuilder xml, Object value, boolean format, boolean useCdata, int level) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                appendElement(xml, String.valueOf(entry.getKey()), entry.getValue(), format, useCdata, level + 1);
            }
        } else if (value != null) {
            String text = String.valueOf(value);
            xml.append(useCdata ? "<![CDATA[" + text + "]]>"
                    : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
        }
    }
}
