/*
 * Holds product types alongside nested lists of product beans, as two lists set separately. Both
 * getters return a fresh empty list in place of null when nothing was set, so callers can iterate
 * without a null check. That empty list is not stored, so adding to it does not change this model.
 */
package com.melnonex.home.data;

import java.util.ArrayList;
import java.util.List;

public class MyProductModel {
    private List<ProductTypeBean> mProductTypeBeans;

    private List<List<ProductTypeBean.ProductBean>> mProductBeans;

    public List<ProductTypeBean> getProductTypeBeans() {
        return mProductTypeBeans == null ? new ArrayList<>() : mProductTypeBeans;
    }

    public void setProductTypeBeans(List<ProductTypeBean> productTypeBeans) {
        mProductTypeBeans = productTypeBeans;
    }

    public List<List<ProductTypeBean.ProductBean>> getProductBeans() {
        return mProductBeans == null ? new ArrayList<>() : mProductBeans;
    }

    public void setProductBeans(List<List<ProductTypeBean.ProductBean>> productBeans) {
        mProductBeans = productBeans;
    }
}
