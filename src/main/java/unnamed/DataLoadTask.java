/*
 * Serves two reactive sources keyed by keyword. As a Single it fetches the hot list synchronously,
 * caches its JSON and the fetch time in MMKV, and emits the data or a CommWithCodeException. As an
 * Observable it builds a TimeZoneData of each region-style time zone whose formatted label
 * contains the keyword, ignoring case, and emits it once before completing.
 */
package unnamed;

import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.activity.TimeZoneData;
import com.jalnezo.comm.widget.global.app.bean.AllInOneHotResp;
import com.jalnezo.comm.widget.global.extend.CommWithCodeException;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Response;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class DataLoadTask implements SingleOnSubscribe, ObservableOnSubscribe {

	public final byte kind;
	public final String keyword;

	public DataLoadTask(String keyword, byte kind) {
		this.kind = kind;
		this.keyword = keyword;
	}

	@Override
	public void subscribe(SingleEmitter callback) throws IOException {
		String keyword = this.keyword;
		// Every kind reaches the single default branch.
		switch (kind) {
			default: {
				// execute() blocks; an IOException thrown here escapes subscribe, and RxJava's
				// create operators deliver it to onError.
				retrofit2.Response<AllInOneHotResp> httpResult = ApiClient.instance.getAllInOneHot(keyword, 50).execute();
				Response response = httpResult.raw();
				if (response.isSuccessful() && httpResult.body() != null) {
					AllInOneHotResp allInOneHotResp = httpResult.body();
					if (allInOneHotResp.getCode() == 0) {
						AllInOneHotResp.DataDTO data = allInOneHotResp.getData();
						// 缓存热榜数据及缓存时间
						MMKV mmkv = HotCache.prefs;
						// With keyword "news" the keys are "hot_news" and "hot_cache_time_news".
						mmkv.encode("hot_".concat(keyword), new Gson().toJson(data));
						String cacheTimeKey = "hot_cache_time_".concat(keyword);
						mmkv.encode(cacheTimeKey, System.currentTimeMillis());
						callback.onSuccess(data);
					} else {
						callback.onError(new CommWithCodeException(allInOneHotResp.getCode(), allInOneHotResp.getMsg()));
					}
				} else {
					callback.onError(new CommWithCodeException(1, response.code(), response.message()));
				}
				break;
			}
		}
	}

	@Override
	public void subscribe(ObservableEmitter emitter) {
		TimeZoneData timeZoneData = new TimeZoneData();
		String[] ids = TimeZone.getAvailableIDs();
		for (String id : ids) {
			if (id.matches(".*/.*")) {
				TimeZone tz = TimeZone.getTimeZone(id);
				String dn = tz.getDisplayName();
				// Example: a raw offset of -12600000 ms gives hour 3, minute 210 % 60 = 30 and
				// symbol "-", so the label starts "(UTC -3:30)". The raw offset excludes daylight
				// saving.
				int hour = Math.abs(tz.getRawOffset()) / 1000 / 3600;
				int min = Math.abs(tz.getRawOffset() / 1000 / 60) % 60;
				String symbol = tz.getRawOffset() >= 0 ? "+" : "-";
				String timezone = String.format(Locale.getDefault(),
						"(UTC %s%d:%02d) %s", symbol, hour, min, dn);
				// An empty keyword matches every label.
				if (timezone.toUpperCase().contains(this.keyword.toUpperCase())) {
					timeZoneData.items.add(new TimeZoneData.TimeZoneItem(id, timezone));
				}
			}
		}
		emitter.onNext(timeZoneData);
		emitter.onComplete();
	}
}
