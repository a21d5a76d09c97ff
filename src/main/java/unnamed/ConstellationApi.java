package unnamed;

import com.jalnezo.widget.interesting.data.ConstellationTodayResp;

public interface ConstellationApi {

    /**
     * The API instance is created once, when ServiceHolder is first loaded.
     */
    final class ServiceHolder {
        public static final ConstellationApi api
                = (ConstellationApi) ApiFactory.create(ConstellationApi.class);
    }

    @Endpoint("/dialogwidget/android/juhe/constellation")
    ApiCall<ConstellationTodayResp> getConstellationToday(
            @Param("consName") String consName,
            @Param("type") String type
    );
}
