/*
 * Wraps one message row, linking it to its adapter and its long-press delete listener.
 */
package app.handlers;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public final MessageAdapter adapter;
    public MessageViewHolder(MessageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        Context context = itemView.getContext();
        // Each new holder overwrites the shared context that the delete dialog uses.
        adapter.context = context;
        itemView.setOnLongClickListener(new MessageLongClickListener(this));
    }

}
