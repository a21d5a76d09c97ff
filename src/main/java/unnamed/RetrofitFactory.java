package unnamed;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services (Gson bodies, Call and RxJava3 return types) on one shared OkHttp
 * client. The client moves each request to the current base URL of its server (ApiFactory).
 */
public final class RetrofitFactory {

    public static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request request = chain.request();
                return chain.proceed(request.newBuilder().url(ApiFactory.redirect(request.url())).build());
            })
            .build();

    public static <T> T create(Class<T> service, String baseUrl) {
        return create(service, baseUrl, client);
    }

    public static <T> T create(Class<T> service, String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
