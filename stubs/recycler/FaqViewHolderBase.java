package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for AndroidX's RecyclerView.ViewHolder. setRecyclable = setIsRecyclable.
 */
public class FaqViewHolderBase extends RecyclerView.ViewHolder {

    public FaqViewHolderBase(View itemView) {
        super(itemView);
    }

    public final void setRecyclable(boolean recyclable) {
        setIsRecyclable(recyclable);
    }
}
