/*
 * Holds a card's reward-redemption history through two levels both keyed "rewardhistory": data
 * holds an object of that name, which holds an array of the same name. Each entry is a
 * RewardHistory record with its title, points, time and terms as strings. Missing keys leave their
 * fields null, so callers check each level.
 */
package com.bralevo.mopud.infrastructure.response;

import java.util.List;

/**
 * Answer of rewardhistory: the rewards redeemed with one card, at data.rewardhistory.rewardhistory.
 */
public class RewardHistoryResponse extends QueryResponse {

    private RewardHistoryHolder data;

    public RewardHistoryHolder getData() {
        return data;
    }

    public void setData(RewardHistoryHolder data) {
        this.data = data;
    }

    public class RewardHistoryHolder {
        /**
         * The field must stay lowercase rewardhistory to match the JSON key; getRewardHistory is
         * only the Java accessor, and its case does not affect parsing.
         */
        private RewardHistoryList rewardhistory;

        public RewardHistoryList getRewardHistory() {
            return rewardhistory;
        }

        public void setRewardHistory(RewardHistoryList rewardhistory) {
            this.rewardhistory = rewardhistory;
        }
    }

    public class RewardHistoryList {
        /**
         * Same key name as the holder's field one level up; this one is the array itself.
         */
        private List<RewardHistory> rewardhistory;

        public List<RewardHistory> getRewardHistory() {
            return rewardhistory;
        }

        public void setRewardHistory(List<RewardHistory> rewardhistory) {
            this.rewardhistory = rewardhistory;
        }
    }

    /**
     * One redemption. id identifies the history entry itself, so the same reward redeemed twice
     * gives two entries; time is "yyyy-MM-dd HH:mm:ss".
     */
    public class RewardHistory {
        private String id;
        private String title;
        /**
         * Kept as a String, so a JSON number such as 500 arrives as "500"; sums need parsing
         * first.
         */
        private String points;
        private String time;
        private String tnc;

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

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTnc() {
            return tnc;
        }

        public void setTnc(String tnc) {
            this.tnc = tnc;
        }
    }
}
