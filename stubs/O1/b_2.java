package O1;

import java.util.HashMap;
import java.util.Map;

/** Plain stand-in for an obfuscated tracker whose map a holds pending entries by key. */
public class b_2 {
    public final Map<String, Object> a = new HashMap<>();
}
