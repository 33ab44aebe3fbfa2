/*
 * Builds and shares one Retrofit implementation of ClientInterface along with a GoogleAnalytics
 * instance. sharedClient must be called first. It stores the build, vendor and application context
 * in static fields, which the constructor reads to set the HTTP logging level and the base URL,
 * and then it creates the instance once. Later calls update those fields but reuse the existing
 * client, so its base URL and logging stay as first configured.
 */
package is.dorrezo.flybuslibrary.android.api;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.gson.GsonBuilder;

import is.dorrezo.flybuslibrary.android.Utils.Constants;
import is.dorrezo.flybuslibrary.android.Utils.Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import is.dorrezo.beiceland.android.utils.AppConf;

public class Client {

    private ClientInterface clientInterface;
    private static Client clientInstance;
    /**
     * Static state shared by the constructor, sharedClient and getAnalytics; build and mContext
     * must be set before new Client() runs.
     */
    private static Constants.Affiliation vendor;
    static Constants.Build build;
    static Context mContext;
    static GoogleAnalytics analytics;

    /**
     * Public, yet it depends on the static build, vendor and mContext that sharedClient sets, and
     * it dereferences build directly.
     */
    public Client(){
        new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();

        // Adds a JSON Content-Type header to every outgoing request.
        Interceptor interceptor = new Interceptor() {
            @Override public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request newRequest = originalRequest.newBuilder()
                        .addHeader("Content-Type","application/json")
                        .build();
                return chain.proceed(newRequest);
            }
        };

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Sets 30-second connect, write and read timeouts and registers the header interceptor as
        // an application interceptor.
        builder.connectTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).interceptors().add(interceptor);
        OkHttpClient client = builder.build();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        // Full request and response bodies are logged for STAGE and DEV; nothing is logged for
        // PROD.
        if(!build.equals(Constants.Build.PROD)){
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        }else{
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        // newBuilder keeps the timeouts and the header interceptor and appends logging after them,
        // so the logged requests already carry the header.
        OkHttpClient newClient = client.newBuilder()
                .addInterceptor(logging)
                .build();

        // The base URL comes from AppConf's "flybus.url" entry, with getEndpoint's choice as the
        // third argument; for example, PROD with WOW passes PROD_ENDPOINT_WOW. Responses are
        // parsed by Jackson and wrapped by RxErrorHandlingCallAdapterFactory.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConf.getValue(mContext, "flybus.url", Utils.getEndpoint(build, vendor)))
                .addConverterFactory(JacksonConverterFactory.create())
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .client(newClient)
                .build();

        clientInterface = retrofit.create(ClientInterface.class);
    }

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized Client sharedClient(Context context, Constants.Build _build, Constants.Affiliation _vendor){
        build = _build;
        vendor = _vendor;
        mContext = context.getApplicationContext();
        if(clientInstance == null){
            clientInstance = new Client();
        }
        if(analytics == null){
            analytics = GoogleAnalytics.getInstance(mContext);
        }
        return clientInstance;
    }

    /**
     * Works without sharedClient only if mContext has already been set, for example through
     * setmContext; logPurchase gets its tracker through this method.
     */
    public static GoogleAnalytics getAnalytics(){
        if(analytics == null){
            analytics = GoogleAnalytics.getInstance(mContext);
        }

        return analytics;
    }

    /**
     * An instance method, but it writes the static context shared by every caller and does not
     * rebuild the Retrofit client.
     */
    public void setmContext(Context ctx){
        mContext = ctx.getApplicationContext();
    }

    public ClientInterface getClientInterface() {
        return clientInterface;
    }
}
