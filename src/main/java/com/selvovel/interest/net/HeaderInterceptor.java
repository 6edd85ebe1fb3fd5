package com.selvovel.interest.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.selvovel.interest.utils.SPUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * Adds the stored user token as the "_token" header, and for POST requests moves every URL query
 * parameter into the request body, either as a form field or as a JSON property, unless the body
 * is neither a form nor a JSON object.
 */
public class HeaderInterceptor implements Interceptor {

    static Gson gson = new Gson();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        String token = SPUtils.getUserToken();
        if (!TextUtils.isEmpty(token)) {
            // addHeader appends rather than replaces, so a request that already carries "_token"
            // ends up with two values for it.
            builder.addHeader("_token", token);
        }

        //如果是post，将请求的queryParameter自动转移到body中
        if (TextUtils.equals(request.method(), "POST")) {
            HttpUrl url = request.url();
            RequestBody body = request.body();
            HttpUrl.Builder httpUrlBuilder = url.newBuilder();
            Set<String> nameSet = url.queryParameterNames();

            RequestBody newBody;//创建一个新的body
            // A null body is not a FormBody, so a POST without a body takes the JSON branch below.
            if (body instanceof FormBody) {
                FormBody.Builder formBuilder = new FormBody.Builder();//创建一个表单类型的请求体构造
                FormBody formBody = (FormBody) request.body();
                int formBodySize = formBody == null ? 0 : formBody.size();
                //先把旧的请求体中的参数拿出来用新的构造器添加
                for (int i = 0; i < formBodySize; i++) {
                    formBuilder.add(formBody.name(i), formBody.value(i));
                }
                //再把url中的参数拿出来，添加到新的请求体的构造中
                for (String key : nameSet) {
                    // The old form fields are added first and the query parameters after them. A
                    // name that appears in both is sent twice. Only the first value of a repeated
                    // query parameter is carried over, while removeAllQueryParameters drops all of
                    // them.
                    formBuilder.add(key, url.queryParameter(key));
                    httpUrlBuilder.removeAllQueryParameters(key);//然后把url中的参数给清除掉
                }
                //请求的url中已经不会携带任何参数
                builder.url(httpUrlBuilder.build());
                newBody = formBuilder.build();
            } else {
                // The body is read as text; an empty body or a JSON object is re-sent as JSON. A
                // body that is not a JSON object, such as multipart data, a plain string or a JSON
                // array, is sent as it is, and its query parameters stay in the URL.
                String bodyString = bodyToString(body);
                JsonObject bodyJson;
                try {
                    bodyJson = gson.fromJson(bodyString, JsonObject.class);
                } catch (JsonParseException e) {
                    return chain.proceed(builder.build());
                }
                // When the body text is empty, fromJson gives null rather than an object, so the
                // object is replaced here before properties are added to it.
                if(TextUtils.isEmpty(bodyString)) {
                    bodyJson = new JsonObject();
                }
                for (String key : nameSet) {
                    bodyJson.addProperty(key, url.queryParameter(key));
                    httpUrlBuilder.removeAllQueryParameters(key);//然后把url中的参数给清除掉
                }
                //请求的url中已经不会携带任何参数
                builder.url(httpUrlBuilder.build());
                // The new body is always sent with an application/json content type, even if the
                // original body declared a different one.
                newBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), bodyJson.toString());
            }
            builder.post(newBody);
        }
        return chain.proceed(builder.build());
    }

    /**
     * Reads the entire body into memory in order to rebuild it. The charset comes from the body's
     * content type and falls back to UTF-8 when none is declared.
     */
    private String bodyToString(RequestBody body) throws IOException {
        final Buffer buffer = new Buffer();
        body.writeTo(buffer);
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = body.contentType();
        if (contentType != null) {
            charset = contentType.charset(Charset.forName("UTF-8"));
        }
        return buffer.clone().readString(charset);
    }
}
