/*
 * Builds, once per process through sharedClient, the Retrofit service that fetches the terms and
 * conditions. The constructor sets up an OkHttp client with timeouts and request logging, a
 * Jackson converter and an Rx call adapter. It then exposes the resulting
 * TermsAndConditionsRetrofitInterface through getClientInterface.
 */
package is.dorrezo.beiceland.android.terms;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import is.dorrezo.beiceland.android.BuildConfig;
import is.dorrezo.beiceland.android.utils.AppConf;
import is.dorrezo.beiceland.android.utils.RxErrorHandlingCallAdapterFactory;
import is.dorrezo.beiceland.android.utils.Utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class BeIcelandTermsAndConditionsClient {
    private static BeIcelandTermsAndConditionsClient termsAndConditionsClient;
    private final TermsAndConditionsRetrofitInterface clientInterface;


    /**
     * Creates the client on the first call and returns that same instance on every later call.
     */
    public static BeIcelandTermsAndConditionsClient sharedClient() {
        if (termsAndConditionsClient == null) {
            termsAndConditionsClient = new BeIcelandTermsAndConditionsClient();
        }
        return termsAndConditionsClient;
    }

    /**
     * Fallback base URL, used only when the "terms.url" key is absent from AppConf.
     */
    private static final String TERMS_ENDPOINT = "https://travel-app.example/";

        public BeIcelandTermsAndConditionsClient() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Connect, write and read each give up after 30 seconds.
            builder.connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);
            OkHttpClient client = builder.build();
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // The flavor is lower-cased before the comparison, so "prod" in any casing turns
            // logging off; every other flavor logs full request and response bodies.
            if (BuildConfig.FLAVOR.toLowerCase().equals("prod")) {
                //Lets disable all logging in prod
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            } else {
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            }

            // newBuilder keeps the timeouts set above and adds the logging interceptor on top of
            // them.
            client = client.newBuilder()
                    .addInterceptor(httpLoggingInterceptor)
                    .build();
            ObjectMapper jacksonMapper = new ObjectMapper();
            // Unknown JSON properties are ignored, so extra fields from the server do not fail the
            // mapping into TermsAndConditions.
            jacksonMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            // Retrofit resolves each endpoint's relative path against this base URL and rejects a
            // base URL whose path does not end in a slash.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConf.getValue(Utils.getApplicationContext(), "terms.url", TERMS_ENDPOINT))
                    .addConverterFactory(JacksonConverterFactory.create(jacksonMapper))
                    .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                    .client(client)
                    .build();
            this.clientInterface = retrofit.create(TermsAndConditionsRetrofitInterface.class);
        }

        public TermsAndConditionsRetrofitInterface getClientInterface() {
            return clientInterface;
        }
    }
