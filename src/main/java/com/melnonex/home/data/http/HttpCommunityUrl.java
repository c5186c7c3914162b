/*
 * Host name and relative paths for the community service; HttpInterceptor sends requests to this
 * host without an Authorization header and never tries a token refresh for them.
 */
package com.melnonex.home.data.http;

public final class HttpCommunityUrl {
    public static final String HOST = "dev.community.example";

    // 文章,协议列表
    public static final String ARTICLE_LIST = "article/lists";
    public static final String ARTICLE_COLLECT = "article/collect";

    // 活动列表
    public static final String ADVERT_LIST = "advert/lists";

    // 商品列表
    public static final String GOODS_LIST = "goods/lists";
    // 收藏商品
    public static final String GOODS_COLLECT = "goods/collect";
}
