package app.handlers;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.miderel.missalfornigeria.groupChatActivity;

/**
 * Chat update listener for groupChatActivity. Each event updates the message list, stops the
 * refresh indicator and scrolls the list.
 */
public final class ChatUpdateListener implements E0.j_2, I3.a_2 {

    public final groupChatActivity activity;

    public ChatUpdateListener(groupChatActivity host) {
        this.activity = host;
    }

    @Override
    public void d(W0.e_2 result) {
        Object obj = ((V3.n_2) result.y).x.getValue();

        o0.a_2.t(R3.b_2.b(obj, ChatMessage.class));

        I3.d_2 messages = (I3.d_2) result.z;
        String whaa = messages.O();
        if(!activity.lastSenderName.equals(whaa)) {
            // Inserts a null placeholder at selectedPosition and then advances it by one, so the
            // next insert lands after this one.
            activity.messages.add(activity.selectedPosition++, null);
        } else {
            activity.lastSenderName = activity.draftMessage;
        }

        if(activity.selectedPosition == 1) {
            activity.draftMessage = messages.O();
        }

        activity.adapter.a.b();

        // Stops the pull-to-refresh indicator once the data has arrived.
        activity.refreshLayout.setRefreshing(false);

        // Scroll to position 10 without offset, discarding any pending saved scroll state
        LinearLayoutManager layoutManager = activity.layoutManager;
        layoutManager.x = 10;
        layoutManager.y = 0;
        v0.q_2 pendingState = layoutManager.z;
        if (pendingState != null) {
            pendingState.x = -1;
        }
        layoutManager.m0();
    }

}
