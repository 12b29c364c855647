/*
 * Task completion listener whose klass picks the reaction. Case 0 finishes a login: it dismisses
 * the progress dialog and, on success, writes an empty device_token and online "true" under the
 * current user's id. Case 1 finishes registration by moving to the login screen. Case 2 releases a
 * CountDownLatch, and any other value resumes an h5.e_2 continuation with the task's outcome.
 */
package app.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.miderel.missalfornigeria.loginActivity;
import com.miderel.missalfornigeria.registerActivity;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public final class ResultCallback implements OnCompleteListener {
    public final int klass;
    public final Object ref;

    public ResultCallback(Object ref, int klass) {
        this.klass = klass;
        this.ref = ref;
    }

    @Override
    public final void onComplete(Task task) {

        switch (klass){
            case 0:

                loginActivity activity =(loginActivity) ref;
                activity.progressDialog.dismiss();
                if (task.isSuccessful()) {
                    String currentUserId = activity.firebaseAuth.getCurrentUser().getUid();
                    HashMap userMap = new HashMap();
                    userMap.put("device_token", "");
                    userMap.put("online", "true");

                    // getCurrentUser() is read only after a successful sign-in. The write's own
                    // completion goes to a ResultCallback2 built with this callback and 2.
                    activity.usersRef.child(currentUserId).updateChildren(userMap, new ResultCallback2(this, 2));

                } else {
                    Toast.makeText(activity, "Wrong Credentials", Toast.LENGTH_SHORT).show();
                }
            break;
            case 1:

                if (task.isSuccessful()) {
                    ((registerActivity)((TaskCompleteListener)ref).source).progressDialog.dismiss();
                    Toast.makeText(((registerActivity)((TaskCompleteListener)ref).source).getApplicationContext(), "New User is created", Toast.LENGTH_SHORT).show();
                    Intent selectorIntent = new Intent(((registerActivity)((TaskCompleteListener)ref).source), loginActivity.class);
                    // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back
                    // on the login screen does not return to registration.
                    selectorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ((registerActivity)((TaskCompleteListener)ref).source).startActivity(selectorIntent);
                    ((registerActivity)((TaskCompleteListener)ref).source).finish();
                } else {
                    Toast.makeText(((registerActivity)((TaskCompleteListener)ref).source), "YOUR NAME IS NOT REGISTERED... MAKE NEW ACCOUNT-- ", Toast.LENGTH_SHORT).show();
                }
            break;
            // ref must be a CountDownLatch here. Each completion counts it down once, whether the
            // task succeeded or failed.
            case 2:
                ((CountDownLatch)ref).countDown();
                break;
            default:

                // A cancelled task with no exception ends with k(null) and returns without
                // calling h. Otherwise h gets either the task result or the exception wrapped by
                // r5.b_2.c.
                Exception e = task.getException();
                h5.e_2 continuation = (h5.e_2) ref;
                Object result;
                if (e == null) {
                    if (task.isCanceled()) {
                        continuation.k(null);
                        return;
                    }
                    result = task.getResult();
                } else {
                    result = r5.b_2.c(e);
                }

                continuation.h(result);
                break;

        }

    }
}
