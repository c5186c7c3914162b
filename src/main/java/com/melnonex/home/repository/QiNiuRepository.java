/*
 * Uploads local files to Qiniu cloud storage and reports their public URLs as LiveData resources.
 * Each upload first asks the app API for an upload token through qiNiuToken. It then hands each
 * file to a Qiniu UploadManager with that token, and on success builds the URL from the token's
 * host and the key in the response JSON. uploadQiNiuFile chains the token and one upload with
 * switchMap. uploadMultiQiNiuFile gathers several uploads into one MediatorLiveData that becomes
 * successful only once every file has reported a URL. No state is kept between calls, so each call
 * requests its own token.
 */
package com.melnonex.home.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.qiniu.android.storage.UploadManager;
import com.melnonex.home.data.http.BaseModel;
import com.melnonex.home.data.http.Resource;
import com.melnonex.home.data.http.Status;
import com.melnonex.home.data.http.api.XJApis;
import com.melnonex.home.data.http.bean.ResQiniuToken;
import com.melnonex.home.util.LogUtil;
import com.melnonex.home.util.lifecycle.AbsentLiveData;
import com.melnonex.home.util.lifecycle.ApiResponse;
import com.melnonex.home.util.lifecycle.NetworkOnlyBoundResource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;

public class QiNiuRepository {

    /**
     * Used only for the token request; injected once and never replaced.
     */
    private final XJApis xjApis;

    @Inject
    public QiNiuRepository(XJApis xjApis) {
        this.xjApis = xjApis;
    }

    /**
     * Each call builds a new NetworkOnlyBoundResource, so every upload starts its own token
     * request rather than reusing an earlier token.
     */
    private LiveData<Resource<ResQiniuToken>> qiNiuToken() {
        return new NetworkOnlyBoundResource<ResQiniuToken>() {
            @Override
            protected LiveData<ApiResponse<BaseModel<ResQiniuToken>>> createCall() {
                return xjApis.qiniuToken();
            }
        }.asLiveData();
    }

    public LiveData<Resource<String>> uploadQiNiuFile(File file) {
        return Transformations.switchMap(qiNiuToken(), input -> {
            // Loading and failed token results carry no data, so an absent source is returned for
            // them and a failed token request leaves the returned LiveData without a value.
            if (input == null || input.data == null) {
                return AbsentLiveData.create();
            }

            ResQiniuToken qiniuToken = input.data;
            MutableLiveData<Resource<String>> resultLiveData = new MutableLiveData<>();

            // No key is passed, so the stored name is read back from the "key" field of the
            // response JSON.
            new UploadManager().put(file, null, qiniuToken.getUpToken(), (key, info, response) -> {
                if (info.isOK()) {
                    try {
                        String serverKey = response.getString("key");
                        // The URL is the host, a slash and the server key; for example host "H"
                        // and key "k" give "H/k".
                        String displayImg = qiniuToken.getQiniuHost() + "/" + serverKey;
                        resultLiveData.setValue(Resource.success(displayImg));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        resultLiveData.setValue(Resource.error("上传失败,请重试"));
                    }

                } else {
                    LogUtil.i("Upload qiniu Fail");
                    resultLiveData.setValue(Resource.error("上传失败,请重试"));
                }
            }, null);

            // Returned at once with no value; it gets one only when the upload callback fires, and
            // switchMap drops it if a newer token emission arrives first.
            return resultLiveData;
        });
    }

    public LiveData<Resource<List<String>>> uploadMultiQiNiuFile(List<File> files) {
        MediatorLiveData<Resource<List<String>>> resultLiveData = new MediatorLiveData<>();
        // Observers see a loading state before the token request has produced anything.
        resultLiveData.setValue(Resource.loading());

        // MediatorLiveData observes the token source only while the result has active observers,
        // so uploads do not start until something observes it.
        resultLiveData.addSource(qiNiuToken(), input -> {
            if (input == null) {
                return;
            }

            if (input.data != null) {
                ResQiniuToken qiniuToken = input.data;
                ArrayList<String> displayImgList = new ArrayList<>();

                UploadManager uploadManager = new UploadManager();
                // With no files there is nothing to wait for.
                if (files.isEmpty()) {
                    resultLiveData.setValue(Resource.success(displayImgList));
                }
                for (File file : files) {
                    uploadManager.put(file, null, qiniuToken.getUpToken(), (key, info, response) -> {
                        if (info.isOK()) {
                            try {
                                String serverKey = response.getString("key");
                                String displayImg = qiniuToken.getQiniuHost() + "/" + serverKey;
                                // URLs are appended in the order uploads complete, which need not
                                // match the order of files.
                                displayImgList.add(displayImg);

                                // Success is emitted once the list holds one URL per file; with 3
                                // files, the third successful callback emits it. A failed file
                                // adds no entry, so after any failure the count never reaches
                                // files.size() and no success follows.
                                if (displayImgList.size() == files.size()) {
                                    resultLiveData.setValue(Resource.success(displayImgList));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                resultLiveData.setValue(Resource.error("上传失败,请重试"));
                            }

                        } else {
                            LogUtil.i("Upload qiniu Fail");
                            // Only the first failure emits the error; later failures see the ERROR
                            // status and skip it, so several failing files produce one error.
                            if (resultLiveData.getValue() == null || resultLiveData.getValue().status != Status.ERROR) {
                                resultLiveData.setValue(Resource.error("上传失败,请重试"));
                            }
                        }
                    }, null);

                }

            } else if (input.status == Status.ERROR) {
                // The token error's own message is passed on; a loading token result matches
                // neither branch and leaves the initial loading value in place.
                resultLiveData.setValue(Resource.error(input.message));
            }

        });

        return resultLiveData;
    }
}
