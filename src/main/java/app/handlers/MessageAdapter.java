package app.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

import common.ShareTextBuilder;
import recycler.FaqViewHolderBase;
import recycler.RecyclerAdapterBase;
import store.DataStore;

public final class MessageAdapter extends RecyclerAdapterBase {
    public List messages;
    public Context context;

    @Override
    public final int getItemCount() {
        // messages must be set before the adapter is attached, or this throws.
        return this.messages.size();
    }

    @Override
    public final void onBindViewHolder(FaqViewHolderBase holder, int position) {
        MessageViewHolder messageMessageHolder = (MessageViewHolder)holder;
        Object contex = messages.get(position);
        ShareTextBuilder.checkItem(contex);
        throw null;
    }

    @Override
    public final FaqViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater in = LayoutInflater.from(parent.getContext());
        View view = in.inflate(R.layout.messages_item, parent, false);
        FirebaseAuth.getInstance();

        DataStore x = DataStore.getInstance();
        x.open();
        // The holder constructor sets context on this adapter, so creating a holder is what makes
        // context available.
        MessageViewHolder holder = new MessageViewHolder(this, view);
        return holder;
    }

}
