package m2;

/** Plain stand-in for Google Analytics for Firebase's delayed retry runner; never runs. */
public class E0_2 {
    public E0_2(y0_2 service, i0_2 scion, int kind) {
    }

    public void b(long delayMillis) {
    }
}
