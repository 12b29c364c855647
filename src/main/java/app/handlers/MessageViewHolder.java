package app.handlers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miderel.missalfornigeria.R;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public final MessageAdapter adapter;
    public MessageViewHolder(MessageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        TextView titleView = (TextView)itemView.findViewById(R.id.TitleMessage);
        TextView messageView = (TextView)itemView.findViewById(R.id.MessageMessage);
        TextView dateView = (TextView)itemView.findViewById(R.id.DateMessage);
        Context context = itemView.getContext();
        // Every new holder overwrites the shared adapter context, which the long-press dialog
        // uses.
        adapter.context = context;
        itemView.setOnLongClickListener(new MessageLongClickListener(this));
    }

}
