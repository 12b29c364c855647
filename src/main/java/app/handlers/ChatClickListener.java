/*
 * Handles taps on the group chat screen. Mode 0 posts the typed text as a new message under
 * groupChatActivity.chatTopic, and any other mode opens a system chooser for an image. The text
 * path writes one map through rootRef.updateChildren and passes completion to ResultCallback2 with
 * kind 0, which clears messageInput on success.
 */
package app.handlers;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.database.ServerValue;
import com.miderel.missalfornigeria.groupChatActivity;

import java.util.HashMap;
import java.util.Map;

public final class ChatClickListener implements View.OnClickListener {

    public final groupChatActivity activity;
    public final int mode;

    public ChatClickListener(groupChatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                String message = activity.messageInput.getText().toString();

                if(!TextUtils.isEmpty(message)){
                    // push() makes a fresh key on the client, so the message path is known before
                    // anything is written.
                    String pushKey = activity.rootRef.child(groupChatActivity.chatTopic).push().getKey();
                    Map messageMap = new HashMap();

                    messageMap.put("message", message);
                    messageMap.put("seen", false);
                    messageMap.put("type", "text");
                    // ServerValue.TIMESTAMP is a placeholder that the database replaces with its
                    // own server time on write.
                    messageMap.put("time", ServerValue.TIMESTAMP);

                    // Falls back to GUEST when no USERNAME is saved in the default preferences.
                    messageMap.put("from", PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext())
                            .getString("USERNAME", "GUEST"));

                    Map messageUserMap = new HashMap();
                    // The key is a slash path relative to rootRef, so updateChildren writes the
                    // map at chatTopic/pushKey.
                    messageUserMap.put(groupChatActivity.chatTopic + "/" + pushKey, messageMap);

                    activity.rootRef.updateChildren(messageUserMap, new ResultCallback2(this ,0));

                } else {
                    Toast.makeText(activity, "Message is empty", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                Intent galleryIntent = new Intent();
                galleryIntent.setType("image/*");
                galleryIntent.setAction(Intent.ACTION_GET_CONTENT);

                Intent intent = Intent.createChooser(galleryIntent, "Select Image");
                // The picked image comes back to activity through onActivityResult with request
                // code 1.
                activity.startActivityForResult(intent, 1);

                break;
        }
    }
}
