package q2;

/** Stand-in for the Tasks API's OnCompleteListener: a = onComplete. */
public interface c_2 {
    void a(h_2 task);
}
