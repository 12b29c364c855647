package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/** Plain stand-in for Firebase measurement's event sink: f() only records each event in events. */
public class k0_2 {
    public final List<v0_2> events = new ArrayList<>();

    public void f(v0_2 event) {
        events.add(event);
    }
}
