package E3;

import android.net.Uri;

import java.io.File;

/**
 * Stand-in for Firebase Storage's get-download-URL task (kind 14): y = the reference, z = the
 * source whose task gets the URL, A = the sender. The local replacement's URL names the stored copy.
 */
public final class d_2 implements Runnable {
    public com.google.firebase.storage.e_2 y;
    public q2.i z;
    public w4.b_2 A;

    public d_2(int kind) {
    }

    @Override
    public void run() {
        File file = y.file();
        if (file.exists()) {
            z.b(Uri.fromFile(file));
        } else {
            z.a(new Exception("Object does not exist at location."));
        }
    }
}
