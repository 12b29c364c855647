package q3;

import com.google.firebase.auth.FirebaseAuth;

/** Stand-in for FirebaseAuth's sign-in callback: a = the user is signed in. */
public final class r_2 {
    public final FirebaseAuth auth;

    public r_2(FirebaseAuth auth) {
        this.auth = auth;
    }

    public final void a(r3.s_2 user) {
        auth.f = user;
    }
}
