package app.handlers;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.miderel.missalfornigeria.groupChatActivity;

/**
 * Chat update listener for groupChatActivity. Each event updates the message list, stops the
 * refresh indicator and scrolls the list. Pulling the list down loads the page before it.
 */
public final class ChatUpdateListener implements SwipeRefreshLayout.OnRefreshListener, ChildEventListener {

    public final groupChatActivity activity;

    public ChatUpdateListener(groupChatActivity host) {
        this.activity = host;
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        ChatMessage message = snapshot.getValue(ChatMessage.class);

        DatabaseReference messages = snapshot.getRef();
        String key = messages.getKey();
        message.key = key;
        if(!activity.lastSenderName.equals(key)) {
            // A window that a Delete moves takes in its next older message, which may be held.
            for (Object held : activity.messages) {
                if (key.equals(((ChatMessage) held).key)) return;
            }
            // Inserts the message at selectedPosition and then advances it by one, so the next
            // insert lands after this one.
            activity.messages.add(activity.selectedPosition++, message);
        } else {
            activity.lastSenderName = activity.draftMessage;
            // The boundary ends the page, so later messages go after the last one held.
            activity.selectedPosition = activity.messages.size();
        }

        if(activity.selectedPosition == 1) {
            activity.draftMessage = messages.getKey();
        }

        activity.adapter.notifyDataSetChanged();

        // Stops the pull-to-refresh indicator once the data has arrived.
        activity.refreshLayout.setRefreshing(false);

        // Scroll to position 10 without offset, discarding any pending saved scroll state
        LinearLayoutManager layoutManager = activity.layoutManager;
        layoutManager.scrollToPositionWithOffset(10, 0);
    }

    /**
     * The next page: the 10 messages before the oldest one held, which ends the query (11 in all)
     * and is skipped in onChildAdded as the last message of the page before.
     */
    @Override
    public void onRefresh() {
        activity.pageCount++;
        activity.selectedPosition = 0;
        activity.lastSenderName = activity.draftMessage;
        activity.rootRef.child(groupChatActivity.chatTopic).endAt(activity.draftMessage).limitToLast(11)
                .addChildEventListener(this);
    }

}
