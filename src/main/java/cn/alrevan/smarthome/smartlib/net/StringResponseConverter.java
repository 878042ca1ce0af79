/*
 * Retrofit response converter for String return types. ResponseBody.string() reads the whole body
 * using its charset (UTF-8 by default) and closes it.
 */
package cn.alrevan.smarthome.smartlib.net;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

class StringResponseConverter implements Converter {
final StringConverterFactory factory;

StringResponseConverter( StringConverterFactory factory ) {
	        this.factory = factory;
        }

@Override
public String convert( Object value ) throws IOException {
	        return readBody( ( ResponseBody ) value );
        }

public String readBody( ResponseBody body ) throws IOException {
	        return body.string();
        }
}
