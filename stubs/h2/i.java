package h2;

/** Plain stand-in for the User Messaging Platform's consent-form load-failure callback. */
public interface i {
    void v(Object error);
}
