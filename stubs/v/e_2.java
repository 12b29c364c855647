package v;

/** Plain stand-in for a ConstraintLayout string helper: c() starts a StringBuilder with the text. */
public final class e_2 {
    public static StringBuilder c(String text) {
        return new StringBuilder(text);
    }
}
