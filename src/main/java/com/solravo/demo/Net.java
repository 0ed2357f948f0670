/*
 * Sends an activation request through Retrofit with Gson conversion. NetApi.get returns one shared
 * client that the Holder class builds on first use, reading the base URL from app resources at
 * that moment. RequestObj is sent as the POST body to the active path and the reply is parsed into
 * ResponseObj.
 */
package com.solravo.demo;

import com.blankj.utilcode.util.Utils;
import com.solravo.sdk.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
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

    /**
     * The Holder class is initialized once, on first access, so the app from Utils.getApp must be
     * available before the first get call.
     */
    private static class Holder {
        private static final NetApi API = new Retrofit.Builder()
                .baseUrl(Utils.getApp().getString(R.string.activation_server_url))
                .addConverterFactory(GsonConverterFactory.create())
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
}
