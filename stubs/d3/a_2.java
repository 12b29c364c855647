package d3;

/** Plain stand-in for an obfuscated string helper: d() would join the text and the number; returns an empty string. */
public final class a_2 {
    public static String d(String text, int value) {
        return "";
    }
}
