package I3;

/** Stand-in for the Realtime Database's DatabaseError: b = its message; a = made from a status code. */
public final class b_2 {
    public final String b;

    public b_2(String message) {
        this.b = message;
    }

    public static b_2 a(String code, String message) {
        return new b_2(message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + b;
    }
}
