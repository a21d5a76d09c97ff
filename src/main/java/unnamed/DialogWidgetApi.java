/*
 * Declares Retrofit endpoints. Retrofit builds each request from the path template, the @Path
 * values substituted into it, the @Query values appended as parameters, and an @Body object
 * serialized by the configured converter. Login, binding, user, weather, ranking, message board,
 * match, payment and content feeds all share one base, while the nested client holds a second
 * interface built against its own base URL. Because Observable methods emit Response, non-2xx
 * replies arrive as a Response whose isSuccessful is false rather than as a stream error.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.AllInOneHotResp;
import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.app.bean.ChatSendMsgBody;
import com.jalnezo.comm.widget.global.app.bean.DoubanMovResp;
import com.jalnezo.comm.widget.global.app.bean.HuaweiCheckPayResultReqBody;
import com.jalnezo.comm.widget.global.app.bean.HuaweiOAuthLoginReqBody;
import com.jalnezo.comm.widget.global.app.bean.IcibaResp;
import com.jalnezo.comm.widget.global.app.bean.LoginLogResp;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.jalnezo.comm.widget.global.app.bean.MessageBoardGetResp;
import com.jalnezo.comm.widget.global.app.bean.MessageBoardPickUserResp;
import com.jalnezo.comm.widget.global.app.bean.MessageBoardSendReq;
import com.jalnezo.comm.widget.global.app.bean.MuYuProvinceRankingResp;
import com.jalnezo.comm.widget.global.app.bean.MuYuRankingResp;
import com.jalnezo.comm.widget.global.app.bean.MuyuDonateReqBody;
import com.jalnezo.comm.widget.global.app.bean.MuyuTableRespBody;
import com.jalnezo.comm.widget.global.app.bean.New60sResp;
import com.jalnezo.comm.widget.global.app.bean.QueryCityResp;
import com.jalnezo.comm.widget.global.app.bean.RedHeartMatchGetResp;
import com.jalnezo.comm.widget.global.app.bean.RedHeartMatchPickUserResp;
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig;
import com.jalnezo.comm.widget.global.app.bean.TempResp;
import com.jalnezo.comm.widget.global.app.bean.WorldCupTodayResp;
import com.jalnezo.comm.widget.global.app.bean.WxScanLoginParamsResp;
import com.jalnezo.comm.widget.global.app.bean.YKWeatherCurrentRespBody;
import com.jalnezo.comm.widget.global.app.bean.YKWeatherFutureRespBody;

import java.util.Map;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Body;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Endpoints of the dialogwidget backend. Observable methods wrap the response in Response;
 * Call methods name the response type directly.
 */
public interface DialogWidgetApi {

    /**
     * 金山词霸每日一句，第三方公开接口，不在后台上（服务器名 iciba，见 ApiFactory）。
     */
    final class client {
        /**
         * As a static final field, it is created once, on first access to client, and shared by
         * every caller.
         */
        public static final IcibaApi api = RetrofitFactory.create(IcibaApi.class, ApiFactory.defaultUrl("iciba"));
    }

    interface IcibaApi {
        /**
         * A path starting with "/" is resolved against the host of the base URL and replaces any
         * path already in that base URL. The same rule applies to every endpoint below.
         */
        @GET("/dsapi/")
        Call<IcibaResp> getIcibaDaily();
    }

    /**
     * Example: scanCode "abc" and ext "x" request
     * /dialogwidget/android/user/login/v3/wx-scan/abc?app=x. Path values are URL-encoded by
     * default.
     */
    @GET("/dialogwidget/android/user/login/v3/wx-scan/{code}")
    Observable<Response<LoginResp>> loginByWxScan(@Path("code") String scanCode, @Query("app") String ext);

    /**
     * The Path name must match the hyphenated {user-num} segment exactly.
     */
    @POST("/dialogwidget/android/red-heart-match/pick/{user-num}")
    Call<RedHeartMatchPickUserResp> pickRedHeartMatchUser(@Path("user-num") String userNum);

    /**
     * A Call sends nothing until the caller executes or enqueues it.
     */
    @GET("/dialogwidget/android/muyu/v2/ranking")
    Call<MuYuRankingResp> getMuYuRanking();

    /**
     * The body object is serialized as the POST payload by the converter set up on the Retrofit
     * instance.
     */
    @POST("/dialogwidget/android/user/login/v3/huawei")
    Observable<Response<LoginResp>> loginByHuawei(@Body HuaweiOAuthLoginReqBody body);

