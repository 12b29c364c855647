/*
 * Routes the completion of a Realtime Database write back to the code that started it. Kinds 0 and
 * 1 toast and clear groupChatActivity.messageInput on success. Kind 2 treats ResultCallback.ref as
 * loginActivity, then either opens groupChatActivity or shows the error. Any other kind settles a
 * TaskCompletionSource, so the write can be awaited as a Task.
 */
package app.handlers;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.miderel.missalfornigeria.groupChatActivity;
import com.miderel.missalfornigeria.loginActivity;

/**
 * Completion callback in which kind decides how target is cast: 0 as ChatClickListener, 1 as
 * TaskCompleteListener, 2 as ResultCallback, and any other value as TaskCompletionSource. A
 * target of the wrong type throws ClassCastException.
 */
public final class ResultCallback2 implements DatabaseReference.CompletionListener {

    public final int kind;
    public final Object target;

    public ResultCallback2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onComplete(DatabaseError error, DatabaseReference ref) {
        switch (kind) {
            case 0:
                // A failure is only logged, so the typed text stays in the input and can be sent
                // again.
                if (error != null) {
                    Log.e("CHAT_ACTIVITY", "Cannot add message to database");
                } else {
                    ChatClickListener host = (ChatClickListener) target;
                    Toast.makeText(host.activity, "Message sent", Toast.LENGTH_SHORT).show();

                    //Once the message is sent, erase the message from edittext
                    host.activity.messageInput.setText("");

                }
                break;

            case 1:
                if (error != null) {
                    Log.e("CHAT_ACTIVITY", "Cannot add message to database");
                } else {
                    TaskCompleteListener host = (TaskCompleteListener) target;
                    // Here the activity is the listener's source field, which its
                    // groupChatActivity constructor sets.
                    Toast.makeText((groupChatActivity) host.source, "Message sent", Toast.LENGTH_SHORT).show();

                    //Once the message is sent, erase the message from edittext
                    ((groupChatActivity) host.source).messageInput.setText("");

                }
                break;

            case 2:
                ResultCallback host = (ResultCallback) target;

                if(error == null){
                    Log.e("Login : ", "Logged in Successfully");
                    Toast.makeText(((loginActivity) host.ref).getApplicationContext(),"Logged in Successfully",Toast.LENGTH_SHORT).show();
                    // The login screen is finished after the chat screen starts, so Back does not
                    // return to it.
                    Intent followersIntent = new Intent((loginActivity) host.ref, groupChatActivity.class);
                    ((loginActivity) host.ref).startActivity(followersIntent);
                    ((loginActivity) host.ref).finish();
                } else {
                    // On failure the user sees the raw error text, and the login screen stays
                    // open.
                    Toast.makeText((loginActivity) host.ref, error.toString(), Toast.LENGTH_SHORT).show();
                    Log.e("Error is : ", error.toString());

                }
                break;

            default:
                TaskCompletionSource completion = (TaskCompletionSource) target;
                if (error != null) {
                    String message = "Firebase Database error: " + error.getMessage();
                    // The error is wrapped so that the Task fails with an exception that carries
                    // the database message.
                    completion.setException(new DatabaseException(message));
                } else {
                    // A successful write has no value, so the Task completes with null.
                    completion.setResult(null);
                }
                break;
        }
    }
}
