/*
 * Wraps a read-only list of HomeUserVO, which stays null until something sets it.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.HomeUserVO;
import java.util.List;

public class HomeListResponse {
    private List<HomeUserVO> list;

    public List<HomeUserVO> getList() {
        return list;
    }
}
