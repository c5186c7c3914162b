/*
 * Shows product categories and their products, and opens the manual for a tapped product. onCreate
 * attaches both adapters and their click handlers, then loads the category list. Loading
 * categories automatically loads the first category's products. Tapping another category reloads
 * the product list. Tapping a product opens its manual from an in-memory cache, or fetches the
 * manual list first and caches the first entry. Manuals open in a PDF viewer or a web view,
 * depending on their format type.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;

import butterknife.BindView;

import cc.lormerel.lib.iotkit.bean.http.Category;
import cc.lormerel.lib.iotkit.bean.http.Manual;
import cc.lormerel.lib.iotkit.bean.http.SelectProduct;
import cc.lormerel.lib.iotkit.core.ApiCallback;
import cc.lormerel.lib.iotkit.core.XJApiManager;

import com.melnonex.home.R;
import com.melnonex.home.base.BaseActivity;
import com.melnonex.home.ui.PdfViewActivity;
import com.melnonex.home.ui.WebViewActivity;

import java.util.List;

public class ElectronicManualCategoryActivity extends BaseActivity {

    @BindView(R.id.rv_manual_product_categories)
    RecyclerView mRvManualProductCategories;
    @BindView(R.id.rv_manual_product_by_category)
    RecyclerView mRvManualProductByCategory;
    private ManualProductCategoriesAdapter mCategoriesAdapter;
    //产品列表
    private ManualCategoryProductAdapter mCategoryProductAdapter;
    /**
     * Starts at 0 because the first category's products are loaded automatically, so tapping that
     * category again does nothing.
     */
    private int curPosition = 0;
    /**
     * Caches the first manual returned for each product key, so a later tap on that product opens
     * it without another request. Failed or empty lookups are not cached and are retried on the
     * next tap.
     */
    private ArrayMap<String, Manual> manualBuffer = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCategoriesAdapter = new ManualProductCategoriesAdapter(R.layout.item_manual_category, null);
        mCategoryProductAdapter = new ManualCategoryProductAdapter(R.layout.item_manual_category_product, null);

        mRvManualProductCategories.setAdapter(mCategoriesAdapter);
        mRvManualProductByCategory.setAdapter(mCategoryProductAdapter);

        // A tap on the already selected position is ignored. Otherwise the highlight moves and
        // that category's products replace the current list.
        mCategoriesAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (curPosition == position) {
                return;
            }
            curPosition = position;
            mCategoriesAdapter.setSelect(position);
            Category item = mCategoriesAdapter.getItem(position);
            if (item != null) {
                requestCategoryProductList(item.getId());
            }
        });
        mCategoryProductAdapter.setOnItemClickListener((adapter, view, position) -> {
            SelectProduct item = mCategoryProductAdapter.getItem(position);
            if (item != null) {
                final String productKey = item.getProductKey();
                Manual manual = manualBuffer.get(productKey);
                if (manual == null) {
                    //没有缓存时请求说明书
                    requestManualByProductKey(item.getProductKey());
                } else {
                    showManual(manual);
                }
            }
        });
        // Called after both adapters and listeners are set, so the first result has somewhere to
        // go.
        requestCategoryList();
    }

    private void requestCategoryList() {
        XJApiManager.getInstance().categoryList(new ApiCallback<List<Category>>() {
            @Override
            public void onSuccess(List<Category> result) {
                mCategoriesAdapter.setNewData(result);
                // Only an empty list skips the automatic product request. The first category's id
                // is used to match curPosition 0.
                if (result.size() > 0) {
                    //请求第一个
                    requestCategoryProductList(result.get(0).getId());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
    }

    private void requestCategoryProductList(int categoryId) {
        // Each response replaces the whole product list, so answers to earlier category requests
        // can overwrite each other depending on the order they arrive.
        XJApiManager.getInstance().productSelectList(categoryId, null, new ApiCallback<List<SelectProduct>>() {
            @Override
            public void onSuccess(List<SelectProduct> result) {
                mCategoryProductAdapter.setNewData(result);
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
    }

    private void requestManualByProductKey(final String productKey) {
        XJApiManager.getInstance().manualList(productKey, new ApiCallback<List<Manual>>() {
            @Override
            public void onSuccess(List<Manual> manuals) {
                // Only the first manual in the list is used and cached. An empty or null list
                // shows a not-supported message instead.
                if (manuals != null && manuals.size() > 0) {
                    manualBuffer.put(productKey, manuals.get(0));
                    showManual(manuals.get(0));
                } else {
                    showMessage("暂时不支持查看该产品的说明书");
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                showMessage(msg);
            }
        });
    }

    private void showManual(Manual manual) {
        if (manual == null) {
            showMessage("说明书获取失败");
            return;
        }
        // The format must be exactly "pdf" or "html". Any other value, including null, only shows
        // a message with that format.
        if ("pdf".equals(manual.getFormatType())) {
            PdfViewActivity.actionStart(this, manual.getTitle(), manual.getTemplateUrl());
        } else if ("html".equals(manual.getFormatType())) {
            WebViewActivity.actionStart(this, manual.getTitle(), manual.getTemplateUrl());
        } else {
            showMessage("不支持的说明书格式：" + manual.getFormatType());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_electronic_manual_category;
    }
}
