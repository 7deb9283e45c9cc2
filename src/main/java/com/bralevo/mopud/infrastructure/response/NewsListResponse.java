/*
 * Holds the parsed news-list answer as nested holders: data, then newslist, which carries two
 * lists, the category buttons and the news items. Each field is filled from the JSON key with the
 * same name, so renaming a field breaks the mapping unless a SerializedName is added. Missing keys
 * leave fields null, so a reader checks each level before iterating.
 */
package com.bralevo.mopud.infrastructure.response;

import java.util.List;

/**
 * Answer of request=newslist: {"data":{"newslist":{"type":[...],"newsitem":[...]}}}.
 */
public class NewsListResponse extends QueryResponse {

    private NewsListHolder data;

    public NewsListHolder getData() {
        return data;
    }

    public void setData(NewsListHolder data) {
        this.data = data;
    }

    /**
     * A non-static inner class and not Serializable, unlike the static records elsewhere in this
     * package. It only bridges the "newslist" key.
     */
    public class NewsListHolder {
        private NewsList newslist;

        public NewsList getNewslist() {
            return newslist;
        }

        public void setNewslist(NewsList newslist) {
            this.newslist = newslist;
        }
    }

    public class NewsList {
        /**
         * The news categories: a type code and the text shown on its button.
         */
        private List<NewsType> type;
        /**
         * Gson fills this as a list in JSON order. A missing or null "newsitem" key leaves it null
         * rather than empty, so check it before looping.
         */
        private List<News> newsitem;

        public List<NewsType> getType() {
            return type;
        }

        public void setType(List<NewsType> type) {
            this.type = type;
        }

        public List<News> getNewsitem() {
            return newsitem;
        }

        public void setNewsitem(List<News> newsitem) {
            this.newsitem = newsitem;
        }
    }

    public class NewsType {
        private String type;
        private String text;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public class News {
        /**
         * Kept as a String even when the server sends a number, because Gson turns a JSON number
         * into text for a String field.
         */
        private String id;
        private String type;
        private String title;
        private String brief;
        private String thumb;
        /**
         * "" means the item opens in the app (NewsDetailCoreFragment); any other value is opened
         * externally.
         */
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
