package h2;

/** Plain stand-in for the User Messaging Platform's consent-form WebView holder: y is its handler, z the "loaded" flag. */
public class n_2 {
    public c_2 y;
    public boolean z;
}
