/*
 * Converter returned for String values that Retrofit turns into text, such as path or query
 * parameters. It casts the value to String and returns it unchanged.
 */
package cn.alrevan.smarthome.smartlib.net;

import java.io.IOException;

import retrofit2.Converter;

class StringValueConverter implements Converter {
final StringConverterFactory factory;

StringValueConverter( StringConverterFactory factory ) {
	        this.factory = factory;
        }

@Override
public String convert( Object value ) throws IOException {
	        return toStringValue( ( String ) value );
        }

public String toStringValue( String value ) throws IOException {
	        return value;
        }
}
