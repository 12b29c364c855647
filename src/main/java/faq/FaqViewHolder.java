package faq;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds nothing to RecyclerView.ViewHolder; FaqAdapter makes and binds holders of this type.
 */
public final class FaqViewHolder extends RecyclerView.ViewHolder {

    public FaqViewHolder(View view) {
        super(view);
    }
}
