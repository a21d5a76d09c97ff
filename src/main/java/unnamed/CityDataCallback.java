package unnamed;

import androidx.recyclerview.widget.AsyncListUtil;

import com.jalnezo.comm.widget.global.app.bean.QueryCityResp;

import java.util.Collections;
import java.util.List;

/**
 * Feeds the city search list's AsyncListUtil from one query result.
 */
public final class CityDataCallback extends AsyncListUtil.DataCallback<QueryCityResp.DataBean> {
    public final List<QueryCityResp.DataBean> cities;

    public CityDataCallback(QueryCityResp resp) {
        // A result without a list (or no result) shows an empty list.
        List<QueryCityResp.DataBean> data = resp == null ? null : resp.getData();
        this.cities = data == null ? Collections.emptyList() : data;
    }

    @Override
    public int refreshData() {
        return cities.size();
    }

    @Override
    public void fillData(QueryCityResp.DataBean[] data, int startPosition, int itemCount) {
        for (int i = 0; i < itemCount; i++) {
            data[i] = cities.get(startPosition + i);
        }
    }
}
