/*
 * Wraps one list of FateDayVO; getAnchorList() returns null if never set.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.FateDayVO;
import java.util.List;

public class FateDayResponse {
    private List<FateDayVO> anchorList;

    public List<FateDayVO> getAnchorList() {
        return anchorList;
    }
}
