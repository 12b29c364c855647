package V3;

/** Stand-in for the Realtime Database's LeafNode: one String, Long, Double or Boolean. */
public final class p_2 implements t_2 {
    public final Object value;

    public p_2(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public boolean t() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public String r(int version) {
        return value.getClass().getSimpleName().toLowerCase() + ":" + value;
    }
}
