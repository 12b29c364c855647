package v;

/** Plain stand-in for ConstraintLayout's solver row; has no members. */
public class d_2 {
}
