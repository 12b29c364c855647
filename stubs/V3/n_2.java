package V3;

/** Stand-in for the Realtime Database's IndexedNode: x = the node. */
public final class n_2 {
    public final t_2 x;

    public n_2(t_2 node) {
        this.x = node;
    }
}
