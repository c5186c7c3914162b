/*
 * Pages the community article list, either for one type or for all articles, and holds the advert
 * list. Setting a page number on mPageCount makes the constructor's mediator request that page
 * from CommunityRepository and forward its loading, success and error states into articleList;
 * loadMore and refresh only move that counter. The Void LiveData fields act as one-shot signals to
 * the screen: page 1 loaded, no more pages, and a later page failed.
 */
package com.melnonex.home.ui.mine;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import cc.lormerel.lib.iotkit.bean.http.Advert;
import cc.lormerel.lib.iotkit.bean.http.Article;

import com.melnonex.home.data.http.Resource;
import com.melnonex.home.data.http.Status;
import com.melnonex.home.repository.CommunityRepository;

import java.util.List;

import javax.inject.Inject;

public class CommunityViewModel extends ViewModel {
    private final CommunityRepository mCommunityRepository;
    /**
     * Null until requestCommunityData runs. Each call replaces the LiveData, so observers must
     * fetch it through getAdverts afterwards.
     */
    private LiveData<Resource<List<Advert>>> adverts;
    private MediatorLiveData<Resource<List<Article.ListsBean>>> articleList
            = new MediatorLiveData<>();

    private int mTypeId;
    /**
     * Current page, starting at 1; mPageTotal holds the last page number from the most recent
     * successful response.
     */
    private MutableLiveData<Integer> mPageCount = new MutableLiveData<>();
    private MutableLiveData<Integer> mPageTotal = new MutableLiveData<>();
    private LiveData<Resource<Article>> mArticleSource;

    public LiveData<Resource<List<Article.ListsBean>>> getArticleList() {
        return articleList;
    }

    public LiveData<Resource<List<Advert>>> getAdverts() {
        return adverts;
    }

    private MutableLiveData<Void> mIsRefreshing = new MutableLiveData<>();
    private MutableLiveData<Void> mIsLoadMoreEnd = new MutableLiveData<>();
    private MutableLiveData<Void> mIsLoadMoreFailed = new MutableLiveData<>();

    public LiveData<Void> getIsLoadMoreEnd() {
        return mIsLoadMoreEnd;
    }

    public LiveData<Void> getIsRefreshing() {
        return mIsRefreshing;
    }

    public LiveData<Void> getIsLoadMoreFailed() {
        return mIsLoadMoreFailed;
    }

    @Inject
    public CommunityViewModel(CommunityRepository repository) {
        mCommunityRepository = repository;
        // Every page number posted to mPageCount starts a new repository request, and its result
        // replaces the previous request as the source of articleList.
        articleList.addSource(mPageCount, pageCount -> {
            LiveData<Resource<Article>> source;
            // mTypeId is read when the page number arrives, not when the type was set; a type of 0
            // or less means all articles.
            if (mTypeId > 0) {
                source = mCommunityRepository.articleListByType(mTypeId, pageCount);
            } else {
                source = mCommunityRepository.articleList(pageCount);
            }
            // Dropping the previous request keeps a late reply for an older page from reaching
            // articleList.
            if (mArticleSource != null) {
                articleList.removeSource(mArticleSource);
            }
            mArticleSource = source;
            articleList.addSource(source, articles -> {
                if (articles != null) {
                    switch (articles.status) {
                        case LOADING:
                            articleList.setValue(Resource.loading());
                            break;
                        case SUCCESS:
                            // This fires before articleList gets the page, so a screen that clears
                            // on this event drops its old rows before the new first page is added.
                            if (pageCount == 1) {
                                mIsRefreshing.setValue(null);
                            }
                            mPageTotal.setValue(articles.data.getLastPage());
                            articleList.setValue(Resource.success(articles.data.getLists()));
                            break;
                        case ERROR:
                            // A failed first page only reports the error; the load-more failure
                            // signal is only for later pages.
                            if (pageCount > 1) {
                                mIsLoadMoreFailed.setValue(null);
                            }
                            articleList.setValue(Resource.error(articles.message));
                            break;
                    }
                }
            });
        });
    }

    public void requestCommunityData() {
        mPageCount.setValue(1);
        adverts = mCommunityRepository.advertList();
    }

    public void setTypeId(int typeId) {
        mTypeId = typeId;
        mPageCount.setValue(1);
    }

    public void refresh() {
        // setValue dispatches even when the page is already 1, so every refresh starts a new
        // page-1 request.
        mPageCount.setValue(1);
    }

    /**
     * Moves to the next page unless that would pass the last page. With lastPage 3 and page 3
     * loaded, 4 > 3, so the end event fires instead. After a failed page, it asks for that page
     * again. A page must have succeeded first, since both counters are read as ints.
     */
    public void loadMore() {
        int count = mPageCount.getValue();
        Resource<List<Article.ListsBean>> last = articleList.getValue();
        // Example: page 3 fails while mPageCount is 3; count drops to 2, and the request below is
        // for page 3 again.
        if (last != null && last.status == Status.ERROR) {
            count--;
        }
        int total = mPageTotal.getValue();
        if (count + 1 > total) {
            mIsLoadMoreEnd.setValue(null);
        } else {
            mPageCount.setValue(count + 1);
        }
    }

    @Override
    protected void onCleared() {
        // The repository's clearHost is the only cleanup done when this view model is discarded.
        mCommunityRepository.clearHost();
    }
}
