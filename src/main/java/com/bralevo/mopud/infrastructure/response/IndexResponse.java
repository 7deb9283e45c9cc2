/*
 * Maps the index reply as {"data":{"index":{"newsslidecount":n,"newsslide":[...]}}}. Slides are
 * reached through getData().getIndex().getNewsSlide(), each one a NewsSlide with id, title, brief,
 * image and url strings.
 */
package com.bralevo.mopud.infrastructure.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IndexResponse extends QueryResponse {

    private Index data;

    public Index getData() {
        return data;
    }

    public void setData(Index data) {
        this.data = data;
    }

    /**
     * An extra level between data and the detail object, matching the index key in the JSON.
     */
    public class Index {
        private IndexDetail index;

        public IndexDetail getIndex() {
            return index;
        }

        public void setIndex(IndexDetail index) {
            this.index = index;
        }
    }

    public class IndexDetail {
        /**
         * Read from newsslidecount independently of the list. Nothing here checks that it equals
         * the size of newsSlide, and it stays 0 if the key is absent.
         */
        @SerializedName("newsslidecount")
        private int slideCount;
        /**
         * The JSON key newsslide maps to this list; it stays null, not empty, if the key is
         * absent.
         */
        @SerializedName("newsslide")
        private List<NewsSlide> newsSlide;

        public int getSlideCount() {
            return slideCount;
        }

        public void setSlideCount(int slideCount) {
            this.slideCount = slideCount;
        }

        public List<NewsSlide> getNewsSlide() {
            return newsSlide;
        }

        public void setNewsSlide(List<NewsSlide> newsSlide) {
            this.newsSlide = newsSlide;
        }
    }

    /**
     * Serializable so a single slide can be passed through Java serialization. The enclosing
     * holders are not Serializable.
     */
    public class NewsSlide implements Serializable {
        private String id;
        private String title;
        private String brief;
        /**
         * The JSON key slideimg maps to slideImage; the other four fields use their own names as
         * keys.
         */
        @SerializedName("slideimg")
        private String slideImage;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getSlideImage() {
            return slideImage;
        }

        public void setSlideImage(String slideImage) {
            this.slideImage = slideImage;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
