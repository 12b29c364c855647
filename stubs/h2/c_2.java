package h2;

/** Plain stand-in for the User Messaging Platform's consent-form handler; ignores consent:// URLs. */
public class c_2 {
    public Object D;

    public void g(String url) {
    }
}
