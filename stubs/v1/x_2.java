package v1;

/** Plain stand-in for Google Mobile Ads' internal ad listener; every event is a no-op. */
public class x_2 {
    public void e() {
    }

    public void g() {
    }

    public void k(Object error) {
    }

    public void s() {
    }

    public void F(int code) {
    }
}
