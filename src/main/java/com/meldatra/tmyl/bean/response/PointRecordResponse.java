package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * One page of the user's point records.
 */
public class PointRecordResponse {
    private List<Record> list;

    public List<Record> getList() {
        return list;
    }

    public static class Record {
        private String name;
        private long points;
        private String time;

        public String getName() {
            return name;
        }

        public long getPoints() {
            return points;
        }

        public String getTime() {
            return time;
        }
    }
}
