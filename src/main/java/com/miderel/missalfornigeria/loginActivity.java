/*
 * Signs a user in to Firebase Auth with an email and password taken from two text fields. On first
 * use it also shows a terms dialog that cannot be cancelled or dismissed by an outside tap.
 * buttonIsClicked serves both the login and create-account buttons. Login builds an email sign-in
 * request directly, runs it through the auth API client, and reports the outcome to
 * ResultCallback, which is passed this activity.
 */
package com.miderel.missalfornigeria;

import app.handlers.ActionDialogListener;
import app.handlers.ActionClickListener;
import app.handlers.ResultCallback;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.AuthApiClient;
import com.google.android.gms.internal.firebase_auth_api.AuthApiRequest;
import com.google.android.gms.internal.firebase_auth_api.SignInWithEmailRequest;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.SignInCallback;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class loginActivity extends AppCompatActivity {

    //editText for logging in
    public TextInputLayout emailLayout;
    public TextInputLayout passwordLayout;
    public ProgressDialog progressDialog;
    public FirebaseAuth firebaseAuth;
    public DatabaseReference usersRef;

    /**
     * Dispatches on the clicked view's id; any id other than the two buttons does nothing.
     */
    public void buttonIsClicked(View view) {

        switch (view.getId()) {

            case R.id.loginButton:

                //get value from editText
                String email = emailLayout.getEditText().getText().toString().trim();
                // Both fields are trimmed, so input made only of spaces counts as empty and is
                // rejected before any network call.
                String password = passwordLayout.getEditText().getText().toString().trim();

                //check email and password is not empty
                if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
                    Toast.makeText(this, "Please Fill all blocks", Toast.LENGTH_SHORT).show();
                    return;
                }

                //loading dialog
                progressDialog.setTitle("Logging in");
                progressDialog.setMessage("Please wait while we are checking the credentials..");
                // Not cancelable, so the user cannot close it with back or an outside tap while
                // sign-in is running.
                progressDialog.setCancelable(false);
                progressDialog.setProgress(0);
                progressDialog.show();

                //begin login
                Preconditions.checkNotEmpty(email);
                Preconditions.checkNotEmpty(password);
                // The tenant id is passed to the request as is, including when it is null.
                String tenantId = firebaseAuth.getTenantId();
                // The request carries a SignInCallback bound to firebaseAuth. ResultCallback is
                // registered separately on the returned task, with this activity as the listener's
                // scope.
                SignInCallback authCallback = new SignInCallback(firebaseAuth);
                AuthApiClient apiClient = firebaseAuth.apiClient;
                FirebaseApp app = firebaseAuth.getApp();
                AuthApiRequest signInRequest = new SignInWithEmailRequest(email, password, tenantId);
                signInRequest.forApp(app);
                signInRequest.callback = authCallback;
                apiClient.execute(signInRequest)
                        .addOnCompleteListener(this, new ResultCallback(this,0));
                break;

            case R.id.createAccountButton:
                // Opens registration without finishing this screen, so back returns to login.
                startActivity(new Intent(this, registerActivity.class));
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        emailLayout = findViewById(R.id.editTextEmail);
        passwordLayout = findViewById(R.id.editTextPassword);
        progressDialog = new ProgressDialog(this);
        firebaseAuth = FirebaseAuth.getInstance();


         usersRef = FirebaseDatabase.getInstance().getReference().child("users");


        // The terms dialog appears while firstChatTimers is unset or true. The flag is not changed
        // here.
        if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("firstChatTimers",true)){


            AlertDialog alert = new AlertDialog.Builder(loginActivity.this).create();
            alert.setTitle("Terms And Conditions");
            alert.setCancelable(false);
            alert.setCanceledOnTouchOutside(false);

            alert.setMessage("Every chat here is visible to the entire users of Catholic Missal Offline. The section is not intended for personal chat.\n");
            // Agree and disagree use different handlers: ActionDialogListener receives the dialog
            // itself with mode 0, and ActionClickListener receives mode 3.
            ActionDialogListener agreeListener = new ActionDialogListener(this,alert,0);
            alert.setButton(DialogInterface.BUTTON_POSITIVE, "I Agree", agreeListener);
            ActionClickListener disagreeListener = new ActionClickListener(this,3);
            alert.setButton(DialogInterface.BUTTON_NEGATIVE, "I do not Agree", disagreeListener);

            // Show the alert dialog
            alert.show();
        }



}
}
