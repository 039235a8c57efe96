/*
 * Collects a new marketing record and posts it to Const.MARKETING. The see-more button toggles the
 * extra fields, and the time button fills expected_time from a time picker. The add button copies
 * every field into a map, hands it to addData and shows a progress dialog that either listener
 * dismisses. A parsable reply with a message opens a fresh marketing list after a short delay; any
 * other outcome leaves the form filled in.
 */
package com.quadavio.phclineman.Activity;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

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
import com.quadavio.phclineman.databinding.ActivityMarketingBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds one marketing record. It posts the same fields that EditMarketingActivity posts on update,
 * less the id, with the logged-in user as sender.
 */
public class MarketingActivity extends AppCompatActivity {
    ActivityMarketingBinding binding;
    private SharedPreferencesHelper preferencesHelper;
    AwesomeProgressDialog progressDialog;
    RequestQueue requestQueue;
    /**
     * Stays empty and is posted empty until a time is picked. Once picked it holds today's date
     * with the chosen hour and minute.
     */
    String expected_time = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMarketingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preferencesHelper = new SharedPreferencesHelper(getApplicationContext());

        progressDialog = new AwesomeProgressDialog(this);
        progressDialog.addTitle("Loading...");
        progressDialog.setStyle("STYLE_LOADING_SANDCLOCK");
        progressDialog.isCancelable(false);
        requestQueue = Volley.newRequestQueue(this);

        binding.seeMoreBtn.setOnClickListener(v -> {
            // Only VISIBLE counts as shown, so a container that is GONE or INVISIBLE is made
            // visible on the next click.
            if (binding.additionalFieldsContainer.getVisibility() == View.VISIBLE) {
                binding.additionalFieldsContainer.setVisibility(View.GONE);
            } else {
                binding.additionalFieldsContainer.setVisibility(View.VISIBLE);
            }
        });

        binding.timeBtn.setOnClickListener(v -> {
            // A new Calendar on each click, so the date part is the day the button is pressed and
            // the picker opens at the current hour and minute.
            Calendar calendar = Calendar.getInstance();
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, (view, selectedHour, selectedMinute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, selectedHour);
                calendar.set(Calendar.MINUTE, selectedMinute);

                // hh is the 12-hour clock and a is the AM/PM marker, so picking 14:05 stores
                // "02:05 PM" after the day-month-year part. The marker's text follows the device
                // locale.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());
                expected_time = sdf.format(calendar.getTime());
                binding.textViewSpinnerTime.setText("Selected Date & Time: " + expected_time);
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);

            timePickerDialog.setTitle("Select Time");
            timePickerDialog.show();
        });

        // Every field is read as typed, empty ones included, and nothing is checked before the
        // request is sent.
        binding.addBtn.setOnClickListener(v -> {
            String finalCableLength = binding.finalCableEt.getText().toString();
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("name", binding.nameEt.getText().toString());
            hashMap.put("username", binding.useNameEt.getText().toString());
            hashMap.put("address", binding.locationEt.getText().toString());
            hashMap.put("phone", binding.phoneEt.getText().toString());
            hashMap.put("move_charge", binding.possibleConnectionChargeEt.getText().toString());
            hashMap.put("final_connection_charge", binding.finalConnectionChargeEt.getText().toString());
            hashMap.put("cable_length", binding.possibleCableEt.getText().toString());
            // The same final cable length goes out twice, under final_cable and under
            // final_length.
            hashMap.put("final_cable", finalCableLength);
            hashMap.put("cable_code", binding.cableCodeEt.getText().toString());
            hashMap.put("final_length", finalCableLength);
            // The sender is the id of the user that SharedPreferencesHelper saved at login.
            hashMap.put("sender_id", preferencesHelper.getUser().getId());
            hashMap.put("expected_time", expected_time);
            hashMap.put("remark", binding.remarkEt.getText().toString());
            hashMap.put("referby", binding.referbyEt.getText().toString());
            hashMap.put("reference", binding.referenceUserID.getText().toString());

            addData(hashMap);
            // The dialog is shown after the request is queued. Volley delivers responses through
            // the main thread later, so the dismiss in a listener still comes after this show.
            progressDialog.showDialog();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the dispatchers of the queue this activity created.
        requestQueue.stop();
    }

    /**
     * On any parsable reply with a message, it shows the message and leaves for the list after
     * 2000 ms, as EditMarketingActivity does.
     */
    private void addData(HashMap<String, String> hashMap) {
        StringRequest request = new StringRequest(Request.Method.POST, Const.MARKETING, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismissDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws when message is missing, so such a reply only shows the
                    // unexpected-response note and the form stays open.
                    String msg = jsonObject.getString("message");
                    Snackbar.make(findViewById(android.R.id.content), "Message : " + msg, Snackbar.LENGTH_SHORT).show();
                    // new Handler() binds to the main looper here, so the navigation runs 2000 ms
                    // after the snackbar appears.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(getApplicationContext(), MarketingListActivity.class));
                            // finishAffinity also finishes the activities beneath this one in the
                            // task, the earlier list among them, which leaves the newly started
                            // MarketingListActivity.
                            finishAffinity();
                        }
                    }, 2000);
                } catch (JSONException e) {
                    Snackbar.make(findViewById(android.R.id.content), "Unexpected server response", Snackbar.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismissDialog();
                // The form keeps its input, so the user can press add again after the failure.
                Snackbar.make(findViewById(android.R.id.content), "Error : " + error.getMessage(), Snackbar.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Returns the map built when add was pressed, the same object on every call.
                return hashMap;
            }
        };

        requestQueue.add(request);
    }
}
