/*
 * Fetches community articles and adverts through XJApis. Each request is wrapped in a
 * NetworkOnlyBoundResource whose LiveData carries the Resource. Every fetch first points the
 * shared HostSelectionInterceptor at the community host. clearHost sets that host back to null
 * once the community calls are done.
 */
package com.melnonex.home.repository;

import android.arch.lifecycle.LiveData;

import cc.lormerel.lib.iotkit.bean.http.Advert;
import cc.lormerel.lib.iotkit.bean.http.Article;
import cc.lormerel.lib.iotkit.core.XJAccountManager;

import com.melnonex.home.data.http.BaseModel;
import com.melnonex.home.data.http.HostSelectionInterceptor;
import com.melnonex.home.data.http.HttpCommunityUrl;
import com.melnonex.home.data.http.Resource;
import com.melnonex.home.data.http.api.XJApis;
import com.melnonex.home.data.prefs.PreferenceStorage;
import com.melnonex.home.util.lifecycle.ApiResponse;
import com.melnonex.home.util.lifecycle.NetworkOnlyBoundResource;

import java.util.List;

import javax.inject.Inject;

public class CommunityRepository {
    /**
     * Page size for both article queries, so each page asks for up to 10 articles.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Read once when the class is initialised, so the account manager's app source must be
     * available by then. Later changes to it are not picked up.
     */
    private static final String SOURCE = XJAccountManager.getInstance().getAppSource();
    private final XJApis mXjApis;
    private final PreferenceStorage mPreferenceStorage;
    private final HostSelectionInterceptor mInterceptor;

    @Inject
    public CommunityRepository(XJApis xjApis, PreferenceStorage preferenceStorage, HostSelectionInterceptor hostSelectionInterceptor) {
        mInterceptor = hostSelectionInterceptor;
        mPreferenceStorage = preferenceStorage;
        mXjApis = xjApis;
    }

    public LiveData<Resource<Article>> articleList(int page) {
        // The host is switched when this method is called, before the resource is created.
        mInterceptor.setHost(HttpCommunityUrl.HOST);
        return new NetworkOnlyBoundResource<Article>() {
            @Override
            protected LiveData<ApiResponse<BaseModel<Article>>> createCall() {
                // Type 0 is passed for the unfiltered list, and the user id is read from
                // preferences when createCall runs.
                return mXjApis.articleList(SOURCE, mPreferenceStorage.userId(), 0, page, PAGE_SIZE);
            }
        }.asLiveData();
    }

    public LiveData<Resource<Article>> articleListByType(int productType, int page) {
        mInterceptor.setHost(HttpCommunityUrl.HOST);
        return new NetworkOnlyBoundResource<Article>() {
            @Override
            protected LiveData<ApiResponse<BaseModel<Article>>> createCall() {
                // Same query as articleList, with the caller's product type in place of 0.
                return mXjApis.articleList(SOURCE, mPreferenceStorage.userId(), productType, page, PAGE_SIZE);
            }
        }.asLiveData();
    }

    public LiveData<Resource<List<Advert>>> advertList() {
        mInterceptor.setHost(HttpCommunityUrl.HOST);
        return new NetworkOnlyBoundResource<List<Advert>>() {
            @Override
            protected LiveData<ApiResponse<BaseModel<List<Advert>>>> createCall() {
                // The category argument is fixed, so only adverts of that one category are
                // requested.
                return mXjApis.advertList(SOURCE, "article");
            }
        }.asLiveData();
    }

    public void clearHost() {
        mInterceptor.setHost(null);
    }
}
