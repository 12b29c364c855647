/*
 * Registration screen: onCreate binds the three text fields, creates a progress dialog and gets
 * FirebaseAuth. buttonIsClicked then reads the fields, rejects an empty one with a toast, shows
 * the dialog and asks FirebaseAuth to create the account. TaskCompleteListener handles the outcome
 * and is given this activity together with the entered name and email.
 */
package com.miderel.missalfornigeria;

import app.handlers.TaskCompleteListener;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class registerActivity extends AppCompatActivity {

    public TextInputLayout nameLayout;
    public TextInputLayout emailLayout;
    public TextInputLayout passwordLayout;
    public ProgressDialog progressDialog;
    public FirebaseAuth firebaseAuth;
    public DatabaseReference usersRef;

    /**
     * Needs onCreate to have run, since it reads the bound layouts, the dialog and firebaseAuth.
     */
    public void buttonIsClicked(View view) {
        // Because values are trimmed, a field of only spaces counts as empty, and spaces around
        // the password are dropped before it is sent.
        String name = nameLayout.getEditText().getText().toString().trim();
        String email = emailLayout.getEditText().getText().toString().trim();
        String password = passwordLayout.getEditText().getText().toString().trim();

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, "Please Fill all blocks", Toast.LENGTH_SHORT).show();
            return;
        }

        progressDialog.setTitle("Registering User");
        progressDialog.setMessage("Please wait while we create your account..");
        // Not cancelable, so the user cannot dismiss it with back or an outside tap while the
        // request runs.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // On success the listener stores the name and email, writes the profile under
        // users/<uid>, then opens the login screen.
        firebaseAuth.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(this, new TaskCompleteListener(this, name, email));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        nameLayout = findViewById(R.id.editTextName);
        emailLayout = findViewById(R.id.editTextEmail);
        passwordLayout = findViewById(R.id.editTextPassword);
        progressDialog = new ProgressDialog(this);
        firebaseAuth = FirebaseAuth.getInstance();

        usersRef = FirebaseDatabase.getInstance().getReference().child("users");
    }
}
