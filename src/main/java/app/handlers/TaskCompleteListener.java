package app.handlers;

import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.miderel.missalfornigeria.groupChatActivity;
import com.miderel.missalfornigeria.registerActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

/**
 * Task listener whose constructor sets the mode: 0 for an image upload in the group chat, 1 for
 * registration, 2 for removing a key from a tracker. The fields target, value and source hold
 * different types in each mode.
 */
public final class TaskCompleteListener implements q2.c_2 {

    public final Object target;
    public final int mode;
    public final String value;
    public final Object source;

    /**
     * Mode 0: value is the group key used in the message path.
     */
    public TaskCompleteListener(groupChatActivity activity, com.google.firebase.storage.e_2 storageReference, String groupFrom) {
        mode = 0;
        this.source = activity;
        this.target = storageReference ;
        this.value = groupFrom;
    }

    /**
     * Mode 1: value holds the user name and target holds the email.
     */
    public TaskCompleteListener(registerActivity activity, String usr_name, String email) {
        mode = 1;
        this.source = activity;
        this.value = usr_name;
        this.target = email;
    }

    /**
     * Mode 2: value is the key to remove, and source is the future that is cancelled afterwards.
     */
    public TaskCompleteListener(O1.b_2 value2, String key, ScheduledFuture<?> ves) {
        mode = 2;
        this.target = value2;
        this.value = key;
        this.source = ves;
    }

    @Override
    public final void a(q2.h_2 task) {
        switch (mode) {
            case 2:
                O1.b_2 tracker = (O1.b_2) this.target;
                ScheduledFuture<?> future = (ScheduledFuture<?>) this.source;
                // The removal is made while holding the lock on the same collection it changes.
                synchronized (tracker.a){
                    tracker.a.remove(value);
                }

                // cancel(false) lets a task that is already running finish instead of interrupting
                // it.
                future.cancel(false);
                break;

            case 1:
                registerActivity host = (registerActivity) source;

                // The name and email are stored locally only after the task succeeds.
                if(task.p()){
                    PreferenceManager.getDefaultSharedPreferences(host.getApplicationContext()).edit().putString("USERNAME", value).apply();
                    PreferenceManager.getDefaultSharedPreferences(host.getApplicationContext()).edit().putString("EMAIL", (String) target).apply();

                    String currentUserId = FirebaseAuth.getInstance()
                            .f.y.x;

                    HashMap<String, String> profileMap = new HashMap<>();
                    // A new profile starts with an empty device token, default images, and online
                    // stored as the string "true".
                    profileMap.put("device_token", "");
                    profileMap.put("name", value);
                    profileMap.put("status", "Available");
                    profileMap.put("image", "default");
                    profileMap.put("online", "true");
                    profileMap.put("thumb_image", "default");

                    host.usersRef.N(currentUserId).Q(profileMap).d(new ResultCallback(this, 1));
                } else {
                    // On failure the progress dialog is dismissed so the screen becomes usable
                    // again.
                    host.progressDialog.dismiss();

                    Toast.makeText(host.getApplicationContext(), "ERROR REGISTERING USER....", Toast.LENGTH_SHORT).show();
                }
                break;

            case 0:
                if(task.p()){
                    com.google.firebase.storage.e_2 storageReference = (com.google.firebase.storage.e_2) target;
                    q2.i urlSource = new q2.i();
                    E3.d_2 runnable = new E3.d_2(14);
                    runnable.y = storageReference;
                    runnable.z = urlSource ;
                    storageReference.getClass();

                    Uri storageUri = storageReference.x;
                    Uri rootUri = storageUri.buildUpon().path("").build();
                    S1.D_2.a("storageUri cannot be null", rootUri != null);
                    com.google.firebase.storage.b_2 storage = storageReference.y;
                    S1.D_2.a("FirebaseApp cannot be null", storage != null);

                    // The download URL cannot be requested for the bucket root itself
                    String rootPath = rootUri.getPath();
                    // Takes the last path segment of the root and of the reference; for example,
                    // the path "/chat/x.jpg" gives "x.jpg".
                    int rootSlash = rootPath.lastIndexOf('/');
                    String rootName = rootSlash != -1 ? rootPath.substring(rootSlash + 1) : rootPath;
                    String refPath = storageUri.getPath();
                    int refSlash = refPath.lastIndexOf('/');
                    String refName = refSlash != -1 ? refPath.substring(refSlash + 1) : refPath;
                    if (rootName.equals(refName)) {
                        throw new IllegalArgumentException("getDownloadUrl() is not supported at the root of the bucket.");
                    }

                    h3.i app = storage.a;
                    app.b();
                    h4.b_2 authProvider = storage.b;
                    r3.a_2 auth = authProvider != null ? (r3.a_2) authProvider.get() : null;
                    h4.b_2 appCheckProvider = storage.c;
                    runnable.A = new w4.b_2(app.a_3, auth, appCheckProvider != null ? (p3.b_2) appCheckProvider.get() : null, 120000L);
                    a.a_2.a.execute(runnable);


                    // The lookup answers later: the message is posted once it has the download URL.
                    urlSource.a.d(urlTask -> {
                        String vreaThunyel = urlTask.l().toString();
                        Map messageMap = new HashMap();

                        messageMap.put("message", vreaThunyel);
                        messageMap.put("seen", false);
                        messageMap.put("type", "image");
                        messageMap.put("time", I3.j_2.a);

                        messageMap.put("from", ((groupChatActivity) source).userId);

                        Map messageUserMap = new HashMap();
                        // The image message is stored under the open forum, with value as its key.
                        messageUserMap.put(groupChatActivity.chatTopic + "/" + value, messageMap);

                        ((groupChatActivity) source).rootRef.R(messageUserMap, new ResultCallback2(this, 1));
                    });
                }
        }
    }

}
