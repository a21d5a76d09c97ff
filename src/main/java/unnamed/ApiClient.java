/*
 * Holds the shared Retrofit service instances as static fields: one for the app's backend and one
 * for the Bing daily picture. A nested holder keeps one for the miHoYo endpoints, whose client
 * attaches the saved cookie. Callers take a field and call its methods to get Call objects, which
 * they execute or enqueue themselves.
 */
package unnamed;

import android.text.TextUtils;

import com.jalnezo.comm.widget.global.app.bean.BingTodayImgResp;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.BaseMihoyoResp;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.CookieTokenResp;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GenshinAppIndex;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GenshinDailyNote;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.MultiTokenResp;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.RpgDailyNote;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.UnreadInfoResp;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The Retrofit services the app shares: its own backend, the Bing picture of the day and the
 * miHoYo game records. Each is built once, when first used.
 */
public final class ApiClient {

    /**
     * Base URL and client setup come from ApiFactory. This field and the Bing field are created
     * when ApiClient is first initialized.
     */
    public static final DialogWidgetApi instance = ApiFactory.createApi(DialogWidgetApi.class);

    public static final BingApi api = RetrofitFactory.create(BingApi.class, ApiFactory.defaultUrl("bing"));

    /**
     * 必应每日一图
     */
    public interface BingApi {
        /**
         * Each argument is sent as a query parameter under the given key; a null format or mkt is
         * left out of the URL by Retrofit.
         */
        @GET("/HPImageArchive.aspx")
        Call<BingTodayImgResp> fetchBingToday(@Query("format") String format, @Query("idx") int idx,
                                              @Query("n") int n, @Query("mkt") String mkt);
    }

    /**
     * 米游社账号与原神、星穹铁道的实时便笺。请求带上登录时保存的 mihoyo_cookie。
     */
    public interface MihoyoApi {
        @GET("/auth/api/getMultiTokenByLoginTicket")
        Call<BaseMihoyoResp<MultiTokenResp>> getMultiTokenByLoginTicket(@Query("login_ticket") String loginTicket,
                                                                        @Query("token_types") String tokenTypes,
                                                                        @Query("uid") String uid);

        @GET("/auth/api/getCookieAccountInfoBySToken")
        Call<BaseMihoyoResp<CookieTokenResp>> getCookieTokenBySToken(@Query("stoken") String stoken, @Query("uid") String uid);

        /**
         * Carries no account parameter, so it depends on the Cookie header added by the client
         * below.
         */
        @GET("/binding/api/getUserGameRolesByCookie")
        Call<BaseMihoyoResp<GameRoleList>> getGameRoles(@Query("game_biz") String gameBiz);

        @GET("/game_record/app/card/api/getUnreadInfo")
        Call<BaseMihoyoResp<UnreadInfoResp>> getUnreadInfo();

        @GET("/game_record/app/genshin/api/dailyNote")
        Call<BaseMihoyoResp<GenshinDailyNote>> getDailyNote(@Query("server") String region, @Query("role_id") String gameUid);

        @GET("/game_record/app/genshin/api/index")
        Call<BaseMihoyoResp<GenshinAppIndex>> getAppIndex(@Query("server") String region, @Query("role_id") String gameUid);

        @GET("/game_record/app/hkrpg/api/note")
        Call<BaseMihoyoResp<RpgDailyNote>> getRpgDailyNote(@Query("server") String region, @Query("role_id") String gameUid);
    }

    /**
     * Created lazily: its fields are built the first time this nested class is used, not when
     * ApiClient loads.
     */
    public static final class MihoyoApiClient {
        /**
         * Derived from the shared client, so it keeps that client's settings and connection pool
         * and only adds the cookie interceptor.
         */
        private static final OkHttpClient client = RetrofitFactory.client.newBuilder()
                .addInterceptor(chain -> {
                    // The cookie is read on every request, so a newly saved cookie applies without
                    // rebuilding the client.
                    String cookie = ConfigStore.configStore.getString("mihoyo_cookie", "");
                    if (TextUtils.isEmpty(cookie)) {
                        return chain.proceed(chain.request());
                    }
                    // header() replaces any Cookie header the request already had.
                    return chain.proceed(chain.request().newBuilder().header("Cookie", cookie).build());
                })
                .build();

        /**
         * Must stay below client: static fields initialize in order, and client has to exist when
         * this is built.
         */
        public static final MihoyoApi api = RetrofitFactory.create(MihoyoApi.class, ApiFactory.defaultUrl("mihoyo"), client);
    }
}