    /**
     * The whole map is passed through Body as the request payload of this POST.
     */
    @POST("/dialogwidget/android/user/v3/new-info")
    Call<LoginResp> getNewUserInfo(@Body Map<String, String> map);

    @GET("/dialogwidget/android/data/v1/new60s")
    Call<New60sResp> getNew60s();

    @POST("/dialogwidget/android/muyu/v1/donate")
    Call<MuyuTableRespBody> donateMuyu(@Body MuyuDonateReqBody body);

    /**
     * Retrofit reads the full generic return type, so the converter parses a TempResp holding a
     * RemoteConfig.
     */
    @GET("/dialogwidget/android/data/v1/app/config")
    Call<TempResp<RemoteConfig>> getAppConfig();

    @GET("/dialogwidget/android/muyu/v1/province-ranking")
    Call<MuYuProvinceRankingResp> getMuYuProvinceRanking();

    /**
     * Same parameter shape as loginByWx, but under the bind path.
     */
    @GET("/dialogwidget/android/user/bind/v3/wx/{code}")
    Observable<Response<LoginResp>> bindWx(@Path("code") String wxCode, @Query("app") String ext);
    /**
     * The name is percent-encoded, so non-ASCII city names are sent safely in the query string.
     */
    @GET("/dialogwidget/android/weather/v2/city")
    Observable<Response<QueryCityResp>> queryCity(@Query("name") String name);

    /**
     * clickCount is sent as its decimal text, for example clickCount=3.
     */
    @GET("/dialogwidget/android/red-heart-match/get")
    Call<RedHeartMatchGetResp> getRedHeartMatch(@Query("clickCount") int clickCount);

    @GET("/dialogwidget/android/message-board/get")
    Call<MessageBoardGetResp> getMessageBoard();

    /**
     * Both values go in the query string. hots is passed through as one string.
     */
    @GET("/dialogwidget/android/data/v1/allin-hot")
    Call<AllInOneHotResp> getAllInOneHot(@Query("hots") String hots, @Query("num") int num);

    @GET("/dialogwidget/android/user/login/v3/wx/scan-params")
    Call<WxScanLoginParamsResp> getWxScanLoginParams(@Query("app") String app);


    @GET("/dialogwidget/android/weather/v1/future")
    Call<YKWeatherFutureRespBody> getWeatherFuture(@Query("cityid") String cityId, @Query("city") String cityName);

    @GET("/dialogwidget/android/user/login/v3/wx/{code}")
    Observable<Response<LoginResp>> loginByWx(@Path("code") String wxCode, @Query("app") String ext);

    /**
     * The reply is parsed with the same type that getMessageBoard uses.
     */
    @POST("/dialogwidget/android/message-board/send")
    Call<MessageBoardGetResp> sendMessageBoard(@Body MessageBoardSendReq req);

    /**
     * The Path name has to match the hyphenated segment in the template.
     */
    @POST("/dialogwidget/android/message-board/pick/{user-num}")
    Call<MessageBoardPickUserResp> pickMessageBoardUser(@Path("user-num") String userNum);

    @GET("/dialogwidget/android/weather/v1/current")
    Call<YKWeatherCurrentRespBody> getWeatherCurrent(@Query("cityid") String cityId, @Query("city") String cityName);

    /**
     * The nickname travels in the query string of the PUT, not in a body.
     */
    @PUT("/dialogwidget/android/user/nick")
    Observable<Response<BaseResp>> updateNick(@Query("nick") String nick);

    @POST("/dialogwidget/android/chat-sse/send")
    Observable<Response<BaseResp>> sendChatMsg(@Body ChatSendMsgBody body);

    @POST("/dialogwidget/android/huawei/pay/v2/check-pay-result")
    Call<BaseResp> checkHuaweiPayResult(@Body HuaweiCheckPayResultReqBody body);

    @GET("/dialogwidget/android/data/v1/worldcup/match/today")
    Call<WorldCupTodayResp> getWorldCupToday();


    /**
     * A plain GET with no parameters; the outcome is read from the wrapped Response.
     */
    @GET("/dialogwidget/android/user/del/account")
    Observable<Response<BaseResp>> deleteAccount();

    @GET("/dialogwidget/android/user/login/log")
    Call<LoginLogResp> getLoginLog();

    @GET("/dialogwidget/android/data/v1/doubanmov")
    Call<DoubanMovResp> getDoubanMovie();

}
