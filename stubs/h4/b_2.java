package h4;

/** Stand-in for Firebase's component Provider: get = the provided object. */
public interface b_2 {
    Object get();
}
