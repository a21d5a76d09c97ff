/*
 * Declares an asynchronous load of data of type T, whose outcome comes back through DataCallback
 * as either the data or a failure.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public interface Fetcher<T> {

  interface DataCallback<T> {
    void onDataReady(T data);

    void onLoadFailed(Exception e);
  }

  void loadData(Priority priority, DataCallback<? super T> callback);

  void cleanup();

  void cancel();

  Class<T> getDataClass();

  DataSource getDataSource();
}
