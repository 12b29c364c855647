package app.handlers;

import android.app.Dialog;
import android.view.View;

import alert.DialogParams;
import dialog.AlertDialogBuilder;

public final class MessageLongClickListener implements View.OnLongClickListener {
    public final MessageViewHolder holder;
    public MessageLongClickListener(MessageViewHolder holder) {
        this.holder = holder;
    }
    @Override
    public final boolean onLongClick(View it)
    {

        // The item order matters: position 0 is "Delete" and 1 is "Cancel".
        final CharSequence[] actions = {"Delete", "Cancel"};
        AlertDialogBuilder builder = new AlertDialogBuilder(holder.adapter.context);
        DialogParams params = (DialogParams) builder.params;
        params.title = "Delete this message";

        ActionClickListener listener = new ActionClickListener(this, 2);
        params.items = actions;
        params.itemsListener = listener;

        Dialog dialog = builder.create();
        dialog.show();

        // Returning true consumes the long press.
        return true;
    }
}
