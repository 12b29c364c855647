package faq;

import android.view.View;

import recycler.FaqViewHolderBase;

/**
 * Adds nothing to FaqViewHolderBase; FaqAdapter casts bound holders to this type.
 */
public final class FaqViewHolder extends FaqViewHolderBase {

    public FaqViewHolder(View view) {
        super(view);
    }
}
