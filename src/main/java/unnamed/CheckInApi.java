package unnamed;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.app.bean.CheckInAddV2Req;
import com.jalnezo.comm.widget.global.app.bean.CheckInEditV2Req;
import com.jalnezo.widget.check.in.data.bean.CheckInAddResp;
import com.jalnezo.widget.check.in.data.bean.CheckInClickResp;
import com.jalnezo.widget.check.in.data.bean.CheckInDownloadReps;
import com.jalnezo.widget.check.in.data.bean.CheckInFinishResp;

/**
 * 打卡计划相关的Api
 */
public interface CheckInApi {
    /**
     * The api instance is built on first access to ApiHolder, following the JVM's lazy class
     * initialization rule.
     */
    final class ApiHolder {
        public static final CheckInApi api = ApiServiceFactory.createApi(CheckInApi.class);
    }

    /**
     * Every call returns a Call2 or ApiObservable, so no request is sent until the caller executes
     * or subscribes to it.
     */
    @DELETE("/dialogwidget/android/check_in/del/{itemId}")
    Call2<BaseResp> deleteCheckIn(@Path("itemId") String itemId);

    @POST("/dialogwidget/android/check_in/click/{date}/{itemId}")
    ApiObservable<HttpResult<CheckInClickResp>> clickCheckIn(@Path("date") long date, @Path("itemId") String itemId);

    @POST("/dialogwidget/android/check_in/replacement/{date}/{itemId}")
    ApiObservable<HttpResult<CheckInClickResp>> replacementCheckIn(@Path("date") long date, @Path("itemId") String itemId);

    @GET("/dialogwidget/android/check_in/finish/{itemId}")
    ApiObservable<HttpResult<CheckInFinishResp>> finishCheckIn(@Path("itemId") String itemId);

    /**
     * The new title travels as a URL path segment, not in a request body.
     */
    @POST("/dialogwidget/android/check_in/edit/title/{itemId}/{newTitle}")
    ApiObservable<HttpResult<BaseResp>> editTitle(@Path("itemId") String itemId, @Path("newTitle") String newTitle);

    @GET("/dialogwidget/android/check_in/download")
    Call2<CheckInDownloadReps> downloadCheckIns();


    @POST("/dialogwidget/android/check_in/add/{date}/{title}")
    Call2<CheckInAddResp> addCheckIn(@Path("date") long date, @Path("title") String title);


    /**
     * The V2 add and edit calls send request objects instead of path segments.
     */
    @POST("/dialogwidget/android/check_in/v2/add")
    Call2<CheckInAddResp> addCheckInV2(@ParameterAnnotation CheckInAddV2Req req);


    @POST("/dialogwidget/android/check_in/v2/edit")
    Call2<BaseResp> editV2(@ParameterAnnotation CheckInEditV2Req req);
}
