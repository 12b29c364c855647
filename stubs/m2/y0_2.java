package m2;

import java.util.ArrayList;
import java.util.List;

/** Plain stand-in for Google Analytics for Firebase's trigger registration service: only the state the app touches. */
public class y0_2 {
    public Object x;
    public boolean F;
    public int G;
    public E0_2 H;
    public boolean J;

    public void k() {
    }

    public void M() {
    }

    public J_2 j() {
        return null;
    }

    public C0_2 g() {
        return null;
    }

    public List<i1> H() {
        return new ArrayList<>();
    }
}
