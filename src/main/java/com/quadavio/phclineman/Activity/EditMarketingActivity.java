/*
 * Edits one marketing record. onCreate reads the record id from the intent extra "id", and
 * loadData posts it to fetch the record, fills nine form fields and keeps four more values the
 * form does not show. The save button passes the form values to updateData, which posts them with
 * the kept values and the current user's ID to the update endpoint. Once the reply carries a
 * message, it opens MarketingListActivity after 2000 ms and clears the task. Both requests share
 * one Volley queue owned by the activity and one non-cancelable progress dialog that each response
 * or error listener closes.
 */
package com.quadavio.phclineman.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.abhaysapp.awesomeprogressdialog.AwesomeProgressDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;
import com.quadavio.phclineman.Utilitis.Const;
import com.quadavio.phclineman.Utilitis.SharedPreferencesHelper;
import com.quadavio.phclineman.databinding.ActivityEditMarketingBinding;

import io.paperdb.Paper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditMarketingActivity extends AppCompatActivity {
    ActivityEditMarketingBinding binding;
    private SharedPreferencesHelper preferencesHelper;
    /**
     * loginId is read from the Paper "login" key; marketingId is the record id used in both
     * requests.
     */
    String loginId, marketingId;

    AwesomeProgressDialog progressDialog;
    RequestQueue requestQueue;

    /**
     * These stay null until loadData's reply has been parsed, so updateData depends on that reply
     * arriving first.
     */
    String expected_time, remark, referby, reference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditMarketingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preferencesHelper = new SharedPreferencesHelper(getApplicationContext());

        progressDialog = new AwesomeProgressDialog(this);
        progressDialog.addTitle("Loading...");
        progressDialog.setStyle("STYLE_LOADING_SANDCLOCK");
        progressDialog.isCancelable(false);
        // Created for this activity and stopped in onDestroy, which halts the queue's dispatchers
        // when the screen closes.
        requestQueue = Volley.newRequestQueue(this);

        loginId = Paper.book().read("login");
        // getStringExtra returns null when the intent has no "id" extra.
        marketingId = getIntent().getStringExtra("id");
        loadData();

        // Fields are read as typed with no checks, so empty inputs go out as empty strings.
        binding.addBtn.setOnClickListener(v -> {
            String name = binding.nameEt.getText().toString();
            String location = binding.locationEt.getText().toString();
            String username = binding.useNameEt.getText().toString();
            String phone = binding.phoneEt.getText().toString();
            String possibleConnectionCharge = binding.possibleConnectionChargeEt.getText().toString();
            String finalConnectionCharge = binding.finalConnectionChargeEt.getText().toString();
            String possibleCableLength = binding.possibleCableEt.getText().toString();
            String finalCableLength = binding.finalCableEt.getText().toString();
            String cableCode = binding.cableCodeEt.getText().toString();


            updateData(name,location,username,phone,possibleConnectionCharge,finalConnectionCharge,possibleCableLength,finalCableLength,cableCode);
            // Showing the dialog after queuing the request still works, because Volley posts
            // responses to the main thread, which cannot run them until this click handler
            // returns.
            progressDialog.showDialog();


        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }

    /**
     * Posts marketingId as "id" and expects a single JSON object back. Each key becomes a string
     * that defaults to "": isNull is true for a missing key or JSON null, and the empty check
     * skips "" as well, so {"name": null} and a missing name both leave name as "". getString
     * turns numbers into text, so a charge of 500 shows as "500".
     */
    private void loadData() {
        progressDialog.showDialog();
        // The fetch uses POST so the id can travel as a form parameter built in getParams.
        StringRequest request = new StringRequest(Request.Method.POST, Const.GET_MARKETING, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before parsing, so the dialog closes even when the reply is malformed.
                progressDialog.dismissDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String iD = "";
                    if (!jsonObject.isNull("id")&&!jsonObject.getString("id").isEmpty()){
                        iD = jsonObject.getString("id");
                    }

                    String name = "";
                    if (!jsonObject.isNull("name")&&!jsonObject.getString("name").isEmpty()){
                        name = jsonObject.getString("name");
                    }

                    String username = "";
                    if (!jsonObject.isNull("username")&&!jsonObject.getString("username").isEmpty()){
                        username = jsonObject.getString("username");
                    }

                    String address = "";
                    if (!jsonObject.isNull("address")&&!jsonObject.getString("address").isEmpty()){
                        address = jsonObject.getString("address");
                    }

                    String phone = "";
                    if (!jsonObject.isNull("phone")&&!jsonObject.getString("phone").isEmpty()){
                        phone = jsonObject.getString("phone");
                    }

                    String move_charge = "";
                    if (!jsonObject.isNull("move_charge")&&!jsonObject.getString("move_charge").isEmpty()){
                        move_charge = jsonObject.getString("move_charge");
                    }

                    String final_connection_charge = "";
                    if (!jsonObject.isNull("final_connection_charge")&&!jsonObject.getString("final_connection_charge").isEmpty()){
                        final_connection_charge = jsonObject.getString("final_connection_charge");
                    }

                    String cable_length = "";
                    if (!jsonObject.isNull("cable_length")&&!jsonObject.getString("cable_length").isEmpty()){
                        cable_length = jsonObject.getString("cable_length");
                    }

                    String final_cable = "";
                    if (!jsonObject.isNull("final_cable")&&!jsonObject.getString("final_cable").isEmpty()){
                        final_cable = jsonObject.getString("final_cable");
                    }
                    String cable_code = "";
                    if (!jsonObject.isNull("cable_code")&&!jsonObject.getString("cable_code").isEmpty()){
                        cable_code = jsonObject.getString("cable_code");
                    }
                    String final_length = "";
                    if (!jsonObject.isNull("final_length")&&!jsonObject.getString("final_length").isEmpty()){
                       final_length = jsonObject.getString("final_length");
                    }

                    String sender_id = "";
                    if (!jsonObject.isNull("sender_id")&&!jsonObject.getString("sender_id").isEmpty()){
                        sender_id = jsonObject.getString("sender_id");
                    }

                    // Stored in fields, not locals, because updateData posts them back.
                    expected_time = "";
                    if (!jsonObject.isNull("expected_time")&&!jsonObject.getString("expected_time").isEmpty()){
                        expected_time = jsonObject.getString("expected_time");
                    }

                    remark = "";
                    if (!jsonObject.isNull("remark")&&!jsonObject.getString("remark").isEmpty()){
                        remark = jsonObject.getString("remark");
                    }
                    referby = "";
                    if (!jsonObject.isNull("referby")&&!jsonObject.getString("referby").isEmpty()){
                        referby = jsonObject.getString("referby");
                    }
                    reference = "";
                    if (!jsonObject.isNull("reference")&&!jsonObject.getString("reference").isEmpty()){
                        reference = jsonObject.getString("reference");
                    }

                    // finalCableEt is filled from final_length, not final_cable; on save its text
                    // goes back as both final_cable and final_length.
                    binding.nameEt.setText(""+name);
                    binding.locationEt.setText(""+address);
                    binding.useNameEt.setText(""+username);
                    binding.phoneEt.setText(""+phone);
                    binding.possibleConnectionChargeEt.setText(""+move_charge);
                    binding.finalConnectionChargeEt.setText(""+final_connection_charge);
                    binding.possibleCableEt.setText(""+ cable_length);
                    binding.finalCableEt.setText(""+final_length);
                    binding.cableCodeEt.setText(""+cable_code);



                } catch (JSONException e) {
                    // A reply that is not a JSON object leaves the form as it was and shows a
                    // generic message.
                    Snackbar.make(findViewById(android.R.id.content), "Unexpected server response", Snackbar.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the form stays empty, and the Volley message text is shown.
                progressDialog.dismissDialog();
                Snackbar.make(findViewById(android.R.id.content), ""+error.getMessage(), Snackbar.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("id", marketingId);
                return hashMap;
            }
        };

        requestQueue.add(request);


    }

    /**
     * Posts every form field plus the kept fields for record marketingId. On any parsable reply
     * with a message, it shows the message and leaves for the list after 2000 ms.
     */
    private void updateData(String name, String location, String username, String phone, String possibleConnectionCharge, String finalConnectionCharge, String possibleCableLength, String finalCableLength, String cableCode) {
        StringRequest request = new StringRequest(Request.Method.POST, Const.UPDATE_MARKETING, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed first so every reply closes the dialog, whether it parses or not.
                progressDialog.dismissDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString requires a "message" key. There is no status check, so the screen
                    // leaves on any reply that has one; a reply without one stays on the form.
                    String msg = jsonObject.getString("message");
                    Snackbar.make(findViewById(android.R.id.content), "Message : "+msg, Snackbar.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(getApplicationContext(),MarketingListActivity.class));
                            // finishAffinity closes this activity and those below it in the task,
                            // so the list is the only screen left and Back does not return to the
                            // form.
                            finishAffinity();
                        }
                    },2000);
                } catch (JSONException e) {
                    Snackbar.make(findViewById(android.R.id.content), "Unexpected server response", Snackbar.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismissDialog();
                // On failure the typed values stay in the form, so the user can press save again.
                Snackbar.make(findViewById(android.R.id.content), "Error : "+error.getMessage(), Snackbar.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> hashMap = new HashMap<>();
                // The server keys differ from the parameter names: location is sent as address,
                // the two possible values as move_charge and cable_length, and finalCableLength
                // fills both final_cable and final_length.
                hashMap.put("name", name);
                hashMap.put("username", username);
                hashMap.put("address", location);
                hashMap.put("phone", phone);
                hashMap.put("move_charge", possibleConnectionCharge);
                hashMap.put("final_connection_charge", finalConnectionCharge);
                hashMap.put("cable_length", possibleCableLength);
                hashMap.put("final_cable", finalCableLength);
                hashMap.put("cable_code", cableCode);
                hashMap.put("final_length", finalCableLength);
                // sender_id is always the current user's ID from SharedPreferencesHelper,
                // replacing the sender_id that loadData read.
                hashMap.put("sender_id", preferencesHelper.getUser().getId());
                // The id picks which record is updated; the four keys after it resend the values
                // loadData stored, unchanged.
                hashMap.put("id", marketingId);
                hashMap.put("expected_time", expected_time);
                hashMap.put("remark", remark);
                hashMap.put("referby", referby);
                hashMap.put("reference", reference);

                return hashMap;
            }
        };

        requestQueue.add(request);


    }
}
