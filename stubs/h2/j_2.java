package h2;

import java.util.concurrent.atomic.AtomicReference;

/** Plain stand-in for the User Messaging Platform's consent-form loader; i holds the pending h2.i callback. */
public class j_2 {
    public final AtomicReference<Object> i = new AtomicReference<>();
}
