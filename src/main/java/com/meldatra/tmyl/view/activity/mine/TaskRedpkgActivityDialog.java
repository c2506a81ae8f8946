package com.meldatra.tmyl.view.activity.mine;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.TaskRewardMessage;
import com.meldatra.tmyl.view.widget.dialog.BodyActivity;
import com.meldatra.tmyl.view.widget.dialog.DialogBody;

/** The task reward red packet, shown as a dialog screen for a TaskRewardMessage under "task_reward". */
public class TaskRedpkgActivityDialog extends BodyActivity {

    @Override
    protected void bind(DialogBody body) {
        TaskRewardMessage message = (TaskRewardMessage) getIntent().getSerializableExtra("task_reward");
        body.title(R.string.task_reward_title);
        // With no message or no extra text, the dialog shows only the title and the confirm
        // button.
        if (message != null && message.getExtra() != null) {
            body.text(message.getExtra());
        }
        body.confirm(R.string.confirm, v -> finish());
    }
}
