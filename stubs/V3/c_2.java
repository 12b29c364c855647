package V3;

/** Stand-in for the Realtime Database's ChildKey: A = the priority key. */
public final class c_2 {
    public static final c_2 A = new c_2(".priority");
    public final String name;

    public c_2(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && ((c_2) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
