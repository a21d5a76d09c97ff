/*
 * Lets Retrofit service methods return Optional<T>. For an Optional return type, the factory gets
 * Retrofit's converter for T and wraps it, so each converted body comes back as
 * Optional.ofNullable of the result. For any other type it returns null, so Retrofit moves on to
 * its next factory.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class OptionalConverterFactory extends Converter.Factory {

    public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();

    @Nullable
    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        int i = 0;
        if (Utils.getRawType(type) != Optional.class)
            return null;

        // Takes the upper bound of the first type argument; for Optional<? extends User> this
        // gives User.
        Type innerType = Utils.getParameterUpperBound(i, (ParameterizedType) type);
        Converter converter = retrofit.responseBodyConverter(innerType, annotations);
        return new OptionalConverter<>(converter);
    }

    public static final class OptionalConverter<T> implements Converter {
        public final Converter<ResponseBody, T> delegate;

        public OptionalConverter(Converter<ResponseBody, T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object convert(Object obj) throws IOException {
            ResponseBody value = (ResponseBody) obj;
            T data = this.delegate.convert(value);
            return Optional.ofNullable(data);
        }
    }
}
