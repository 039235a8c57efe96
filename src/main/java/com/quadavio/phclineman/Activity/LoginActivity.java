/*
 * Signs the line man in. onCreate wires the password toggle and the login button, and the button
 * calls login only when both fields are non-empty. login shows a progress dialog and queues a
 * Volley POST; each listener dismisses the dialog before anything else. A reply whose status is
 * "success", in any letter case, becomes a LineManModel that is saved before MainActivity replaces
 * this screen. Any other parsable reply shows the server's message, an unparsable or incomplete
 * reply shows a fixed note, and a failed request shows a network note.
 */
package com.quadavio.phclineman.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.appcompat.app.AppCompatActivity;

import com.abhaysapp.awesomeprogressdialog.AwesomeProgressDialog;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;
import com.quadavio.phclineman.Models.LineManModel;
import com.quadavio.phclineman.R;
import com.quadavio.phclineman.Utilitis.Const;
import com.quadavio.phclineman.Utilitis.SharedPreferencesHelper;
import com.quadavio.phclineman.databinding.ActivityLoginBinding;

import io.paperdb.Paper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher. Posts phone and password to LOGIN; on success the line man is saved for the
 * other screens (SharedPreferencesHelper, and his id under the Paper key "login") and the
 * dashboard opens.
 */
public class LoginActivity extends AppCompatActivity {
    ActivityLoginBinding binding;
    AwesomeProgressDialog progressDialog;
    RequestQueue requestQueue;
    SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Each toggle click flips this flag, so an odd number of clicks shows the password and an even
     * number masks it again.
     */
    boolean passwordShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Paper must be initialised here, before a successful reply writes the "login" key in
        // login.
        Paper.init(getApplicationContext());
        sharedPreferencesHelper = new SharedPreferencesHelper(getApplicationContext());

        progressDialog = new AwesomeProgressDialog(this);
        progressDialog.addTitle("Loading...");
        progressDialog.setStyle("STYLE_LOADING_SANDCLOCK");
        // The user can't close the dialog, so it stays until one of the two response listeners
        // dismisses it.
        progressDialog.isCancelable(false);
        requestQueue = Volley.newRequestQueue(this);

        binding.passwordToggleBtn.setOnClickListener(v -> {
            passwordShown = !passwordShown;
            if (passwordShown) {
                binding.userPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.passwordToggleBtn.setImageResource(R.drawable.hide);
            } else {
                binding.userPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.passwordToggleBtn.setImageResource(R.drawable.view);
            }
            // Puts the cursor after the last character once the transformation has changed.
            binding.userPasswordEt.setSelection(binding.userPasswordEt.getText().length());
        });

        binding.loginBtn.setOnClickListener(v -> {
            String phone = binding.userPhoneEt.getText().toString();
            String password = binding.userPasswordEt.getText().toString();

            // The phone is checked first, so when both fields are empty only the phone field shows
            // an error. No request is sent unless both are filled.
            if (phone.isEmpty()) {
                binding.userPhoneEt.setError("Enter your phone");
            } else if (password.isEmpty()) {
                binding.userPasswordEt.setError("Enter your password");
            } else {
                login(phone, password);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue was made for this activity, so its dispatchers are stopped when the activity
        // is destroyed.
        requestQueue.stop();
    }

    private void login(String phone, String password) {
        progressDialog.showDialog();

        StringRequest request = new StringRequest(Request.Method.POST, Const.LOGIN, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before parsing, so the dialog closes whatever the reply holds.
                progressDialog.dismissDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString with an empty fallback means a reply without a status counts as a
                    // refusal and does not throw.
                    if ("success".equalsIgnoreCase(jsonObject.optString("status", ""))) {
                        // getString throws JSONException when id, name, phone or role is missing.
                        // The catch below then shows its note, and nothing is saved and no screen
                        // opens.
                        LineManModel user = new LineManModel(jsonObject.getString("id"),
                                jsonObject.getString("name"), jsonObject.getString("phone"),
                                jsonObject.getString("role"));
                        sharedPreferencesHelper.saveUser(user);
                        // Both stores are written before MainActivity starts, because MainActivity
                        // reads the user back from SharedPreferencesHelper in its onCreate.
                        Paper.book().write("login", user.getId());

                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        // Finishing takes the login screen off the back stack, so Back from the
                        // dashboard does not return here.
                        finish();
                    } else {
                        // Shows "Login failed" when the refusal carries no message.
                        Snackbar.make(findViewById(android.R.id.content),
                                jsonObject.optString("message", "Login failed"), Snackbar.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Snackbar.make(findViewById(android.R.id.content),
                            "Unexpected server response", Snackbar.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismissDialog();
                Snackbar.make(findViewById(android.R.id.content), "Internet Problem", Snackbar.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Holds the two field values captured when the button was pressed; Volley
                // form-encodes this map as the POST body.
                Map<String, String> params = new HashMap<>();
                params.put("phone", phone);
                params.put("password", password);
                return params;
            }
        };

        requestQueue.add(request);
    }
}
