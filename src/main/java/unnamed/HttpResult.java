/*
 * Pairs an OkHttp response with an optional decoded value and an optional raw body. All three are
 * fixed at construction, and the string form is the response's.
 */
package unnamed;

import javax.annotation.Nullable;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpResult<T> {

    @Nullable
    public final T data;

    @Nullable
    public final ResponseBody rawBody;

    public final Response response;

    public HttpResult(Response response, @Nullable T data, @Nullable ResponseBody rawBody) {
        this.response = response;
        this.data = data;
        this.rawBody = rawBody;
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
