/*
 * A named product category and the products in it, each product carrying only a name. The getters
 * turn a null name into "" and a null list into a new empty list that is not stored. Both toString
 * methods return the raw name field, not the value with the "" default.
 */
package com.melnonex.home.data;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ProductTypeBean {
    private String typeName;

    private List<ProductBean> mProductBeans;

    public String getTypeName() {
        return typeName == null ? "" : typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<ProductBean> getProductBeans() {
        return mProductBeans == null ? new ArrayList<>() : mProductBeans;

    }

    public void setProductBeans(List<ProductBean> productBeans) {
        mProductBeans = productBeans;
    }

    @Override
    @NonNull
    public String toString() {
        return typeName;
    }

    public static class ProductBean {

        private String productName;

        public String getProductName() {
            return productName == null ? "" : productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        @Override
        @NonNull
        public String toString() {
            return productName;
        }
    }
}
