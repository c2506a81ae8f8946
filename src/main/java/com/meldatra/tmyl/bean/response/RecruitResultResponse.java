/*
 * Holds a title, a button flag and a list of RecruitResultVO tasks, all read-only, with the list
 * null when unset.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.RecruitResultVO;
import java.util.List;

public class RecruitResultResponse {
    private String title;
    private boolean button;
    private List<RecruitResultVO> tasks;

    public String getTitle() {
        return title;
    }

    public boolean isButton() {
        return button;
    }

    public List<RecruitResultVO> getTasks() {
        return tasks;
    }
}
