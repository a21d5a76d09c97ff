package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * GsonConverterFactory 实现类，用于将HTTP请求和响应转换为用户指定的类型。
 * <p>
 * 该工厂类包装了{@link Gson}库的能力，提供了请求体和响应体的序列化与反序列化功能。
 */
public final class GsonConverterFactory extends Converter.ConverterFactory {

    /**
     * 用于执行序列化和反序列化的 Gson 对象实例。
     */
    public final Gson gson;

    /**
     * 初始化 GsonConverterFactory 实例。
     *
     * @param gson Gson 对象实例，用于执行序列化和反序列化操作
     */
    public GsonConverterFactory(Gson gson) {
        // This one Gson instance builds the adapters for both directions. Each adapter is looked
        // up once per type when a converter is created. Response converters are DispatchHandler
        // objects with type byte 0.
        this.gson = gson;
    }

    /**
     * 为HTTP响应体创建转换器
     * 
     * 该方法用于将HTTP响应体转换为指定类型的Java对象。
     * 它使用TypeToken来获取具体的在执行时需要转换为的类型，并创建相应的适配器。
     * 
     * @param type 指定的转换类型
     * @return 返回一个响应体转换器
     */
    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {

        // 根据传入的类型创建TypeToken
        TypeToken<?> typeToken = TypeToken.get(type);
        // 获取对应的TypeAdapter
        TypeAdapter<?> adapter = gson.getAdapter(typeToken);

        // 创建并返回gson响应体转换器
        return new DispatchHandler(gson, adapter, (byte) 0);
    }

    /**
     * 为HTTP请求体创建转换器
     * 
     * 该方法用于将Java对象转换为HTTP请求体。
     * 它使用TypeToken来获取具体的在执行时需要转换为请求体的对象类型，并创建相应的适配器。
     * 
     * @param type 指定的转换类型
     * @return 返回一个请求体转换器
     */
    @Override
    public final Converter requestConverter(Type type) {

        // 根据传入的类型创建TypeToken
        TypeToken<?> typeToken = TypeToken.get(type);
        // 获取对应的TypeAdapter
        TypeAdapter<?> adapter = gson.getAdapter(typeToken);

        // 创建并返回gson请求体转换器
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

}
