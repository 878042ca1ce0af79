/*
 * Retrofit request converter that StringConverterFactory returns for String parameters. It casts
 * the value to String and wraps it unchanged in a text/plain request body.
 */
package cn.alrevan.smarthome.smartlib.net;

import java.io.IOException;

import okhttp3.RequestBody;

import retrofit2.Converter;

class StringRequestConverter implements Converter {
final StringConverterFactory factory;

StringRequestConverter( StringConverterFactory factory ) {
	        this.factory = factory;
        }

@Override
public RequestBody convert( Object value ) throws IOException {
	        return toRequestBody( ( String ) value );
        }

public RequestBody toRequestBody( String value ) throws IOException {
	        return RequestBody.create( StringConverterFactory.TEXT_PLAIN, value );
        }
}
