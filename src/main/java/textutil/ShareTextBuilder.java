/*
 * Changes the caller's StringBuilder in place and returns the full text so far, so repeated calls
 * add up.
 */
package textutil;

public final class ShareTextBuilder {

    private ShareTextBuilder() {
    }

    /** Appends the section and its closing words to the text built so far. */
    public static String concat(StringBuilder text, String section, String closing) {
        return text.append(section).append(closing).toString();
    }
}
