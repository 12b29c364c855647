package v1;

/** Plain stand-in for Google Mobile Ads' internal client singleton: f is the instance, a its size utility. */
public class p_2 {
    public static final p_2 f = new p_2();

    public z1.d_2 a;
}
