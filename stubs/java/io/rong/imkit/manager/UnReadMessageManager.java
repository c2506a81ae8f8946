// Stands in for RongCloud IMKit's UnReadMessageManager: tells observers the unread count of their conversation types when it changes.
package io.rong.imkit.manager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UnReadMessageManager {

    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }

    private static final UnReadMessageManager INSTANCE = new UnReadMessageManager();
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> observers = new ConcurrentHashMap<>();
    private final Map<IUnReadMessageObserver, Integer> lastCounts = new ConcurrentHashMap<>();

    private UnReadMessageManager() {
        RongIMClient.addConversationChangedListener((type, targetId) -> {
            for (IUnReadMessageObserver observer : observers.keySet()) tell(observer, false);
        });
    }

    public static UnReadMessageManager getInstance() {
        return INSTANCE;
    }

    /** Adds the observer and tells it the current count. */
    public void addObserver(Conversation.ConversationType[] types, IUnReadMessageObserver observer) {
        observers.put(observer, types);
        tell(observer, true);
    }

    private void tell(final IUnReadMessageObserver observer, final boolean always) {
        RongIMClient.getInstance().getUnreadCount(observers.get(observer), new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                Integer last = lastCounts.put(observer, count);
                if (always || !count.equals(last)) observer.onCountChanged(count);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }
}
