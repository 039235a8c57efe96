/*
 * Builds a support-ticket form. On open it fetches the issue titles and the user directory at the
 * same time. The directory feeds an autocomplete on recharge IDs, and choosing an entry fills the
 * customer fields. Picking an issue from a dialog sets selectedIssue, and the add button checks
 * location, phone and issue before posting the ticket. When the server replies with a success
 * status and a ticket ID, it sends a templated SMS and a push-notification request, then opens the
 * ticket list after 2000 ms. All requests share one Volley queue that the activity creates in
 * onCreate and stops in onDestroy.
 */
package com.quadavio.phclineman.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.abhaysapp.awesomeprogressdialog.AwesomeProgressDialog;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.quadavio.phclineman.Models.User;
import com.quadavio.phclineman.R;
import com.quadavio.phclineman.Utilitis.Const;
import com.quadavio.phclineman.Utilitis.SharedPreferencesHelper;
import com.quadavio.phclineman.Utilitis.SmsApiHelper;
import com.quadavio.phclineman.databinding.ActivityAddTicketBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddTicketActivity extends AppCompatActivity {
    ActivityAddTicketBinding binding;
    /**
     * Filled by loadIssues in server order; the issue dialog lists whatever has arrived by
     * the time it opens.
     */
    ArrayList<String> IssueItems = new ArrayList<>();
    /**
     * getAllUser fills userArrayList and rechargeIds together, one entry per user in reply order,
     * so rechargeIds.get(i) is the recharge ID of userArrayList.get(i).
     */
    ArrayList<User> userArrayList = new ArrayList<>();
    List<String> rechargeIds = new ArrayList<>();
    /**
     * Null until a row is picked in the issue dialog; isValidSelection tests only that.
     */
    private String selectedIssue;
    String TAG = "MyTag";
    /**
     * ID of the logged-in user from SharedPreferencesHelper, sent as create_by with each ticket
     * and as the #USERID placeholder in the SMS.
     */
    String userID;

    /**
     * Made non-cancelable, so once shown only addTicket's response or error listener closes it.
     */
    AwesomeProgressDialog progressDialog;

    SharedPreferencesHelper sharedPreferencesHelper;
    RequestQueue requestQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddTicketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        progressDialog = new AwesomeProgressDialog(this);
        progressDialog.addTitle("Loading...");
        progressDialog.setStyle("STYLE_LOADING_SANDCLOCK");
        progressDialog.isCancelable(false);

        sharedPreferencesHelper = new SharedPreferencesHelper(getApplicationContext());
        requestQueue = Volley.newRequestQueue(this);
        userID = sharedPreferencesHelper.getUser().getId();

        // Both requests run on the queue without waiting for each other, and the lists they fill
        // start empty, so the issue dialog and the autocomplete offer only what has arrived so
        // far.
        loadIssues();
        getAllUser();


        MaterialAutoCompleteTextView rechargeIDEt = findViewById(R.id.rechargeIDEt);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this, android.R.layout.simple_dropdown_item_1line, rechargeIds);
        rechargeIDEt.setAdapter(adapter);
        // Suggestions start after one typed character.
        rechargeIDEt.setThreshold(1);
        rechargeIDEt.setOnItemClickListener((parent, view, position, id) -> {
            // Fill the customer fields from the user with the selected recharge ID
            String selectedRechargeId = (String) parent.getItemAtPosition(position);
            User user = null;
            // The loop has no break, so if several users share a recharge ID, the last one in the
            // list fills the form.
            for (int i = 0; i < userArrayList.size(); i++) {
                if (userArrayList.get(i).getRecharge_id().equals(selectedRechargeId)) {
                    user = userArrayList.get(i);
                }
            }
            binding.nameEt.setText("" + user.getName());
            binding.locationEt.setText("" + user.getAddress());
            binding.phoneEt.setText("" + user.getPhone());
            binding.userIDEt.setText("" + user.getUser_id());


        });


        binding.issueBtn.setOnClickListener(v -> {
            showDialogWithList(IssueItems, "Issue", "issue");
        });

        binding.addBtn.setOnClickListener(v -> {
            String name = binding.nameEt.getText().toString();
            String phone = binding.phoneEt.getText().toString();
            String rechargeID = binding.rechargeIDEt.getText().toString();
            String customerUserID = binding.userIDEt.getText().toString();
            String remark = binding.remarkEt.getText().toString();

            // The checks run in order and stop at the first failure: an empty location marks
            // locationEt, otherwise an empty phone marks phoneEt, otherwise a missing issue shows
            // a Snackbar. Name, recharge ID, customer user ID and remark may be empty.
            if (binding.locationEt.getText().toString().equals("")) {
                binding.locationEt.setError("");
            } else if (phone.isEmpty()) {
                binding.phoneEt.setError("");
            } else if (isValidSelection()) {
                // Lineman, time, status and priority are passed as empty strings, so a new ticket
                // goes out with no assignee and blank status and priority.
                addTicket(selectedIssue, "", "", "", binding.locationEt.getText().toString(), name, phone, rechargeID, "", customerUserID, remark);
            } else {
                Snackbar.make(findViewById(android.R.id.content), "Please select all fields", Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }

    /**
     * Loads every user with a GET and turns each array element into a User, appending in reply
     * order. Each getString needs its key. A JSONException ends the loop, keeps the users parsed
     * before it in both lists, and is only logged. A network failure shows "Internet Problem".
     */
    private void getAllUser() {

        StringRequest request = new StringRequest(Request.Method.GET, Const.ALL_USERS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        String id = jsonObject.getString("id");
                        String recharge_id = jsonObject.getString("recharge_id");
                        String user_id = jsonObject.getString("user_id");
                        String username = jsonObject.getString("username");
                        String name = jsonObject.getString("name");
                        String address = jsonObject.getString("address");
                        String phone = jsonObject.getString("phone");


                        userArrayList.add(new User(id, recharge_id, user_id, username, name, address, phone));
                        rechargeIds.add(recharge_id);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Snackbar.make(findViewById(android.R.id.content), "Internet Problem", Snackbar.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(request);

    }

    /**
     * Fetches the issue list with a GET and appends each element's "title" to IssueItems. A parse
     * error keeps the titles already added and shows "Parsing error".
     */
    private void loadIssues() {
        StringRequest request = new StringRequest(Request.Method.GET, Const.ALL_PROBLEM,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                IssueItems.add(object.getString("title"));

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Snackbar.make(findViewById(android.R.id.content), "Parsing error", Snackbar.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Handle errors for the issue list request
                        Snackbar.make(findViewById(android.R.id.content), "Error in second request", Snackbar.LENGTH_SHORT).show();
                    }
                });
        requestQueue.add(request);
    }

    /**
     * items.toArray copies the list for the rows, while the click reads items.get(which) from the
     * live list; because these lists are only appended to, the index still points to the same
     * title. An empty list gives a dialog with just a title and Cancel. Only the "issue" type
     * updates selectedIssue and the issue label; any other type only shows the toast.
     */
    private void showDialogWithList(ArrayList<String> items, String title, String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select " + title);
        builder.setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String selectedItem = items.get(which);
                if (type.equals("issue")) {
                    selectedIssue = selectedItem;
                    binding.textViewSpinnerIssue.setText(selectedItem);
                }
                Toast.makeText(AddTicketActivity.this, title + " selected: " + selectedItem, Toast.LENGTH_SHORT).show();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private boolean isValidSelection() {
        // An issue must have been chosen
        return selectedIssue != null;
    }

    /**
     * lineman, status and pri go out unchanged as the assign, status and priority params.
     * created_at and end_time are both set by getFormattedDate at the moment Volley builds the
     * body.
     */
    private void addTicket(String issue, String lineman, String time, String status, String address,
                           String name, String phone, String rechargeID, String pri,
                           String customerUserID, String remark) {
        // Shown before the request is queued; both listeners dismiss it, so it covers the whole
        // round trip.
        progressDialog.showDialog();

        StringRequest addRequest = new StringRequest(Request.Method.POST,
                Const.ADD_TICKET,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "onResponse: " +response);
                        progressDialog.dismissDialog();

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Log.d(TAG, "onResponse: " +jsonObject);
                            // optString never throws. A missing status gives "", which fails the
                            // success check below, and a missing message shows "Ticket created".
                            // This local status shadows the parameter, and getParams still sends
                            // the parameter.
                            String status = jsonObject.optString("status", "");
                            String messageText = jsonObject.optString("message", "Ticket created");
                            String id = jsonObject.optString("ticket_id", "");

                            // Always show server message
                            Snackbar.make(findViewById(android.R.id.content),
                                    messageText, Snackbar.LENGTH_SHORT).show();

                            // Only proceed if status is success and id exists
                            if ("success".equalsIgnoreCase(status) && !TextUtils.isEmpty(id)) {
                                sendTicketCreatedSms(phone, id, issue, address, name);
                                sendNotificationToAll("Sample Net", issue, id);

                                // The 2000 ms delay leaves time for the Snackbar. This Handler is
                                // bound to the thread delivering the Volley response, which by
                                // default is the main thread.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        startActivity(new Intent(getApplicationContext(), TicketActivity.class));
                                    }
                                }, 2000);
                            }

                        } catch (JSONException e) {
                            // A reply that is not a JSON object lands here; it shows a generic
                            // message and never sends the SMS or navigates.
                            Snackbar.make(findViewById(android.R.id.content),
                                    "Unexpected server response", Snackbar.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismissDialog();
                        Snackbar.make(findViewById(android.R.id.content),
                                "Error adding ticket " + error.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("problem", issue);
                params.put("assign", lineman);
                params.put("location", address);
                params.put("created_at", getFormattedDate());
                params.put("status", status);
                params.put("end_time", getFormattedDate());
                params.put("recharge_id", rechargeID);
                params.put("name", name);
                params.put("phone", phone);
                params.put("user_id", customerUserID);
                params.put("priority", pri);
                params.put("remark", remark);
                params.put("create_by", userID);
                return params;
            }
        };

        requestQueue.add(addRequest);
    }


    /**
     * Returns the current time shifted by hoursToAdd, in the same 12-hour format. Calendar rolls
     * the day over, so 10:30 PM plus 3 gives 01:30 AM of the next day, and a negative value moves
     * back.
     */
    public static String addHoursToCurrentTime(int hoursToAdd) {
        // Get the current time
        Calendar calendar = Calendar.getInstance();

        // Add the specified number of hours
        calendar.add(Calendar.HOUR_OF_DAY, hoursToAdd);

        // Format the updated time as "dd-MM-yyyy hh:mm a"
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());
        return dateFormat.format(calendar.getTime());
    }

    /**
     * hh is the 12-hour clock and a is the AM/PM marker, so 14:05 prints as 02:05 PM; the default
     * locale decides the marker's text.
     */
    public static String getFormattedDate() {
        // Get the current date
        Date currentDate = new Date();

        // Format the date as "dd-MM-yyyy hh:mm a"
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());
        return dateFormat.format(currentDate);
    }

    /**
     * Posts a JSON object with title, body and id as the raw request body. The result is only
     * logged, so a failure never reaches the user.
     */
    private void sendNotificationToAll(String title, String body, String id) {
        // Create a new Volley request
        StringRequest request = new StringRequest(Request.Method.POST, Const.NOTIFY_FIREBASE,
                response -> {
                    Log.d("VolleyResponse", "Success: " + response);
                },
                error -> {
                    Log.e("VolleyError", "Error: " + error.getMessage());
                }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                JSONObject jsonBody = new JSONObject();
                try {
                    jsonBody.put("title", title);
                    jsonBody.put("body", body);
                    jsonBody.put("id", id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // getBytes uses the platform default charset, which on Android is UTF-8, matching
                // the declared content type.
                return jsonBody.toString().getBytes();
            }
        };

        // Add the request to the Volley request queue
        requestQueue.add(request);
    }

    /**
     * A LinkedHashMap keeps the placeholders in insertion order. #USERID carries the logged-in
     * user's ID, not the customer user ID on the form. The customer's phone is both the recipient
     * and the #PHONE value.
     */
    private void sendTicketCreatedSms(String phone, String ticketId, String issue, String address, String customerName) {
        Map<String, String> placeholders = new LinkedHashMap<>();
        placeholders.put("#TICKET_ID", ticketId);
        placeholders.put("#NAME", customerName);
        placeholders.put("#ISSUE", issue);
        placeholders.put("#ADDRESS", address);
        placeholders.put("#PHONE", phone);
        placeholders.put("#USERID", userID);

        SmsApiHelper.sendWithTemplate(
                getApplicationContext(),
                "ticket_created",
                phone,
                placeholders
        );
    }
}
