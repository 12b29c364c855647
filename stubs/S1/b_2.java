package S1;

/** Stand-in for Google Play services' connection callbacks: g = onConnected, S = onConnectionSuspended. */
public interface b_2 {
    void g();

    void S(int cause);
}
