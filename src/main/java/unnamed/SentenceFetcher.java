/*
 * Fetches one sentence asynchronously from the hitokoto endpoint and reports either the parsed
 * Hitokoto to callback or a message string to error. The category setting read from the store is a
 * comma-separated list, and each call picks one entry at random and sends it as the c query
 * parameter. Both consumers are called from OkHttp's dispatcher thread, so a caller that touches
 * views must switch threads itself.
 */
package unnamed;

import android.text.TextUtils;

import androidx.core.util.Consumer;

import com.google.gson.Gson;
import com.jalnezo.widget.sentence.Hitokoto;

import java.io.IOException;
import java.util.Locale;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class SentenceFetcher {
    public static void fetch(JsonStore store, Consumer<Hitokoto> callback, Consumer<String> error) {
        String category = store.getTyped(null, String.class, "hitokoto");
        // A null or empty setting becomes "", which splits into one empty entry, so the request
        // goes out with an empty c value. With "a,b,c" there are three entries and nextInt(3)
        // picks index 0 to 2.
        String[] split = (TextUtils.isEmpty(category) ? "" : category).split(",");
        category = split[new Random().nextInt(split.length)];
        Logger.info("request hitokoto c=" + category);
        String url = ApiFactory.baseUrl("hitokoto") + "?c=" + category;
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).get().build();
        // enqueue returns at once, and the outcome arrives later through one of the two overrides
        // below.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String message = "数据源异常(" + e.getMessage() + ")";
                error.accept(message);
                Logger.error("SentenceUtils", "error", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    try {
                        // A failure while reading or parsing the body is logged and reported
                        // through error. So is an exception thrown by callback itself.
                        Hitokoto result = new Gson().fromJson(response.body().string(), Hitokoto.class);
                        // A null result or an empty sentence counts as a parse failure, not a
                        // success.
                        if (result != null && !TextUtils.isEmpty(result.getHitokoto())) {
                            callback.accept(result);
                        } else {
                            error.accept("解析数据异常");
                        }
                    } catch (Exception e) {
                        Logger.error("SentenceUtils", "error", e);
                        error.accept("数据源异常(" + e.getMessage() + ")");
                    }
                } else {
                    error.accept(String.format(Locale.getDefault(), "数据源异常(code=%d)", response.code()));
                    // Only this branch closes the response explicitly; the 200 branch releases it
                    // by reading the body with string().
                    response.close();
                }
            }
        });
    }
}
