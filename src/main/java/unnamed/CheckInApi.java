/*
 * Declares the Retrofit endpoints for check-in items: delete, check in or back-fill a given date,
 * finish, rename, download all, and add or edit either through path values or a JSON body. One
 * shared instance is built by ApiFactory.createApi inside ApiHolder, and callers such as
 * CheckInLoadFragment reach it through ApiHolder.api.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.app.bean.CheckInAddV2Req;
import com.jalnezo.comm.widget.global.app.bean.CheckInEditV2Req;
import com.jalnezo.widget.check.in.data.bean.CheckInAddResp;
import com.jalnezo.widget.check.in.data.bean.CheckInClickResp;
import com.jalnezo.widget.check.in.data.bean.CheckInDownloadReps;
import com.jalnezo.widget.check.in.data.bean.CheckInFinishResp;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.DELETE;
import retrofit2.http.Path;
import retrofit2.http.Body;
import io.reactivex.rxjava3.core.Observable;

/**
 * 打卡计划相关的Api
 */
public interface CheckInApi {
    /**
     * The nested holder defers createApi until ApiHolder.api is first read, and Java class
     * initialisation runs it only once.
     */
    final class ApiHolder {
        public static final CheckInApi api = ApiFactory.createApi(CheckInApi.class);
    }

    /**
     * Every call returns a Call or Observable, so no request is sent until the caller executes
     * or subscribes to it.
     */
    @DELETE("/dialogwidget/android/check_in/del/{itemId}")
    Call<BaseResp> deleteCheckIn(@Path("itemId") String itemId);

    /**
     * Wrapping the body in Response lets ClickResponseMapper read the HTTP status and error body;
     * CheckInLoadFragment passes the current time in milliseconds as date.
     */
    @POST("/dialogwidget/android/check_in/click/{date}/{itemId}")
    Observable<Response<CheckInClickResp>> clickCheckIn(@Path("date") long date, @Path("itemId") String itemId);

    @POST("/dialogwidget/android/check_in/replacement/{date}/{itemId}")
    Observable<Response<CheckInClickResp>> replacementCheckIn(@Path("date") long date, @Path("itemId") String itemId);

    @GET("/dialogwidget/android/check_in/finish/{itemId}")
    Observable<Response<CheckInFinishResp>> finishCheckIn(@Path("itemId") String itemId);

    /**
     * The new title travels as a URL-encoded path segment rather than in a request body.
     */
    @POST("/dialogwidget/android/check_in/edit/title/{itemId}/{newTitle}")
    Observable<Response<BaseResp>> editTitle(@Path("itemId") String itemId, @Path("newTitle") String newTitle);

    @GET("/dialogwidget/android/check_in/download")
    Call<CheckInDownloadReps> downloadCheckIns();


    @POST("/dialogwidget/android/check_in/add/{date}/{title}")
    Call<CheckInAddResp> addCheckIn(@Path("date") long date, @Path("title") String title);


    @POST("/dialogwidget/android/check_in/v2/add")
    Call<CheckInAddResp> addCheckInV2(@Body CheckInAddV2Req req);


    @POST("/dialogwidget/android/check_in/v2/edit")
    Call<BaseResp> editV2(@Body CheckInEditV2Req req);
}
