package B1;

/** Plain stand-in for an obfuscated failure callback interface. */
public interface c_2 {
    void v(Throwable throwable);
}
