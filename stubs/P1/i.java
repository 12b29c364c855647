package P1;

/** Plain stand-in for an obfuscated service connection holder; y holds the client. */
public class i {
    public Object y;
}
