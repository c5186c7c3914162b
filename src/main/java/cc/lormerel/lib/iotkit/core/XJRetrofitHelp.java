/*
 * Holds the single Retrofit service for the platform API. Every request goes through one
 * OkHttpClient with IotkitInterceptor, and bodies are converted by Gson.
 */
package cc.lormerel.lib.iotkit.core;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Process-wide Retrofit for the platform API. The host is chosen once, from IotKit.isTestServer,
 * when the class is first used.
 */
class XJRetrofitHelp {

    /**
     * Created when the class is first loaded, so IotKit.isTestServer must already be set by then;
     * changing it later has no effect.
     */
    private static final XJRetrofitHelp ourInstance = new XJRetrofitHelp();

    private IotKitApis mIotKitApis;

    static XJRetrofitHelp getInstance() {
        return ourInstance;
    }

    private XJRetrofitHelp() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new IotkitInterceptor())
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(IotKit.isTestServer ? HttpUrls.HOST_TEST : HttpUrls.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // The proxy is built once, so service() always returns this same instance.
        mIotKitApis = retrofit.create(IotKitApis.class);
    }

    IotKitApis service() {
        return mIotKitApis;
    }
}
