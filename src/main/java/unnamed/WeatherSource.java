package unnamed;

import com.jalnezo.comm.widget.global.app.bean.FutureWeather;
import com.jalnezo.comm.widget.global.app.bean.Weather;
import com.jalnezo.comm.widget.global.app.bean.YKWeatherCurrentRespBody;
import com.jalnezo.comm.widget.global.app.bean.YKWeatherFutureRespBody;
import com.jalnezo.comm.widget.global.extend.CommWithCodeException;
import com.jalnezo.widget.weather.WeatherBuiltMMKV;
import com.jalnezo.widget.weather.WeatherFutureMMKV;

import java.io.IOException;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import retrofit2.Response;

/**
 * Fetches the weather of a city from the backend: kind 0 the current weather (a Weather), kind 1
 * the forecast (a FutureWeather). A null city id lets the server place the caller by IP. The
 * result is stored under the city id it carries before it is emitted; the current weather is
 * stamped with the fetch time, which its cache expiry reads.
 */
public final class WeatherSource<T> implements SingleOnSubscribe<T> {
    public final String cityId;
    public final String cityName;
    public final byte kind;

    public WeatherSource(String cityId, String cityName, byte kind) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribe(SingleEmitter<T> emitter) throws IOException {
        if (kind == 0) {
            Response<YKWeatherCurrentRespBody> result = ApiClient.instance.getWeatherCurrent(cityId, cityName).execute();
            YKWeatherCurrentRespBody body = result.body();
            if (!result.isSuccessful() || body == null) {
                emitter.onError(new CommWithCodeException(1, result.code(), result.message()));
            } else if (body.getCode() != 0) {
                emitter.onError(new CommWithCodeException(body.getCode(), body.getMsg()));
            } else {
                Weather weather = body.getData();
                weather.setExtraUpdateTimestamp(System.currentTimeMillis());
                WeatherBuiltMMKV.putWeather(weather.getCityid(), weather);
                emitter.onSuccess((T) weather);
            }
        } else {
            Response<YKWeatherFutureRespBody> result = ApiClient.instance.getWeatherFuture(cityId, cityName).execute();
            YKWeatherFutureRespBody body = result.body();
            if (!result.isSuccessful() || body == null) {
                emitter.onError(new CommWithCodeException(1, result.code(), result.message()));
            } else if (body.getCode() != 0) {
                emitter.onError(new CommWithCodeException(body.getCode(), body.getMsg()));
            } else {
                FutureWeather weather = body.getData();
                WeatherFutureMMKV.putWeather(weather.getCityid(), weather);
                emitter.onSuccess((T) weather);
            }
        }
    }
}
