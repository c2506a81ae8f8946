package com.meldatra.tmyl.view.fragment.message;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.model.AppActivityReporter;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * The message tab: the IM conversation list, opened to a conversation on a click.
 */
public class MessageFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_list;
    }

    @Override
    public void onFragmentVisible() {
        AppActivityReporter.getInstance().fetchMsgBox(box -> {
        });
        AppActivityReporter.getInstance().reportMsg();
        ListView list = getView().findViewById(R.id.tab_list);
        TextView empty = getView().findViewById(R.id.tab_list_empty);
        list.setEmptyView(empty);
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                List<String> rows = new ArrayList<>();
                for (Conversation c : conversations) {
                    rows.add(getString(R.string.start_conversation_row, c.getTargetId(), c.getUnreadMessageCount()));
                }
                empty.setText(R.string.start_no_conversations);
                list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1, rows));
                list.setOnItemClickListener((parent, view, position, id) -> RouteUtils.routeToConversationActivity(getActivity(),
                        conversations.get(position).getConversationType(), conversations.get(position).getTargetId(), false, null, null));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                empty.setText(R.string.start_im_not_connected);
            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
    }
}
