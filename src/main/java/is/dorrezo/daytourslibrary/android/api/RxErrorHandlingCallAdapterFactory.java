/*
 * Wraps Retrofit's stock RxJava adapter so that every Observable it makes replaces its error with
 * the result of readable before subscribers see it. readable turns an HTTP error into an
 * IOException with the server's JSON "message" or the status line, and a network IOException into
 * one with a prefix, keeping the original as the cause.
 */
package is.dorrezo.daytourslibrary.android.api;

import org.json.JSONObject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Observable;
import rx.functions.Func1;

/**
 * Adapts calls to RxJava Observables, and turns their errors into ones whose message a person can
 * read: the server's own "message" for an HTTP error, else the status; the cause for a network failure.
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    private final RxJavaCallAdapterFactory original = RxJavaCallAdapterFactory.create();

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    @SuppressWarnings("unchecked")
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        final CallAdapter<Object, Object> wrapped = (CallAdapter<Object, Object>) original.get(returnType, annotations, retrofit);
        // A null tells Retrofit that this factory cannot handle the type, so Retrofit tries the
        // next registered factory.
        if (wrapped == null) {
            return null;
        }
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return wrapped.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                Object adapted = wrapped.adapt(call);
                // Types other than Observable are returned as the stock factory made them, with no
                // error mapping.
                if (!(adapted instanceof Observable)) {
                    return adapted;
                }
                return ((Observable<Object>) adapted).onErrorResumeNext(new Func1<Throwable, Observable<Object>>() {
                    @Override
                    public Observable<Object> call(Throwable throwable) {
                        return Observable.error(readable(throwable));
                    }
                });
            }
        };
    }

    static Throwable readable(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException http = (HttpException) throwable;
            // With an error body of {"message":"Tour is full"}, the message becomes "Tour is
            // full"; an absent or empty "message" keeps this status line.
            String message = "HTTP " + http.code() + " " + http.message();
            try {
                // Any failure here, such as a null error body or a body that is not JSON, is
                // caught below and keeps the status line; reading the body consumes it.
                String body = http.response().errorBody().string();
                String serverMessage = new JSONObject(body).optString("message", "");
                if (!serverMessage.isEmpty()) {
                    message = serverMessage;
                }
            } catch (Exception notJson) {
                // keep the status line
            }
            return new IOException(message, throwable);
        }
        if (throwable instanceof IOException) {
            // Other I/O failures keep their own message after the prefix; every other throwable
            // passes through unchanged.
            return new IOException("Could not reach the server: " + throwable.getMessage(), throwable);
        }
        return throwable;
    }
}
