/*
 * Feeds a RecyclerView a list of chat messages. Each row is inflated from the messages item layout
 * and filled with the sender, text and formatted time of the ChatMessage at its position. Each
 * holder it creates copies the parent context onto the adapter and attaches a long-press listener
 * that offers deletion.
 */
package app.handlers;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miderel.missalfornigeria.R;

import java.util.List;

public final class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {
    /**
     * Raw list in which every element must be a ChatMessage, or binding throws ClassCastException;
     * it must be set before the RecyclerView asks for the count.
     */
    public List messages;
    /**
     * Set by each MessageViewHolder constructor, so it stays null until the first row is created.
     */
    public Context context;

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final void onBindViewHolder(MessageViewHolder messageMessageHolder, int position) {
        ChatMessage message = (ChatMessage) messages.get(position);
        ((TextView) messageMessageHolder.itemView.findViewById(R.id.TitleMessage)).setText(message.from);
        ((TextView) messageMessageHolder.itemView.findViewById(R.id.MessageMessage)).setText(message.message);
        ((TextView) messageMessageHolder.itemView.findViewById(R.id.DateMessage)).setText(DateFormat.format("dd MMM yyyy, HH:mm", message.time));
    }

    @Override
    public final MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater in = LayoutInflater.from(parent.getContext());
        // Passing false leaves attaching to the RecyclerView, which adds the row itself.
        View view = in.inflate(R.layout.messages_item, parent, false);
        MessageViewHolder holder = new MessageViewHolder(this, view);
        return holder;
    }

}
