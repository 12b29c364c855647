package androidx.fragment.app;

import com.onesignal.E0_2;

/** Plain stand-in for AndroidX's registered lifecycle-callbacks holder: a the callback, b the "recursive" flag. */
public class x_2 {
    public E0_2 a;
    public boolean b;
}
