package E0;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Stand-in for SwipeRefreshLayout.OnRefreshListener under the shortened name the code was written
 * against.
 */
public interface j_2 extends SwipeRefreshLayout.OnRefreshListener {
}
