package com.melnonex.home.data.http.api;

import android.arch.lifecycle.LiveData;

import cc.lormerel.lib.iotkit.bean.http.Advert;
import cc.lormerel.lib.iotkit.bean.http.Article;

import com.melnonex.home.data.http.BaseModel;
import com.melnonex.home.data.http.bean.ReqCheckLogin;
import com.melnonex.home.data.http.bean.ReqForgetPassword;
import com.melnonex.home.data.http.bean.ReqLogin;
import com.melnonex.home.data.http.bean.ReqUserEdit;
import com.melnonex.home.data.http.bean.ResAuthTokenNew;
import com.melnonex.home.data.http.bean.ResLogin;
import com.melnonex.home.data.http.bean.ResNoData;
import com.melnonex.home.data.http.bean.ResQiniuToken;
import com.melnonex.home.data.http.bean.ResUser;
import com.melnonex.home.util.lifecycle.ApiResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * REST API access points
 */
public interface XJApis {

    /**
     * 广告
     */
    @GET("advert/lists")
    LiveData<ApiResponse<BaseModel<List<Advert>>>> advertList(@Query("client_key") String client_key, @Query("type") String type);

    /**
     * 文章
     */
    @GET("article/lists")
    LiveData<ApiResponse<BaseModel<Article>>> articleList(@Query("client_key") String client_key,
                                               @Query("user") String user,
                                               @Query("page") int page,
                                               @Query("perPage") int perPage);

    /**
     * 文章
     */
    @GET("article/lists")
    LiveData<ApiResponse<BaseModel<Article>>> articleList(@Query("source") String source,
                                               @Query("uuid") String uuid,
                                               @Query("c_id") int column_id,
                                               @Query("page") int page,
                                               @Query("pageSize") int perPage);

    /**
     * 刷新token
     */
    @POST("refresh")
    Call<ResAuthTokenNew> authTokenNew();

    /**
     * 创建用户
     */
    @POST("register")
    LiveData<ApiResponse<BaseModel<ResLogin>>> login(@Body ReqLogin reqLogin);

    /**
     * 获取七牛token
     */
    @GET("qiniu/token")
    LiveData<ApiResponse<BaseModel<ResQiniuToken>>> qiniuToken();

    /**
     * 编辑用户
     */
    @POST("user")
    LiveData<ApiResponse<BaseModel<ResNoData>>> userEdit(@Body ReqUserEdit reqUserEdit);

    /**
     * 获得个人信息
     */
    @GET("user")
    LiveData<ApiResponse<BaseModel<ResUser>>> user();

    /**
     * 第三方登录
     */
    @POST("wxlogin")
    LiveData<ApiResponse<BaseModel<ResLogin>>> thirdPartyLogin(@Body ReqLogin reqLogin);

    /**
     * 忘记密码
     */
    @POST("forget/password")
    LiveData<ApiResponse<BaseModel<Object>>> forgetPassword(@Body ReqForgetPassword reqForgetPassword);
    /**
     * 登录后第三方登录回调接口
     */
    @POST("check/login")
    LiveData<ApiResponse<BaseModel<ResLogin>>> checkLogin(@Body ReqCheckLogin reqCheckLogin);
}
