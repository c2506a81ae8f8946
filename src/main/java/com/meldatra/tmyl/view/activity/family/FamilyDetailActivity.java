/*
 * Shows a family by id. The title starts as the raw id; the group info lookup then replaces it
 * with the name, fills the name view and refreshes the IM group cache. The chat button opens the
 * group conversation for the same id.
 */
package com.meldatra.tmyl.view.activity.family;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.model.CallRepository;

import io.rong.imkit.model.ChatSource;
import io.rong.imlib.model.Conversation;

/**
 * A family (group) as the server describes it, with the way into its group chat.
 */
public class FamilyDetailActivity extends BaseActivity {
    private static final String EXTRA_FAMILY_ID = "familyId";
    private static final String EXTRA_SOURCE = "source";

    public static void start(Context context, String familyId, String source) {
        Intent intent = new Intent(context, FamilyDetailActivity.class)
                .putExtra(EXTRA_FAMILY_ID, familyId).putExtra(EXTRA_SOURCE, source);
        // Starting from a non-activity context requires NEW_TASK; without it startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_familydetail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String familyId = getIntent().getStringExtra(EXTRA_FAMILY_ID);
        // The id is shown as the title until the lookup answers; if it never answers, the id
        // stays.
        setToolbarTitle(familyId);
        CallRepository.getInstance().getSimpleGroupInfo(familyId, info -> {
            setToolbarTitle(info.getName());
            ((TextView) findViewById(R.id.family_detail_name)).setText(info.getName());
            // Updates the cached group name and cover so IM screens show the ones the server just
            // returned.
            RongCloudManager.getInstance().refreshGroupInfoCache(info.getId(), info.getName(), info.getCover());
        });
        findViewById(R.id.family_detail_chat).setOnClickListener(v -> RongCloudManager.getInstance()
                .routeToConversation(this, Conversation.ConversationType.GROUP, familyId, ChatSource.OTHER));
    }
}
