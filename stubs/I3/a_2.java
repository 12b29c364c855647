package I3;

/** Stand-in for the Realtime Database's ChildEventListener: d = onChildAdded. */
public interface a_2 {
    void d(W0.e_2 snapshot);
}
