/*
 * Builds a shared Retrofit service for terms and conditions. It is set up like the main API
 * client, with 30-second timeouts, variant-based logging and Jackson parsing, but it has no vendor
 * header. Variant and vendor are used only inside the constructor, so the singleton keeps the
 * values from the first sharedClient call and ignores values passed later.
 */
package is.dorrezo.daytourslibrary.android.api.termsAndConditions;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import is.dorrezo.daytourslibrary.android.api.RxErrorHandlingCallAdapterFactory;
import is.dorrezo.daytourslibrary.android.utils.Constants;
import is.dorrezo.daytourslibrary.android.utils.Utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import is.dorrezo.beiceland.android.utils.AppConf;

public class TermsAndConditionsClient {
    private static TermsAndConditionsClient termsAndConditionsClient;

    private final TermsAndConditionsClientInterface clientInterface;

    public static TermsAndConditionsClient sharedClient(Constants.BuildVariant buildVariant, Constants.Vendor vendor){
        if(termsAndConditionsClient == null){
            termsAndConditionsClient = new TermsAndConditionsClient(buildVariant, vendor);
        }

        return termsAndConditionsClient;
    }

    /**
     * Public, so callers can also build their own instances apart from the cached one.
     */
    public TermsAndConditionsClient(Constants.BuildVariant buildVariant, Constants.Vendor vendor) {
        // Note: No vendor header
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();

        // Log http traffic only for dev and stage builds
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY logs full request and response bodies, headers included. Any other variant, null
        // included, logs nothing.
        if(buildVariant == Constants.BuildVariant.DEV || buildVariant == Constants.BuildVariant.STAGE){
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        // newBuilder shares the first client's connection pool and dispatcher while adding the
        // logger.
        OkHttpClient newClient = client.newBuilder().addInterceptor(logging).build();

        // Unknown JSON properties are skipped rather than failing, so extra fields from the server
        // do not break parsing.
        ObjectMapper jacksonMapper = new ObjectMapper();

        // Ignore unknown properties when deserializing
        jacksonMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        // The base URL is looked up through AppConf under daytours.terms.url, with the computed
        // terms endpoint passed along. It must end with a slash, or baseUrl throws.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConf.getValue(is.dorrezo.beiceland.android.utils.Utils.getApplicationContext(), "daytours.terms.url", Utils.getTermsAndConditionsEndpoint(buildVariant, vendor)))
                .addConverterFactory(JacksonConverterFactory.create(jacksonMapper))
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .client(newClient)
                .build();

        this.clientInterface = retrofit.create(TermsAndConditionsClientInterface.class);
    }

    public TermsAndConditionsClientInterface getClientInterface() {
        return clientInterface;
    }
}
