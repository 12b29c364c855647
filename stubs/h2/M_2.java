package h2;

/** Plain stand-in for the User Messaging Platform's internal error; a() gives no public form error. */
public class M_2 {
    public M_2(String message, int code) {
    }

    public Object a() {
        return null;
    }
}
