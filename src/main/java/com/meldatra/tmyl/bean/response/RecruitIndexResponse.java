/*
 * Holds a tree of display sections (anchorDesc, welfare and become) plus a video URL. Item is the
 * shared title-and-content pair that the other types build on. OpenLive extends it with a coin
 * count, Welfare groups one Item with a list of Items, and Become groups Items, a Task list and an
 * OpenLive. Everything is read-only, and any branch may be null when unset.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class RecruitIndexResponse {
    private Item anchorDesc;
    private Welfare welfare;
    private Become become;
    private String videoUrl;

    public Item getAnchorDesc() {
        return anchorDesc;
    }

    public Welfare getWelfare() {
        return welfare;
    }

    public Become getBecome() {
        return become;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public static class Item {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * A subclass of Item, so it can be passed wherever an Item is expected while still exposing
     * getCoins().
     */
    public static class OpenLive extends Item {
        private int coins;

        public int getCoins() {
            return coins;
        }
    }

    public static class Task {
        private String title;
        private String desc;
        /**
         * current and total are both Strings, so a progress ratio needs each parsed first; for "3"
         * and "10" that gives 0.3.
         */
        private String current;
        private String total;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getCurrent() {
            return current;
        }

        public String getTotal() {
            return total;
        }
    }

    public static class Welfare {
        private Item details;
        private List<Item> recruits;

        public Item getDetails() {
            return details;
        }

        public List<Item> getRecruits() {
            return recruits;
        }
    }

    public static class Become {
        private Item detail;
        private List<Task> tasks;
        private OpenLive openLive;
        private Item bindLover;
        private Item teamCheckIn;

        public Item getDetail() {
            return detail;
        }

        public List<Task> getTasks() {
            return tasks;
        }

        public OpenLive getOpenLive() {
            return openLive;
        }

        public Item getBindLover() {
            return bindLover;
        }

        public Item getTeamCheckIn() {
            return teamCheckIn;
        }
    }
}
