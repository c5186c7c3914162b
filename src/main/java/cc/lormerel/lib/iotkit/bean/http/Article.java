package cc.lormerel.lib.iotkit.bean.http;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * description：社区文章列表，一页数据
 */
public class Article {

    private int lastPage;               // 最后一页的页码
    private List<ListsBean> lists;      // 本页文章

    public int getLastPage() {
        return lastPage;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {
        private String title;           // 标题
        private String cover;           // 封面图
        private String templateUrl;     // 文章地址
        /**
         * abstract is a Java keyword, so the field is named abstractX and mapped to the JSON key.
         */
        @SerializedName("abstract")
        private String abstractX;       // 摘要

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getCover() {
            return cover == null ? "" : cover;
        }

        public String getTemplateUrl() {
            return templateUrl == null ? "" : templateUrl;
        }

        public String getAbstractX() {
            return abstractX == null ? "" : abstractX;
        }
    }
}
