/*
 * Pairs a TaskGradeType with a HostLevel, both fixed by the constructor; either may be null,
 * because nothing checks.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.HostLevel;
import com.meldatra.tmyl.bean.emums.TaskGradeType;

public class HostTaskRequest {
    private TaskGradeType type;
    private HostLevel level;

    public HostTaskRequest(TaskGradeType type, HostLevel level) {
        this.type = type;
        this.level = level;
    }
}
