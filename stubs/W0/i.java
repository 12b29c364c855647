package W0;

import com.google.android.gms.internal.measurement.o_2;

/** Plain stand-in for an obfuscated class that takes named measurement values; ignores them. */
public class i {
    public void G(String name, o_2 value) {
    }
}
