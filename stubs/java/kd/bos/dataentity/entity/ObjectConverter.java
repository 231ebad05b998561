// Stand-in for the platform's value converter: hands the conversion of a setting's text on to commons-beanutils.
package kd.bos.dataentity.entity;

import org.apache.commons.beanutils.ConvertUtils;

public class ObjectConverter {

    /**
     * The platform's third flag is not used by the converter here.
     */
    public static Object convert(String value, Class<?> cls, boolean flag) {
        return ConvertUtils.convert(value, cls);
    }
}
