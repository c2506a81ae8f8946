// Stands in for RongCloud IMKit's conversation list: a row per conversation with its title (for a private one the
// user-info provider's name, the id until it answers), unread count and the latest message's one-line text; a tapped row goes to the app's
// ConversationListBehaviorListener, and to the chat screen when the listener leaves it.
package io.rong.imkit.conversationlist;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class ConversationListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, RongUserInfoManager.UserDataObserver {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final List<Conversation> conversations;

    public ConversationListAdapter(Context context, List<Conversation> conversations) {
        this.context = context;
        this.conversations = conversations;
        RongUserInfoManager.getInstance().addUserDataObserver(this);
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    /** The row's text: title and unread count, then the latest message's one-line text. */
    @Override
    public String getItem(int position) {
        Conversation c = conversations.get(position);
        UserInfo user = c.getConversationType() == Conversation.ConversationType.PRIVATE
                ? RongUserInfoManager.getInstance().getUserInfo(c.getTargetId()) : null;
        String row = context.getString(R.string.rc_conversation_list_row,
                user == null ? c.getTargetId() : user.getName(), c.getUnreadMessageCount());
        return c.getLatestMessage() == null ? row : row + "\n" + IMCenter.getInstance().getSummary(context, c.getLatestMessage());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        row.setText(getItem(position));
        return row;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Conversation c = conversations.get(position);
        ConversationListBehaviorListener listener = IMCenter.getInstance().getConversationListBehaviorListener();
        if (listener == null || !listener.onConversationClick(parent.getContext(), view, new BaseUiConversation(c))) {
            RouteUtils.routeToConversationActivity(parent.getContext(), c.getConversationType(), c.getTargetId(), false, null, null);
        }
    }

    @Override
    public void onUserUpdate(UserInfo info) {
        main.post(this::notifyDataSetChanged);
    }
}
