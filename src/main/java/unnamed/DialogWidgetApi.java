package unnamed;

import com.jalnezo.comm.widget.global.app.bean.AllInOneHotResp;
import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.app.bean.ChatSendMsgBody;
import com.jalnezo.comm.widget.global.app.bean.DoubanMovResp;
import com.jalnezo.comm.widget.global.app.bean.HuaweiCheckPayResultReqBody;
import com.jalnezo.comm.widget.global.app.bean.HuaweiOAuthLoginReqBody;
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

/**
 * Endpoints of the dialogwidget backend. ApiObservable methods wrap the response in HttpResult;
 * Call2 methods name the response type directly.
 */
public interface DialogWidgetApi {

    /**
     * The scan code fills the {code} path segment and ext goes out as the app query parameter.
     */
    @GetRequest("/dialogwidget/android/user/login/v3/wx-scan/{code}")
    ApiObservable<HttpResult<LoginResp>> loginByWxScan(@PathParam("code") String scanCode, @QueryParam("app") String ext);

    /**
     * The PathParam name must match the hyphenated {user-num} segment exactly.
     */
    @PostRequest("/dialogwidget/android/red-heart-match/pick/{user-num}")
    Call2<RedHeartMatchPickUserResp> pickRedHeartMatchUser(@PathParam("user-num") String userNum);

    @GetRequest("/dialogwidget/android/muyu/v2/ranking")
    Call2<MuYuRankingResp> getMuYuRanking();

    @PostRequest("/dialogwidget/android/user/login/v3/huawei")
    ApiObservable<HttpResult<LoginResp>> loginByHuawei(@ParameterAnnotation HuaweiOAuthLoginReqBody body);

    /**
     * The whole map is passed through ParameterAnnotation as the request payload of this POST.
     */
    @PostRequest("/dialogwidget/android/user/v3/new-info")
    Call2<LoginResp> getNewUserInfo(@ParameterAnnotation Map<String, String> map);

    @GetRequest("/dialogwidget/android/data/v1/new60s")
    Call2<New60sResp> getNew60s();

    @PostRequest("/dialogwidget/android/muyu/v1/donate")
    Call2<MuyuTableRespBody> donateMuyu(@ParameterAnnotation MuyuDonateReqBody body);

    /**
     * The RemoteConfig payload arrives wrapped in TempResp rather than as a bare response.
     */
    @GetRequest("/dialogwidget/android/data/v1/app/config")
    Call2<TempResp<RemoteConfig>> getAppConfig();

    @GetRequest("/dialogwidget/android/muyu/v1/province-ranking")
    Call2<MuYuProvinceRankingResp> getMuYuProvinceRanking();

    /**
     * Takes the same code and app pair as loginByWx, but under the bind path.
     */
    @GetRequest("/dialogwidget/android/user/bind/v3/wx/{code}")
    ApiObservable<HttpResult<LoginResp>> bindWx(@PathParam("code") String wxCode, @QueryParam("app") String ext);
    @GetRequest("/dialogwidget/android/weather/v2/city")
    ApiObservable<HttpResult<QueryCityResp>> queryCity(@QueryParam("name") String name);

    /**
     * clickCount is sent as an int query value.
     */
    @GetRequest("/dialogwidget/android/red-heart-match/get")
    Call2<RedHeartMatchGetResp> getRedHeartMatch(@QueryParam("clickCount") int clickCount);

    @GetRequest("/dialogwidget/android/message-board/get")
    Call2<MessageBoardGetResp> getMessageBoard();

    /**
     * hots and num are independent query parameters; hots is passed through as one string.
     */
    @GetRequest("/dialogwidget/android/data/v1/allin-hot")
    Call2<AllInOneHotResp> getAllInOneHot(@QueryParam("hots") String hots, @QueryParam("num") int num);

    @GetRequest("/dialogwidget/android/user/login/v3/wx/scan-params")
    Call2<WxScanLoginParamsResp> getWxScanLoginParams(@QueryParam("app") String app);


    /**
     * Both city id and city name are sent, as the cityid and city query parameters.
     */
    @GetRequest("/dialogwidget/android/weather/v1/future")
    Call2<YKWeatherFutureRespBody> getWeatherFuture(@QueryParam("cityid") String cityId, @QueryParam("city") String cityName);

    @GetRequest("/dialogwidget/android/user/login/v3/wx/{code}")
    ApiObservable<HttpResult<LoginResp>> loginByWx(@PathParam("code") String wxCode, @QueryParam("app") String ext);

    /**
     * The reply uses the same type as getMessageBoard.
     */
    @PostRequest("/dialogwidget/android/message-board/send")
    Call2<MessageBoardGetResp> sendMessageBoard(@ParameterAnnotation MessageBoardSendReq req);

    @PostRequest("/dialogwidget/android/message-board/pick/{user-num}")
    Call2<MessageBoardPickUserResp> pickMessageBoardUser(@PathParam("user-num") String userNum);

    @GetRequest("/dialogwidget/android/weather/v1/current")
    Call2<YKWeatherCurrentRespBody> getWeatherCurrent(@QueryParam("cityid") String cityId, @QueryParam("city") String cityName);

    /**
     * The nickname travels in the query string, not in a body.
     */
    @PutRequest("/dialogwidget/android/user/nick")
    ApiObservable<HttpResult<BaseResp>> updateNick(@QueryParam("nick") String nick);

    @PostRequest("/dialogwidget/android/chat-sse/send")
    ApiObservable<HttpResult<BaseResp>> sendChatMsg(@ParameterAnnotation ChatSendMsgBody body);

    @PostRequest("/dialogwidget/android/huawei/pay/v2/check-pay-result")
    Call2<BaseResp> checkHuaweiPayResult(@ParameterAnnotation HuaweiCheckPayResultReqBody body);

    @GetRequest("/dialogwidget/android/data/v1/worldcup/match/today")
    Call2<WorldCupTodayResp> getWorldCupToday();


    /**
     * Account deletion is a GET with no parameters.
     */
    @GetRequest("/dialogwidget/android/user/del/account")
    ApiObservable<HttpResult<BaseResp>> deleteAccount();

    @GetRequest("/dialogwidget/android/user/login/log")
    Call2<LoginLogResp> getLoginLog();

    @GetRequest("/dialogwidget/android/data/v1/doubanmov")
    Call2<DoubanMovResp> getDoubanMovie();

}
