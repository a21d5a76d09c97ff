/*
 * Describes one HTTP call built from a reflected method: the verb, relative URL, headers, content
 * type, body and encoding flags, and the per-parameter bindings. Builder reads the method's
 * annotations and generic parameter types up front and collects parsed values in its mutable
 * fields. The HttpRequestSpec constructor then copies them into final fields, taking the base URL
 * from the service client. parseHttpMethodAndPath records the verb only once and extracts {name}
 * placeholders from the path, rejecting them in the query string.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;

/**
 * 由接口方法得到的 HTTP 请求描述
 */
public final class HttpRequestSpec {
    public final Method method;
    public final HttpUrl baseUrl;
    public final String httpMethod;
    @Nullable
    public final String relativeUrl;
    @Nullable
    public final Headers headers;
    @Nullable
    public final MediaType contentType;
    public final boolean hasBody;
    public final boolean isFormEncoded;
    public final boolean isMultipart;
    public final boolean isKotlinSuspend;
    public final ParameterBinding<?>[] parameterHandlers;

    /**
     * parameterHandlers is the builder's array itself, not a copy.
     */
    public HttpRequestSpec(Builder builder) {
        method = builder.method;
        baseUrl = builder.retrofit.baseUrl;
        httpMethod = builder.httpMethod;
        relativeUrl = builder.relativeUrl;
        headers = builder.headers;
        contentType = builder.contentType;
        hasBody = builder.hasBody;
        isFormEncoded = builder.isFormEncoded;
        isMultipart = builder.isMultipart;
        parameterHandlers = builder.parameterHandlers;
        isKotlinSuspend = builder.isKotlinSuspend;
    }

    public static final class Builder {
        /**
         * Matches a {name} block and captures the name, which starts with a letter and continues
         * with letters, digits, '_' or '-'. For example, "{user_id}" captures user_id, while
         * "{1id}" does not match.
         */
        public static final Pattern PARAM_URL_REGEX;
        /**
         * Uses the same name rule as PARAM_URL_REGEX, but without braces.
         */
        public static final Pattern PARAM_NAME_REGEX;

        public final HttpServiceClient retrofit;
        public final Method method;
        public final Annotation[] methodAnnotations;
        public final Annotation[][] parameterAnnotations;
        public final Type[] parameterTypes;

        /**
         * Null until a non-empty path is parsed; after that it holds each distinct placeholder
         * name in first-seen order.
         */
        @Nullable
        public LinkedHashSet<String> relativeUrlParamNames;
        @Nullable
        public ParameterBinding<?>[] parameterHandlers;

        public boolean gotField;
        public boolean gotPart;
        public boolean gotBody;
        public boolean gotPath;
        public boolean gotQuery;
        public boolean gotQueryName;
        public boolean gotQueryMap;
        public boolean gotUrl;
        @Nullable
        public String httpMethod;
        public boolean hasBody;
        public boolean isFormEncoded;
        public boolean isMultipart;
        @Nullable
        public String relativeUrl;
        @Nullable
        public Headers headers;
        @Nullable
        public MediaType contentType;
        public boolean isKotlinSuspend;

        /**
         * The arrays are indexed per parameter, so parameterTypes[p] and parameterAnnotations[p]
         * describe the same parameter.
         */
        public Builder(HttpServiceClient retrofit, Method method) {
            this.retrofit = retrofit;
            this.method = method;
            this.methodAnnotations = method.getAnnotations();
            this.parameterTypes = method.getGenericParameterTypes();
            this.parameterAnnotations = method.getParameterAnnotations();
        }

        /**
         * Maps boolean, byte, char, double, float, int, long and short to their wrapper classes;
         * for example, int.class gives Integer.class. Any other class, including a wrapper, comes
         * back unchanged.
         */
        public static Class<?> boxIfPrimitive(Class<?> type) {
            if (Boolean.TYPE == type) {
                return Boolean.class;
            } else if (Byte.TYPE == type) {
                return Byte.class;
            } else if (Character.TYPE == type) {
                return Character.class;
            } else if (Double.TYPE == type) {
                return Double.class;
            } else if (Float.TYPE == type) {
                return Float.class;
            } else if (Integer.TYPE == type) {
                return Integer.class;
            } else if (Long.TYPE == type) {
                return Long.class;
            } else {
                return Short.TYPE == type ? Short.class : type;
            }
        }

        public void parseHttpMethodAndPath(String httpMethod, String value, boolean hasBody) {
            // A second HTTP method on the same method is rejected with an error that names both
            // verbs.
            if (this.httpMethod != null) {
                throw RetrofitUtils.methodError(this.method, null, "Only one HTTP method is allowed. Found: %s and %s.", this.httpMethod, httpMethod);
            } else {
                this.httpMethod = httpMethod;
                this.hasBody = hasBody;
                // An empty value leaves relativeUrl and relativeUrlParamNames null.
                if (!value.isEmpty()) {
                    int question = value.indexOf('?');
                    // A trailing '?' with nothing after it is skipped. Otherwise the query part
                    // may hold no {name} block: "users?sort={order}" throws, while
                    // "users/{id}?sort=asc" passes.
                    if (question != -1 && question < value.length() - 1) {
                        String queryParams = value.substring(question + 1);
                        if (PARAM_URL_REGEX.matcher(queryParams).find()) {
                            throw RetrofitUtils.methodError(this.method, null, "URL query string \"%s\" must not have replace block. For dynamic query parameters use @Query.", queryParams);
                        }
                    }

                    this.relativeUrl = value;
                    Matcher matcher = PARAM_URL_REGEX.matcher(value);
                    // Each placeholder name is kept once, in first-seen order, so "{a}/{b}/{a}"
                    // gives [a, b].
                    LinkedHashSet<String> names = new LinkedHashSet<>();
                    while (matcher.find()) {
                        names.add(matcher.group(1));
                    }
                    this.relativeUrlParamNames = names;
                }
            }
        }

        /**
         * Throws for a parameter type that contains a type variable or wildcard, and the error
         * reports the parameter index p.
         */
        public void validateParameterType(int p, Type type) {
            if (RetrofitUtils.hasUnresolvableType(type)) {
                throw RetrofitUtils.parameterError(this.method, p, "Parameter type must not include a type variable or wildcard: %s", type);
            }
        }

        static {
            PARAM_URL_REGEX = Pattern.compile("\\{([a-zA-Z][a-zA-Z0-9_-]*)\\}");
            PARAM_NAME_REGEX = Pattern.compile("[a-zA-Z][a-zA-Z0-9_-]*");
        }
    }

}
