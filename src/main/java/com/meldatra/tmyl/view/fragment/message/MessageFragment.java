/*
 * Each time the message tab becomes visible, it reports to AppActivityReporter and reloads the
 * user's private and group conversations from the Rong IM client into a ListView. The kit's
 * ConversationListAdapter serves as both the adapter and the item click listener. The empty label
 * says either that there are no conversations or that IM is not connected.
 */
package com.meldatra.tmyl.view.fragment.message;

import android.widget.ListView;
import android.widget.TextView;

import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.model.AppActivityReporter;

import java.util.List;

import io.rong.imkit.conversationlist.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * The message tab: the IM kit's conversation list, whose clicks go to the app's handler (RongCloudManager).
 */
public class MessageFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_list;
    }

    @Override
    public void onFragmentVisible() {
        // The message box result is dropped by this empty callback.
        AppActivityReporter.getInstance().fetchMsgBox(box -> {
        });
        AppActivityReporter.getInstance().reportMsg();
        ListView list = getView().findViewById(R.id.tab_list);
        TextView empty = getView().findViewById(R.id.tab_list_empty);
        // The ListView shows this label whenever its adapter is empty or absent, so the label is
        // visible until a result arrives.
        list.setEmptyView(empty);
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // Set on success so that a label left by an earlier error is replaced.
                empty.setText(R.string.start_no_conversations);
                ConversationListAdapter adapter = new ConversationListAdapter(list.getContext(), conversations);
                list.setAdapter(adapter);
                list.setOnItemClickListener(adapter);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Any adapter set by an earlier success stays in place, so its list is still shown
                // after this error.
                empty.setText(R.string.start_im_not_connected);
            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
    }
}
