package W0;

/** Stand-in for the Realtime Database's DataSnapshot: y = its node, z = its reference. */
public final class e_2 {
    public final V3.n_2 y;
    public final I3.d_2 z;

    public e_2(V3.n_2 node, I3.d_2 reference) {
        this.y = node;
        this.z = reference;
    }
}
