package V3;

/**
 * Stand-in for the Realtime Database's Node: getValue = the plain value (maps of children,
 * String, Long, Double, Boolean), t = is a leaf, r = its text for hashing.
 */
public interface t_2 {
    Object getValue();

    boolean t();

    boolean isEmpty();

    String r(int version);
}
