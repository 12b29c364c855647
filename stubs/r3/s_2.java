package r3;

/** Stand-in for FirebaseUser, from the plain sign-in stand-in: y.x = the user's id. */
public final class s_2 {
    public final Info y;

    public s_2(String uid) {
        this.y = new Info(uid);
    }

    public static final class Info {
        public final String x;

        Info(String uid) {
            this.x = uid;
        }
    }
}
