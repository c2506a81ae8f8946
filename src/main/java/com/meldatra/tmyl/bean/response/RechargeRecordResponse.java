/*
 * Wraps a list of Record entries, each holding a name, an amount and a time. All three are kept as
 * Strings, so any sum or date needs parsing first.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * One page of the user's paid orders (VIP and coins).
 */
public class RechargeRecordResponse {
    private List<Record> list;

    public List<Record> getList() {
        return list;
    }

    public static class Record {
        private String name;
        private String amount;
        private String time;

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public String getTime() {
            return time;
        }
    }
}
