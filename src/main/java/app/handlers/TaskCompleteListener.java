/*
 * Completion handler whose mode is fixed by the constructor used. Mode 0 follows an image upload
 * for the chat. On success it asks Firebase Storage for the file's download URL, then posts an
 * image message and passes that write to ResultCallback2 with kind 1. Mode 1 follows account
 * registration. It saves the name and email to preferences, then writes a profile under usersRef
 * and passes that write to ResultCallback with kind 1. Mode 2 drops a key from a tracker map and
 * cancels a scheduled future.
 */
package app.handlers;

import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.database.ServerValue;
import com.google.firebase.inject.Provider;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.GetDownloadUrlTask;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTaskScheduler;
import com.google.firebase.storage.internal.ExponentialBackoffSender;
import com.miderel.missalfornigeria.groupChatActivity;
import com.miderel.missalfornigeria.registerActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

public final class TaskCompleteListener implements OnCompleteListener {

    /**
     * The meaning of target, value and source depends on mode, as each constructor assigns them.
     */
    public final Object target;
    public final int mode;
    public final String value;
    public final Object source;

    /**
     * Mode 0: value becomes the chat key that the image message is written under.
     */
    public TaskCompleteListener(groupChatActivity activity, StorageReference storageReference, String groupFrom) {
        mode = 0;
        this.source = activity;
        this.target = storageReference ;
        this.value = groupFrom;
    }

    /**
     * Mode 1: the user name goes in value and the email in target.
     */
    public TaskCompleteListener(registerActivity activity, String usr_name, String email) {
        mode = 1;
        this.source = activity;
        this.value = usr_name;
        this.target = email;
    }

    /**
     * Mode 2 does its cleanup whether or not the task succeeded, because onComplete never checks
     * the outcome for it.
     */
    public TaskCompleteListener(O1.b_2 value2, String key, ScheduledFuture<?> ves) {
        mode = 2;
        this.target = value2;
        this.value = key;
        this.source = ves;
    }

    @Override
    public final void onComplete(Task task) {
        switch (mode) {
            case 2:
                O1.b_2 tracker = (O1.b_2) this.target;
                ScheduledFuture<?> future = (ScheduledFuture<?>) this.source;
                // The removal holds the lock of tracker.a, so it stays in step with any code that
                // synchronizes on the same map.
                synchronized (tracker.a){
                    tracker.a.remove(value);
                }

                // Passing false lets a run that has already started finish, rather than
                // interrupting it.
                future.cancel(false);
                break;

            case 1:
                registerActivity host = (registerActivity) source;

                if(task.isSuccessful()){
                    // USERNAME saved here is later read as the sender of text messages in
                    // ChatClickListener.
                    PreferenceManager.getDefaultSharedPreferences(host.getApplicationContext()).edit().putString("USERNAME", value).apply();
                    PreferenceManager.getDefaultSharedPreferences(host.getApplicationContext()).edit().putString("EMAIL", (String) target).apply();

                    String currentUserId = FirebaseAuth.getInstance()
                            .getCurrentUser().getUid();

                    HashMap<String, String> profileMap = new HashMap<>();
                    profileMap.put("device_token", "");
                    profileMap.put("name", value);
                    profileMap.put("status", "Available");
                    profileMap.put("image", "default");
                    profileMap.put("online", "true");
                    profileMap.put("thumb_image", "default");

                    // The profile is stored under the signed-in user's uid, and ResultCallback
                    // with kind 1 handles the outcome of that write.
                    host.usersRef.child(currentUserId).setValue(profileMap).addOnCompleteListener(new ResultCallback(this, 1));
                } else {
                    // On failure the progress dialog is dismissed before the error toast, so the
                    // screen can be used again.
                    host.progressDialog.dismiss();

                    Toast.makeText(host.getApplicationContext(), "ERROR REGISTERING USER....", Toast.LENGTH_SHORT).show();
                }
                break;

            case 0:
                // When the upload fails, nothing happens and no message is posted.
                if(task.isSuccessful()){
                    StorageReference storageReference = (StorageReference) target;
                    TaskCompletionSource urlSource = new TaskCompletionSource();
                    // The URL request is built by hand. The task gets the reference and a
                    // completion source that will carry the resulting URL.
                    GetDownloadUrlTask runnable = new GetDownloadUrlTask();
                    runnable.storageRef = storageReference;
                    runnable.pendingResult = urlSource ;
                    // getClass() throws NullPointerException at once if target is null.
                    storageReference.getClass();

                    Uri storageUri = storageReference.getStorageUri();
                    // Clearing the path gives the bucket root, which is used below to reject a
                    // reference that points at the root.
                    Uri rootUri = storageUri.buildUpon().path("").build();
                    Preconditions.checkArgument(rootUri != null, "storageUri cannot be null");
                    FirebaseStorage storage = storageReference.getStorage();
                    Preconditions.checkArgument(storage != null, "FirebaseApp cannot be null");

                    // The download URL cannot be requested for the bucket root itself
                    String rootPath = rootUri.getPath();
                    // Takes the text after the last slash. For example, /chat/x.jpg gives x.jpg,
                    // and a path with no slash is used whole.
                    int rootSlash = rootPath.lastIndexOf('/');
                    String rootName = rootSlash != -1 ? rootPath.substring(rootSlash + 1) : rootPath;
                    String refPath = storageUri.getPath();
                    int refSlash = refPath.lastIndexOf('/');
                    String refName = refSlash != -1 ? refPath.substring(refSlash + 1) : refPath;
                    if (rootName.equals(refName)) {
                        throw new IllegalArgumentException("getDownloadUrl() is not supported at the root of the bucket.");
                    }

                    FirebaseApp app = storage.getApp();
                    // Throws if the FirebaseApp has been deleted, before any request is queued.
                    app.checkNotDeleted();
                    Provider authProvider = storage.authProvider;
                    // Auth and App Check providers are optional, and a missing one passes null to
                    // the sender for that token.
                    InternalAuthProvider auth = authProvider != null ? (InternalAuthProvider) authProvider.get() : null;
                    Provider appCheckProvider = storage.appCheckProvider;
                    runnable.sender = new ExponentialBackoffSender(app.getApplicationContext(), auth, appCheckProvider != null ? (InteropAppCheckTokenProvider) appCheckProvider.get() : null, 120000L);
                    // The request runs on the storage command pool, so onComplete returns before
                    // the URL is known.
                    StorageTaskScheduler.COMMAND_POOL_EXECUTOR.execute(runnable);


                    // The lookup answers later: the message is posted once it has the download URL.
                    urlSource.getTask().addOnCompleteListener(urlTask -> {
                        // getResult() throws if the URL lookup failed, so in that case no message
                        // is written.
                        String downloadUrl = urlTask.getResult().toString();
                        Map messageMap = new HashMap();

                        messageMap.put("message", downloadUrl);
                        messageMap.put("seen", false);
                        messageMap.put("type", "image");
                        messageMap.put("time", ServerValue.TIMESTAMP);

                        // Image messages use the activity's userId as the sender, unlike text
                        // messages, which use the saved USERNAME.
                        messageMap.put("from", ((groupChatActivity) source).userId);

                        Map messageUserMap = new HashMap();
                        // The image message is stored under the open forum, with value as its key.
                        messageUserMap.put(groupChatActivity.chatTopic + "/" + value, messageMap);

                        ((groupChatActivity) source).rootRef.updateChildren(messageUserMap, new ResultCallback2(this, 1));
                    });
                }
        }
    }

}
