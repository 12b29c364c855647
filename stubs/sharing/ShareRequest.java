package sharing;

/** Plain stand-in for a pending request run from a dialog button; execute() does nothing. */
public class ShareRequest {
    public void execute() {
    }
}
