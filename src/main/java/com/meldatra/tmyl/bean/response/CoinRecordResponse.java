package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * One page of the user's coin records (coins added or spent), newest first.
 */
public class CoinRecordResponse {
    /**
     * list has no initializer and no setter; it is null unless filled, so check it before
     * iterating.
     */
    private List<Record> list;

    public List<Record> getList() {
        return list;
    }

    public static class Record {
        private String name;
        private long coins;
        /**
         * time is a String, so sorting by it is textual: "9:00" sorts after "10:00".
         */
        private String time;

        public String getName() {
            return name;
        }

        public long getCoins() {
            return coins;
        }

        public String getTime() {
            return time;
        }
    }
}
