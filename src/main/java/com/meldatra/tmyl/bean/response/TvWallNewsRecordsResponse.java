/*
 * Holds a list of content strings and returns the stored list through one getter.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class TvWallNewsRecordsResponse {
    private List<String> contents;

    public List<String> getContents() {
        return contents;
    }
}
