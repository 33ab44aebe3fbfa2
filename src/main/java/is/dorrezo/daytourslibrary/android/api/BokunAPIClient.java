/*
 * Builds a singleton Retrofit service for the day-tours API and caches a Google Analytics
 * instance. The OkHttp client has 30-second timeouts, sends a vendor header and parses JSON with
 * Jackson. sharedClient stores the build variant and vendor in static fields before it creates the
 * instance, and the constructor reads those fields. As a result, the logging level and base URL
 * come from the first call only. Later calls still overwrite the static fields.
 */
package is.dorrezo.daytourslibrary.android.api;

import android.content.Context;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.analytics.GoogleAnalytics;

import is.dorrezo.daytourslibrary.android.utils.Constants;
import is.dorrezo.daytourslibrary.android.utils.Utils;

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

public class BokunAPIClient {
    private static GoogleAnalytics analytics;
    private static BokunAPIClient bokunAPIClientInstance;
    private static Constants.BuildVariant buildVariant;
    private static Constants.Vendor vendor;

    private ClientInterface clientInterface;

    /**
     * Creates the instance from the first context passed in and returns that same instance on
     * later calls, whatever context they pass.
     */
    public static GoogleAnalytics getAnalytics(Context context) {
        if (analytics == null) {
            analytics = GoogleAnalytics.getInstance(context);
        }
        return analytics;
    }

    public synchronized static BokunAPIClient sharedClient(Constants.BuildVariant _buildVariant, Constants.Vendor _vendor){

        buildVariant = _buildVariant;
        vendor = _vendor;

        // Only the first call constructs the client, and synchronized means concurrent first calls
        // share one instance.
        if(bokunAPIClientInstance == null){
            bokunAPIClientInstance = new BokunAPIClient();
        }

        return bokunAPIClientInstance;
    }

    public BokunAPIClient() {

        // Reads the static vendor on every request, so a null vendor throws NullPointerException
        // when a request is sent.
        Interceptor vendorHeader = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request().newBuilder()
                        .addHeader("vendor", vendor.name())
                        .build();
                return chain.proceed(request);
            }
        };
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        OkHttpClient client = builder.addInterceptor(vendorHeader).build();

        // Log http traffic only for dev and stage builds
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        if(buildVariant == Constants.BuildVariant.DEV || buildVariant == Constants.BuildVariant.STAGE){
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        // newBuilder keeps the vendor interceptor first, so the logger sees each request with the
        // vendor header already added.
        OkHttpClient newClient = client.newBuilder().addInterceptor(logging).build();

        ObjectMapper jacksonMapper = new ObjectMapper();

        // Ignore unknown properties when deserializing
        jacksonMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        // The URL is looked up through AppConf under daytours.url, with the endpoint computed from
        // variant and vendor passed along. Retrofit's baseUrl throws IllegalArgumentException
        // unless the URL ends in a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConf.getValue(is.dorrezo.beiceland.android.utils.Utils.getApplicationContext(), "daytours.url", Utils.getEndpoint(buildVariant, vendor)))
                .addConverterFactory(JacksonConverterFactory.create(jacksonMapper))
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .client(newClient)
                .build();

        this.clientInterface = retrofit.create(ClientInterface.class);
    }

    public ClientInterface getClientInterface() {
        return clientInterface;
    }
}
