/*
 * Holds the reward catalogue, nested as data, then an object named reward, then an array also
 * named reward, and turns it into a List of Reward records. Reward is static and Serializable so
 * it can be handed on after parsing; the wrappers are plain inner classes. Absent keys leave null
 * fields.
 */
package com.bralevo.mopud.infrastructure.response;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of reward: the reward catalogue at data.reward.reward.
 */
public class RewardResponse extends QueryResponse {

    private RewardHolder data;

    public RewardHolder getData() {
        return data;
    }

    public void setData(RewardHolder data) {
        this.data = data;
    }

    public class RewardHolder {
        private RewardHolderInfo reward;

        public RewardHolderInfo getReward() {
            return reward;
        }

        public void setReward(RewardHolderInfo reward) {
            this.reward = reward;
        }
    }

    public class RewardHolderInfo {
        /**
         * Same key as the holder field one level up; this one is the array.
         */
        private List<Reward> reward;

        public List<Reward> getReward() {
            return reward;
        }

        public void setReward(List<Reward> reward) {
            this.reward = reward;
        }
    }

    /**
     * One reward. points is an integer string and may carry thousands separators ("1,200").
     */
    public static class Reward implements Serializable {
        private String id;
        private String title;
        /**
         * To compute with it, strip the separators first: "1,200" becomes "1200", which parses to
         * 1200, while Integer.parseInt("1,200") throws NumberFormatException.
         */
        private String points;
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

        public String getTnc() {
            return tnc;
        }

        public void setTnc(String tnc) {
            this.tnc = tnc;
        }
    }
}
