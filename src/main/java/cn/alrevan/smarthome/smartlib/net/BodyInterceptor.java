/*
 * OkHttp interceptor that inspects each response after the request has run. When the body is
 * unencoded plain text, it checks the text for the no-permission phrase in toType. On a match, it
 * passes Type.NO_OPERATE to every registered Listener. The text is read from a clone of the
 * buffered bytes, so Retrofit still receives the full body downstream. Notification runs
 * asynchronously through RxJava, using ObserverNotifier for each listener and ErrorLogger for
 * failures.
 */
package cn.alrevan.smarthome.smartlib.net;

import cn.alrevan.smarthome.smartlib.net.observer.Listener;
import cn.alrevan.smarthome.smartlib.net.observer.Type;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;
import okio.Buffer;
import okio.BufferedSource;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Reads plain-text response bodies and notifies the registered listeners
 * when the content matches a known result type.
 */
public class BodyInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Filled through addObserver. Each dispatch emits the listeners in insertion order.
     */
    private List<Listener> observers = new ArrayList<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody responseBody = response.body();
        // Read before buffering. OkHttp reports -1 for an unknown length, which still passes the
        // check below; only 0 skips notification.
        long contentLength = responseBody.contentLength();
        Headers headers = response.headers();
        // Bodies carrying any Content-Encoding other than identity are skipped, because their
        // bytes are not readable text.
        if (HttpHeaders.hasBody(response) && !hasContentEncoding(headers)) {
            /* Buffer the entire body. */
            BufferedSource source = responseBody.source();
            // Requesting Long.MAX_VALUE pulls the whole body into the source's buffer, stopping at
            // the end for shorter bodies.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();

            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    // Uses the charset named in Content-Type, or UTF-8 when none is named. An
                    // unsupported charset returns the response unread.
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    return response;
                }
            }
            if (isPlainText(buffer) && contentLength != 0) {
                // clone() reads a copy and leaves the buffered bytes for Retrofit to consume.
                String content = buffer.clone().readString(charset);
                //判别是否无权
                notifyOperation(content);
            }
        }
        return response;
    }

    /**
     * Samples at most the first 64 bytes and decodes up to 16 code points. It returns false on any
     * control character that is not whitespace (for example a NUL byte), and on a multibyte
     * sequence cut off by the end of the body. An empty buffer counts as text.
     */
    static boolean isPlainText(Buffer buffer) throws EOFException {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint)
                        && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            // Truncated UTF-8 sequence.
            return false;
        }
    }

    /**
     * A missing header, or "identity" in any letter case, counts as unencoded.
     */
    private boolean hasContentEncoding(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    public void addObserver(Listener observer) {
        observers.add(observer);
    }

    /**
     * 通知观察者处理当前响应的数据
     */
    public void notifyOperation(String data) {
        // Only text that toType maps to a Type reaches the listeners; anything else is ignored.
        Type t = toType(data);
        dispatchType(t);
    }

    /**
     * 对返回数据进行分类处理
     */
    private Type toType(String data) {
        // Stays null unless the text contains the no-permission phrase, and null means no listener
        // is notified.
        Type t = null;
        if (data.contains("无权操作")) {
            t = Type.NO_OPERATE;
        }
        return t;
    }

    private void dispatchType(final Type t) {
        if (t != null) {
            // Listeners are emitted on an IO thread and called on the Android main thread. This
            // happens after intercept has already returned the response.
            Observable.from(observers)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(new ObserverNotifier(this, t), new ErrorLogger(this));
        }
    }

}
