package h5;

/** Plain stand-in for a Kotlin-coroutines continuation: k() and h() take the result and do nothing. */
public class e_2 {
    public void h(Object result) {
    }

    public void k(Object value) {
    }
}
