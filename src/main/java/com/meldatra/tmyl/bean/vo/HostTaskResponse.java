/*
 * Describes a host's task status: the current HostLevel, a deadline and rule text as strings, the
 * list of HostTaskVO tasks, and an overall completed flag.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.HostLevel;
import java.util.List;

public class HostTaskResponse {
    private HostLevel currentLevel;
    private String deadline;
    private String ruleExplain;
    private List<HostTaskVO> tasks;
    /**
     * Stored on its own rather than computed from the tasks' current and total values, so it can
     * disagree with them.
     */
    private boolean completed;

    public HostLevel getCurrentLevel() {
        return currentLevel;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getRuleExplain() {
        return ruleExplain;
    }

    public List<HostTaskVO> getTasks() {
        return tasks;
    }

    public boolean isCompleted() {
        return completed;
    }
}
