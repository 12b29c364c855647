package I3;

/** Stand-in for the Realtime Database's DatabaseError: b = its message; a = made from a status code. */
public final class b_2 {
    public final String code;
    public final String b;

    public b_2(String code, String message) {
        this.code = code;
        this.b = message;
    }

    public static b_2 a(String code, String message) {
        return new b_2(code, message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + b;
    }
}
