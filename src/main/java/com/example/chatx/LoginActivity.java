/*
 * Email and password sign-in screen: empty fields are rejected locally, otherwise Firebase Auth
 * checks the credentials and success moves on to MainActivity.
 */
package com.example.chatx;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

public class LoginActivity extends AppCompatActivity {
    private static final String TAG = "LoginActivity";
    private EditText etEmail, etPassword;
    private Button btnLogin;
    private FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        etEmail = findViewById(R.id.etEmail);
        etPassword = findViewById(R.id.etPassword);
        btnLogin = findViewById(R.id.btnLogin);
        mAuth = FirebaseAuth.getInstance();

        btnLogin.setOnClickListener(v -> loginUser());
    }

    private void loginUser() {
        String email = etEmail.getText().toString().trim();
        // Both values are trimmed, so leading or trailing spaces typed in the password are dropped
        // before sign-in.
        String password = etPassword.getText().toString().trim();

        // Checks run in order, so with both fields empty only the email error is shown.
        if (email.isEmpty()) {
            etEmail.setError("Enter your email");
            return;
        }
        if (password.isEmpty()) {
            etPassword.setError("Enter your password");
            return;
        }

        // Registering the listener with this activity removes it when the activity stops, so a
        // result arriving afterwards touches no views.
        mAuth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        Log.d(TAG, "Login successful: " + email);
                        startActivity(new Intent(this, MainActivity.class));
                        // Finishing takes the login screen off the back stack, so Back from
                        // MainActivity does not return here.
                        finish();
                    } else {
                        Log.e(TAG, "Login failed: " + task.getException().getMessage());
                        Toast.makeText(this, "Login failed: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
