package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for AndroidX's RecyclerView.Adapter, typed to the holders this code makes.
 */
public abstract class RecyclerAdapterBase extends RecyclerView.Adapter<FaqViewHolderBase> {
}
