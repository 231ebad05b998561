/*
 * Jackson deserializer that turns a JSON value's text into a java.util.Date through DataUtil.t,
 * sharing one stateless instance via the private constructor.
 */
package kd.bos.openapi.common.jackson.dser;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import kd.bos.openapi.common.util.DataUtil;

public final class CustomDateDeserializer extends JsonDeserializer<Date> {

    public static final CustomDateDeserializer instance = new CustomDateDeserializer();

    private CustomDateDeserializer() {
    }

    @Override
    public Date deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        String dateString = jsonParser.getText();
        try {
            Timestamp timestamp = DataUtil.t(dateString);
            // A null result from DataUtil.t becomes a null Date rather than an error.
            if (timestamp == null) {
            	return null;
            }
            return new Date(timestamp.getTime());
        }catch(Exception e) {
			throw new IOException("Failed to parse date: " + dateString);
        }
    }

}
