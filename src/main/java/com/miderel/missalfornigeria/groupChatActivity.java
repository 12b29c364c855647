/*
 * Runs a group chat screen backed by the Firebase Realtime Database and Storage. onCreate checks
 * connectivity, takes the topic from the intent, builds a storage reference for the default
 * bucket, and subscribes a ChatUpdateListener to the newest messages of that topic. Send, attach
 * and pull-to-refresh are handled by ChatClickListener and ChatUpdateListener; these receive this
 * activity and can reach its public fields, such as messages, pageCount and adapter. Picked images
 * return through onActivityResult and are uploaded under a freshly pushed database key. onStart
 * marks the signed-in user online or redirects to login, and back must be pressed twice to leave
 * for the missal.
 */
package com.miderel.missalfornigeria;

import app.handlers.MessageAdapter;
import app.handlers.ChatClickListener;
import app.handlers.ChatUpdateListener;
import app.handlers.DelayedLoadTask;
import app.handlers.TaskCompleteListener;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.core.AddEventRegistrationTask;
import com.google.firebase.database.core.ChildEventRegistration;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.ZombieEventManager;
import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.StorageTaskRunner;
import com.google.firebase.storage.StorageTaskScheduler;
import com.google.firebase.storage.UploadTask;
import com.google.firebase.storage.internal.Util;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class groupChatActivity extends AppCompatActivity {

    public ImageButton attachButton;
    public ImageButton sendButton;
    public EditText messageInput;
    public RecyclerView messageList;
    public TextView usernameView;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayoutManager layoutManager;
    public MessageAdapter adapter;
    public StorageReference storageRef;
    /**
     * The adapter is given this same list instance in onCreate, so whatever is added here is what
     * the RecyclerView's adapter reads.
     */
    public final ArrayList messages = new ArrayList<>();
    private static final int TOTAL_ITEM_TO_LOAD = 10;
    /**
     * Multiplied by TOTAL_ITEM_TO_LOAD to size the message query. It starts at 1, so the first
     * load asks for the last 10 messages; a page count of 3 would ask for 30.
     */
    public int pageCount = 1;
    public int selectedPosition = 0;
    public String draftMessage = "";
    public String lastSenderName = "";
    public String userId;
    /**
     * Static, so the topic set by the most recent onCreate is shared by every instance of this
     * class.
     */
    public static String chatTopic;
    public ProgressDialog progressDialog;
    public DatabaseReference usersRef;
    public DatabaseReference rootRef;

    // for press back twice
    public boolean backPressedOnce = false;
    /**
     * Created once per activity and posted again on each first back press.
     */
    public final DelayedLoadTask resetBackPressTask = new DelayedLoadTask(this, 1);


    @Override
    public final void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled. Cancelled results and other request codes
        // are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri imageUri		     =		data.getData();
            // push() generates a new unique child key under the topic. The same key names the
            // uploaded file, as in key.jpg under groupmessage_images, and is passed to
            // TaskCompleteListener together with the storage reference.
            String key = rootRef.child(chatTopic).push().getKey();
            StorageReference sendStorageRef    =		storageRef.child("groupmessage_images").child(key+".jpg");
            // A null image URI stops here with IllegalArgumentException, before any upload task is
            // created.
            Preconditions.checkArgument(imageUri != null, "uri cannot be null");

            StorageTask uploadTask	= new UploadTask(sendStorageRef, imageUri);

            // The upload is handed to the upload executor only if its state can move to queued.
            // The completion listener below is added in either case, with a null executor.
            if(uploadTask.tryChangeState(StorageTask.INTERNAL_STATE_QUEUED)) {
                StorageTaskRunner scheduledUpload = new StorageTaskRunner(uploadTask);
                StorageTaskScheduler.UPLOAD_QUEUE_EXECUTOR.execute(scheduledUpload);
            }

            uploadTask.completeListenerManager.addListener(new TaskCompleteListener(this,sendStorageRef,key), null);

        }
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_chat);



        //check for connection
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and the check below treats
        // that the same as a network that is not connected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // finish() does not return, so onCreate returns itself after the redirect.
        if (networkInfo == null || !networkInfo.isConnected()) {
            Toast.makeText(getApplicationContext(), "No Internet connection", Toast.LENGTH_LONG).show();
            startActivity(new Intent(getApplicationContext(), mainActivity.class));
            finish();
            return;
        }


        //get chat topic or set to default
        chatTopic = "groupchats";
        // An intent without a topic extra keeps the default groupchats node.
        if(getIntent().hasExtra("topic")){
            chatTopic = getIntent().getStringExtra("topic");
        }
        Toast.makeText(getApplicationContext(),"Forum: "+chatTopic,Toast.LENGTH_LONG).show();





        attachButton = findViewById(R.id.btnAttach);
        sendButton = findViewById(R.id.btnSend);
        messageInput = findViewById(R.id.etMessage);

        usersRef = FirebaseDatabase.getInstance().getReference().child("users");


        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);

        View parentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.back_button, null);

        actionBar.setCustomView(parentView);

        usernameView = parentView.findViewById(R.id.leftBack);
        TextView groupView = parentView.findViewById(R.id.rightBack);
        // Falls back to GUEST when no username has been saved.
        usernameView.setText(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("USERNAME","GUEST"));


        rootRef = FirebaseDatabase.getInstance().getReference();

        // resolve the storage bucket of the default Firebase app
        FirebaseApp app = FirebaseApp.getInstance();
        app.checkNotDeleted();
        FirebaseOptions options = app.getOptions();
        String bucket = options.getStorageBucket();
        FirebaseStorage storage;
        if (bucket == null) {
            storage = FirebaseStorage.getInstance(app, null);
        } else {
            try {
                app.checkNotDeleted();
                storage = FirebaseStorage.getInstance(app, Util.normalize(app, "gs://" + options.getStorageBucket()));
            } catch (UnsupportedEncodingException ex) {
                Log.e("FirebaseStorage", "Unable to parse bucket:".concat(bucket), ex);
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            }
        }
        String bucketName = storage.bucketName;
        if (TextUtils.isEmpty(bucketName)) {
            throw new IllegalStateException("FirebaseApp was not initialized with a bucket name.");
        }
        Uri bucketUri = new Uri.Builder().scheme("gs").authority(bucketName).path("/").build();
        Preconditions.checkNotNull(bucketUri, "uri must not be null");
        // The authority comparison ignores case. Because bucketUri was built from bucketName a
        // line earlier, it always matches here.
        Preconditions.checkArgument(TextUtils.isEmpty(bucketName) || bucketUri.getAuthority().equalsIgnoreCase(bucketName),
                "The supplied bucketname does not match the storage bucket of the current instance.");
        storageRef = new StorageReference(bucketUri, storage);

        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

        try {
            // getCurrentUser() is null when nobody is signed in. The resulting exception is
            // swallowed and userId stays null, and onStart then sends the user to login.
            userId = firebaseAuth.getCurrentUser().getUid();
        } catch (Exception ex) {}


        MessageAdapter messageAdapter = new MessageAdapter();
        messageAdapter.messages = messages;
        adapter = messageAdapter;
        messageList = findViewById(R.id.recyclerViewChat);
        refreshLayout = findViewById(R.id.message_swipe_layout);
        layoutManager = new LinearLayoutManager(this);

        messageList.setLayoutManager(layoutManager);
        messageList.setAdapter(adapter);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading content....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        try{progressDialog.show();
        }catch (Exception ex){}


        // listen to the latest messages of the topic
        try {
            Query chatQuery = rootRef.child(chatTopic);
            // The limit is 10 × pageCount, which is 10 on this first load. A non-positive product
            // is rejected.
            int limit = TOTAL_ITEM_TO_LOAD * pageCount;
            if (limit <= 0) {
                throw new IllegalArgumentException("Limit must be a positive integer!");
            }
            QueryParams queryParams = chatQuery.params;
            // A fresh child reference carries no limit, so this check passes for the query built
            // just above.
            if (queryParams.hasLimit()) {
                throw new IllegalArgumentException("Can't call limitToLast on query with previously set limit!");
            }
            // Setting a limit with ViewFrom.RIGHT selects the last limit children, the same effect
            // as limitToLast. It is done on a copy, so the base query's params stay unchanged.
            QueryParams limitedParams = queryParams.copy();
            limitedParams.limit = limit;
            limitedParams.viewFrom = QueryParams.ViewFrom.RIGHT;
            Repo repo = chatQuery.repo;
            Path path = chatQuery.path;
            Query limitedQuery = new Query(repo, path, limitedParams);
            ChatUpdateListener messageListener = new ChatUpdateListener(this);
            QuerySpec querySpec = new QuerySpec(path, limitedParams);
            ChildEventRegistration registration = new ChildEventRegistration(repo, messageListener, querySpec);
            ZombieEventManager eventManager = ZombieEventManager.getInstance();
            // The registration is recorded under its own query spec. Because this limited spec is
            // not the default one, it is also listed under the default query at the same path, all
            // inside the manager's lock.
            synchronized (eventManager.globalEventRegistrations) {
                List registrations = eventManager.globalEventRegistrations.get(registration);
                if (registrations == null) {
                    registrations = new ArrayList<>();
                    eventManager.globalEventRegistrations.put(registration, registrations);
                }
                registrations.add(registration);
                if (!registration.getQuerySpec().isDefault()) {
                    ChildEventRegistration defaultRegistration = registration.clone(QuerySpec.defaultQueryAtPath(registration.getQuerySpec().getPath()));
                    List defaultRegistrations = eventManager.globalEventRegistrations.get(defaultRegistration);
                    if (defaultRegistrations == null) {
                        defaultRegistrations = new ArrayList<>();
                        eventManager.globalEventRegistrations.put(defaultRegistration, defaultRegistrations);
                    }
                    defaultRegistrations.add(registration);
                }
                // Marks the registration as user-initiated and attaches the event manager as its
                // listener. The asserts require that it is not zombied and has no listener yet.
                registration.isUserInitiated = true;
                Utilities.hardAssert(!registration.zombied.get());
                Utilities.hardAssert(registration.eventRegistrationListener == null);
                registration.eventRegistrationListener = eventManager;
            }
            // The listener is attached on the repo's run loop. Any exception while building it is
            // only logged, which leaves the screen without live messages.
            repo.scheduleNow(new AddEventRegistrationTask(limitedQuery, registration));
        }catch (Exception ex){
            Log.d("ERRORRR", "onCreate: "+ex.toString());
           }
        try{
           // The dialog is dismissed right after the listener is scheduled, without waiting for
           // the first messages to arrive.
           if (progressDialog.isShowing()){

               progressDialog.dismiss();

           }

        }catch (Exception e){
            e.printStackTrace();}

        // Send is wired with mode 0 and attach with mode 1. Pull-to-refresh gets its own
        // ChatUpdateListener, separate from the one that receives query events.
        sendButton.setOnClickListener(new ChatClickListener(this,0));
        attachButton.setOnClickListener(new ChatClickListener(this,1));
        refreshLayout.setOnRefreshListener(new ChatUpdateListener(this));


    }



    //online tracking
    @Override
    public final void onStart() {
        super.onStart();
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if(currentUser == null){

            startActivity(new Intent(this,loginActivity.class));
            finish();
        }else {
            String user_id = currentUser.getUid();

            // Writes the string "true", not a boolean, under users/<uid>/online.
            usersRef.child(user_id).child("online").setValue("true");
        }
    }


    @Override
    public final void onBackPressed() {
        // A second press before resetBackPressTask runs, 2000 ms after the first, goes to the
        // missal.
        if (backPressedOnce) {
            startActivity(new Intent(this, mainActivity.class));
            finish();
            return;
        }

        backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to go to missal", Toast.LENGTH_SHORT).show();
        //init handler to reset back state
        new Handler().postDelayed(resetBackPressTask, 2000);
    }
}
