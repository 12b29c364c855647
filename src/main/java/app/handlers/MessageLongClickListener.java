/*
 * Shows a Delete/Cancel dialog when a message row is long-pressed, and hands the chosen item to
 * ActionClickListener with code 2.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class MessageLongClickListener implements View.OnLongClickListener {
    public final MessageViewHolder holder;
    public MessageLongClickListener(MessageViewHolder holder) {
        this.holder = holder;
    }
    @Override
    public final boolean onLongClick(View it)
    {

        final CharSequence[] actions = {"Delete", "Cancel"};
        // The adapter context was set when a holder was built, so it exists for any row that can
        // be pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.adapter.context);
        builder.setTitle("Delete this message");

        ActionClickListener listener = new ActionClickListener(this, 2);
        builder.setItems(actions, listener);

        Dialog dialog = builder.create();
        dialog.show();

        // Returning true consumes the press so a normal click does not also fire.
        return true;
    }
}
