package unnamed;

import com.jalnezo.widget.news.data.entities.RssEntity;

import java.util.List;

/**
 * rss: the feed items each RSS widget last fetched, per widget serial id.
 */
public abstract class RssDao {

    public abstract void insertAll(List<RssEntity> entities);

    public abstract void deleteBySerialId(String serialId);

    public abstract List<RssEntity> getBySerialId(String serialId);
}
