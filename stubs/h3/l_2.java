package h3;

/** Stand-in for FirebaseOptions: f = the storage bucket, here the local bucket of the replacement. */
public final class l_2 {
    public final String f = "local-bucket";
}
