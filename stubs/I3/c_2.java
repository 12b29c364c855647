package I3;

/** Stand-in for the Realtime Database's DatabaseException. */
public final class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
