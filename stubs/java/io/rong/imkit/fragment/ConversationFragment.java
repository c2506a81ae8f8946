// Stands in for the app-modified IMKit's ConversationFragment: a conversation's message list (text, or an image message's picture) with an input bar that sends text.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.RongExtension;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {

    private Conversation.ConversationType conversationType;
    private String conversationTargetId;
    private ArrayAdapter<UiMessage> adapter;
    private RongExtension rongExtension;

    private final RongIMClient.OnConversationChangedListener changedListener = (type, targetId) -> {
        if (type == conversationType && TextUtils.equals(targetId, conversationTargetId)) refresh();
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rc_conversation_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Uri uri = getUri();
        conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        conversationTargetId = uri.getQueryParameter("targetId");
        rongExtension = findViewById(view, R.id.rc_extension);
        findViewById(view, R.id.rc_send_toggle).setOnClickListener(
                v -> onSendToggleClick(v, rongExtension.getInputEditText().getText().toString()));
        adapter = new ArrayAdapter<UiMessage>(requireContext(), R.layout.rc_item_message, R.id.rc_message_text) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = (LinearLayout) super.getView(position, convertView, parent);
                Message message = getItem(position).getMessage();
                boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
                boolean picture = message.getContent() instanceof ImageMessage;
                row.setGravity(sent ? Gravity.END : Gravity.START);
                TextView text = row.findViewById(R.id.rc_message_text);
                text.setText(describe(message, picture));
                text.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
                ImageView image = row.findViewById(R.id.rc_message_image);
                image.setVisibility(picture ? View.VISIBLE : View.GONE);
                if (picture) {
                    Glide.with(image).load(((ImageMessage) message.getContent()).getLocalUri()).into(image);
                } else {
                    Glide.with(image).clear(image);
                }
                return row;
            }
        };
        ListView list = findViewById(view, R.id.rc_message_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, v, position, id) -> {
            ConversationClickListener l = IMCenter.getInstance().getConversationClickListener();
            if (l != null) l.onMessageClick(getActivity(), v, adapter.getItem(position).getMessage());
        });
        list.setOnItemLongClickListener((parent, v, position, id) -> {
            ConversationClickListener l = IMCenter.getInstance().getConversationClickListener();
            return l != null && l.onMessageLongClick(getActivity(), v, adapter.getItem(position).getMessage());
        });
        RongIMClient.addConversationChangedListener(changedListener);
        refresh();
    }

    /** The conversation, as the uri the hosting activity was started with (see RouteUtils). */
    public Uri getUri() {
        return requireActivity().getIntent().getData();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(View view, int id) {
        return (T) view.findViewById(id);
    }

    /** Sends the typed text as a text message; the box is cleared once it is sent from the send button. */
    public void onSendToggleClick(final View v, String text) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) return;
        Message message = Message.obtain(conversationTargetId, conversationType, TextMessage.obtain(text));
        IMCenter.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
            }

            @Override
            public void onSuccess(Message m) {
                if (v != null && rongExtension != null) rongExtension.getInputEditText().setText("");
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, conversationTargetId, null);
    }

    @Override
    public void onDestroyView() {
        RongIMClient.removeConversationChangedListener(changedListener);
        super.onDestroyView();
    }

    private void refresh() {
        if (isResumed()) RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, conversationTargetId, null);
        RongIMClient.getInstance().getLatestMessages(conversationType, conversationTargetId, Integer.MAX_VALUE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        Collections.reverse(messages);
                        adapter.clear();
                        for (Message m : messages) adapter.add(new UiMessage(m));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        adapter.clear();
                    }
                });
    }

    /** A row's text: the sender's name in group chats, then the message's one-line text, which a picture shows instead. */
    private CharSequence describe(Message message, boolean picture) {
        CharSequence summary = picture ? "" : IMCenter.getInstance().getSummary(getContext(), message.getContent());
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE
                || message.getMessageDirection() == Message.MessageDirection.SEND) {
            return summary;
        }
        UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        return (sender == null ? message.getSenderUserId() : sender.getName()) + ": " + summary;
    }
}
