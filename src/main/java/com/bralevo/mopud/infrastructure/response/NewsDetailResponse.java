/*
 * Holds the parsed news-detail answer: data leads to a holder whose news object carries an image,
 * a title and an HTML body. Readers walk getData().getNews() and must null-check each level, since
 * a key absent from the JSON leaves that field null.
 */
package com.bralevo.mopud.infrastructure.response;

/**
 * Answer of request=news: {"data":{"news":{"image":...,"title":...,"details":"<html>"}}}.
 */
public class NewsDetailResponse extends QueryResponse {

    private NewsDetailHolder data;

    public NewsDetailHolder getData() {
        return data;
    }

    public void setData(NewsDetailHolder data) {
        this.data = data;
    }

    /**
     * A non-static inner class and not Serializable. It exists only to mirror the "news" key
     * between data and the detail record.
     */
    public class NewsDetailHolder {
        private NewsDetail news;

        public NewsDetail getNews() {
            return news;
        }

        public void setNews(NewsDetail news) {
            this.news = news;
        }
    }

    public class NewsDetail {
        private String image;
        private String title;
        /**
         * HTML body.
         */
        private String details;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }
    }
}
