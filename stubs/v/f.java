package v;

/** Plain stand-in for ConstraintLayout's solver variable; E holds its nine strength values. */
public class f {
    public final float[] E = new float[9];
}
