package L3;

/** Stand-in for the Realtime Database's request result callback: e = the status code and message. */
public interface r_2 {
    void e(String code, String message);
}
