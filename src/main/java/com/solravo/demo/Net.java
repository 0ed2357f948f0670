package com.solravo.demo;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.solravo.sdk.R;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * sdk激活请求. 服务器地址取自字符串资源 activation_server_url
 */
public class Net {

    public interface NetApi {
        @POST("active")
        Call<ResponseObj> active(@Body RequestObj requestObj);

        static NetApi get() {
            return Holder.API;
        }
    }

    private static class Holder {
        private static final NetApi API = new Retrofit.Builder()
                .baseUrl(Utils.getApp().getString(R.string.activation_server_url))
                .addConverterFactory(new JsonConverterFactory(new Gson()))
                .build()
                .create(NetApi.class);
    }

    /**
     * 激活参数
     */
    public static class RequestObj {
        private final String param;

        public RequestObj(String param) {
            this.param = param;
        }

        public String getParam() {
            return param;
        }
    }

    /**
     * 激活结果, data 为新秘钥
     */
    public static class ResponseObj {
        private String data;

        public String getData() {
            return data;
        }
    }

    /**
     * 请求体与响应体按 JSON 转换
     */
    private static class JsonConverterFactory extends Converter.Factory {
        private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
        private final Gson gson;

        JsonConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return body -> {
                try {
                    return adapter.fromJson(body.charStream());
                } finally {
                    body.close();
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            return value -> RequestBody.create(JSON, gson.toJson(value, type));
        }
    }
}
