/*
 * Holds one question and answer pair, filled from a faq table row.
 */
package faq;

public final class FaqItem {
    public String question;
    public String answer;
}
