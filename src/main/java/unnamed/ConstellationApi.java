/*
 * Retrofit service for a daily constellation endpoint that takes a name and a type as query
 * parameters; ServiceHolder builds one shared instance through ApiFactory when that holder class
 * is first initialized.
 */
package unnamed;

import com.jalnezo.widget.interesting.data.ConstellationTodayResp;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ConstellationApi {

    final class ServiceHolder {
        public static final ConstellationApi api
                = ApiFactory.createApi(ConstellationApi.class);
    }

    @GET("/dialogwidget/android/juhe/constellation")
    Call<ConstellationTodayResp> getConstellationToday(
            @Query("consName") String consName,
            @Query("type") String type
    );
}
