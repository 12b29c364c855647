/*
 * Plain data holder with public fields and no methods, so code that reads or writes messages sets
 * each field directly.
 */
package app.handlers;

/**
 * One chat message as stored under its forum, with the fields ChatClickListener writes. key is
 * the message's key in the forum, set when the message is read; it is not stored.
 */
public final class ChatMessage {
    public String message;
    public boolean seen;
    public String type;
    public long time;
    public String from;
    public String key;
}
