package cn.alrevan.smarthome.smartlib.net;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Handles String bodies and values only; returning null lets Retrofit try the next factory.
 */
public class StringConverterFactory extends Converter.Factory {
    /**
     * Content type of String request bodies.
     */
    static final MediaType TEXT_PLAIN = MediaType.parse("text/plain");

    /**
     * Returns a converter for converting an HTTP response body to {@code type},
     * or null if {@code type} is not String.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new StringResponseConverter(this);
        }
        return null;
    }

    /**
     * Returns a converter for converting {@code type} to an HTTP request body,
     * or null if {@code type} is not String.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new StringRequestConverter(this);
        }
        return null;
    }

    /**
     * Returns a converter for converting {@code type} to a String, or null if
     * {@code type} is not String.
     */
    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new StringValueConverter(this);
        }
        return null;
    }
}
