/*
 * Shows one ticket for editing and posts the changes back to the server with Volley. onCreate
 * reads the ticket id and recharge id from the launching Intent, then queues three requests on one
 * shared queue: the ticket's details, the lineman list, and the full ticket list used to count
 * tickets with the same recharge id. The details response fills shared string fields, which serve
 * both as screen text and as fallbacks for any choice the user has not made. Pickers write the
 * selected fields, and the update button posts them; a JSON reply triggers status and assignment
 * SMS through a template helper, then returns to the ticket list.
 */
package com.quadavio.phclineman.Activity;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Toast;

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
import com.quadavio.phclineman.Models.TicketModel;
import com.quadavio.phclineman.Utilitis.Const;
import com.quadavio.phclineman.Utilitis.SharedPreferencesHelper;
import com.quadavio.phclineman.Utilitis.SmsApiHelper;
import com.quadavio.phclineman.databinding.ActivityEditTicketBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditTicketActivity extends AppCompatActivity {


    ArrayList<TicketModel> ticketModelArrayList = new ArrayList<>();
    ArrayList<String> LinemanItems = new ArrayList<>();
    /**
     * Maps each lineman name to its phone, filled next to LinemanItems so sendAssignedSms can look
     * up the number by the picked name; a repeated name keeps only the last phone while the list
     * shows the name twice.
     */
    HashMap<String, String> linemanPhoneMap = new HashMap<>();
    ArrayList<String> TimeItems = new ArrayList<>();
    ArrayList<String> StatusItems = new ArrayList<>();
    ArrayList<String> priItems = new ArrayList<>();
    ArrayList<TicketModel> ticketList = new ArrayList<>();
    /**
     * Filled from the details response and read later as the current ticket state: the update
     * request falls back to them, and the SMS variables use them. userID comes from the stored
     * login instead, and r_id from the Intent.
     */
    String id, problem, assign, location, created_at, status, end_time,
            recharge_id, name, phone, priority, user_id, userID, check_time, r_id, remarkText;
    ActivityEditTicketBinding binding;
    AwesomeProgressDialog progressDialog;
    /**
     * Stay null until the user picks from a dialog or the time picker; sendUpdateRequest treats
     * null as "keep the loaded value".
     */
    String selectedLineman, selectedTime, selectedStatus, selectedPri;
    SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Number of tickets in the full list whose recharge_id equals r_id; it is never reset, so it
     * relies on loadData running once per screen.
     */
    int count = 0;
    /**
     * Set from the details response; a value of 1 locks the lineman button.
     */
    int editor = 0;
    String TAG = "MyTag";
    /**
     * Turns true only when a lineman is picked from the dialog, and decides both whether assign_at
     * is stamped and whether the assignment SMS goes out.
     */
    boolean linemanChanged = false;
    RequestQueue requestQueue;
    CountDownTimer countDownTimer;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditTicketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        id = getIntent().getStringExtra("id");
        r_id = getIntent().getStringExtra("recharge_id");

        sharedPreferencesHelper = new SharedPreferencesHelper(getApplicationContext());
        userID = sharedPreferencesHelper.getUser().getId();
        progressDialog = new AwesomeProgressDialog(this);
        progressDialog.addTitle("Loading...");
        progressDialog.setStyle("STYLE_LOADING_SANDCLOCK");
        progressDialog.isCancelable(false);
        // The dialog is dismissed by the details or ticket-list responses (or their errors),
        // whichever arrives first; the lineman request never dismisses it.
        progressDialog.showDialog();
        requestQueue = Volley.newRequestQueue(this);
        // Volley delivers responses on the main thread after onCreate returns, so loadStaticData
        // has already filled StatusItems by the time the details response may clear and replace
        // them for a running ticket.
        loadTicketDetails();
        loadStaticData();
        loadLinemen();
        loadData();


        binding.lineManBtn.setOnClickListener(v -> {
            showDialogWithList(LinemanItems, "Line Man", "lineman");
        });

        binding.timeBtn.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            // The calendar keeps today's date and only takes the picked hour and minute, so the
            // chosen end time is always on the current day.
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, (view, selectedHour, selectedMinute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, selectedHour);
                calendar.set(Calendar.MINUTE, selectedMinute);

                // Same pattern that getTimeInMillis parses, so a picked time can be read back by
                // the countdown code.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());
                String formattedDateTime = sdf.format(calendar.getTime());
                binding.textViewSpinnerTime.setText("Selected Date & Time: " + formattedDateTime);

                selectedTime = formattedDateTime;

            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);

            timePickerDialog.setTitle("Select Time");
            timePickerDialog.show();


        });
        binding.statusBtn.setOnClickListener(v -> {

            showDialogWithList(StatusItems, "Status", "status");
        });

        binding.priLayout.setOnClickListener(v -> {

            showDialogWithList(priItems, "Priority", "Priority");
        });
        binding.updateBtn.setOnClickListener(v -> {
            String remark = binding.remarkEt.getText().toString();
            // Passes the loaded problem, name, location, phone and recharge_id unchanged; only
            // lineman, time, status, priority and remark can differ from the loaded ticket.
            sendUpdateRequest(problem, selectedLineman, selectedTime, selectedStatus, name, location, phone, recharge_id, selectedPri, remark);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Halts the queue's dispatchers so callbacks from requests still in flight are not run
        // against this finished screen.
        requestQueue.stop();
        if (countDownTimer != null) {
            // A running timer would otherwise keep writing to closeTimeCountTv after the screen is
            // gone.
            countDownTimer.cancel();
        }
    }

    private void loadTicketDetails() {

        // Posts only the ticket id and expects a single JSON object back; missing keys fall back
        // to empty strings, and a missing editor to 0.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Const.TICKET_DETAILS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismissDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    problem = jsonObject.optString("problem", "");
                    assign = jsonObject.optString("assign", "");
                    location = jsonObject.optString("location", "");
                    created_at = jsonObject.optString("created_at", "");
                    status = jsonObject.optString("status", "");
                    end_time = jsonObject.optString("end_time", "");
                    recharge_id = jsonObject.optString("recharge_id", "");
                    name = jsonObject.optString("name", "");
                    phone = jsonObject.optString("phone", "");
                    priority = jsonObject.optString("priority", "");
                    user_id = jsonObject.optString("user_id", "");
                    check_time = jsonObject.optString("check_time", "");
                    remarkText = jsonObject.optString("remark", "");
                    editor = jsonObject.optInt("editor", 0);

                    if (editor == 1) {
                        binding.lineManBtn.setEnabled(false);


                        Toast.makeText(EditTicketActivity.this, "Your can't change admin assign !", Toast.LENGTH_SHORT).show();
                    }
                    // A running ticket dims and disables both lineman and priority, and its status
                    // list drops "pending", leaving running, rejected and closed.
                    if ("running".equalsIgnoreCase(status)) {
                        binding.lineManBtn.setEnabled(false);
                        binding.lineManBtn.setAlpha(0.5f);

                        binding.priLayout.setEnabled(false);
                        binding.priLayout.setAlpha(0.5f);

                        StatusItems.clear();
                        StatusItems.add("running");
                        StatusItems.add("rejected");
                        StatusItems.add("closed");
                    }
                    binding.textViewSpinnerLineMan.setText("LineMan = " + assign);
                    binding.textViewSpinnerPri.setText("Priority = " + priority);
                    binding.textViewSpinnerStatus.setText("Status = " + status);
                    binding.openTimeTv.setText("" + created_at);
                    binding.closeTimeTv.setText("" + end_time);
                    binding.remarkEt.setText("" + remarkText);

                    binding.detailNameTv.setText(name);
                    binding.detailAddressTv.setText(location);
                    binding.detailPhoneTv.setText(phone);
                    binding.detailIssueTv.setText(problem);
                    binding.detailRechargeTv.setText(recharge_id);

                    String info = "Assign: " + assign + "\nCreated: " + created_at;
                    binding.infoTv.setText(info);

                    // This counts down to the ticket's end_time.
                    startCountdown(end_time);

                } catch (JSONException e) {
                    // A body that is not a JSON object leaves every field null and the screen
                    // unfilled, and the dialog stays dismissed.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismissDialog();
                Snackbar.make(findViewById(android.R.id.content), "Error updating ticket", Snackbar.LENGTH_SHORT)
                        .show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> param = new HashMap<>();
                param.put("id", id);

                return param;
            }
        };
        requestQueue.add(stringRequest);
    }


    /**
     * Fills the picker lists once per screen; the status and priority strings are the exact values
     * posted back in the update request.
     */
    private void loadStaticData() {
        TimeItems.add("1");
        TimeItems.add("2");
        TimeItems.add("3");
        TimeItems.add("4");
        TimeItems.add("5");
        TimeItems.add("6");
        TimeItems.add("7");

        StatusItems.add("running");
        StatusItems.add("pending");
        StatusItems.add("rejected");
        StatusItems.add("closed");

        priItems.add("low");
        priItems.add("normal");
        priItems.add("high");
        priItems.add("emergency");
    }

    private void loadLinemen() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Const.ALL_LINE_MAN,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Expects a JSON array of objects each with a name; a missing name
                            // throws in getString and stops the loop, keeping the linemen read
                            // before it.
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String lmName = jsonObject.getString("name");
                                String lmPhone = jsonObject.optString("phone", "");
                                LinemanItems.add(lmName);
                                linemanPhoneMap.put(lmName, lmPhone);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Snackbar.make(findViewById(android.R.id.content), "Parsing error", Snackbar.LENGTH_SHORT).show();                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Snackbar.make(findViewById(android.R.id.content), "Internet Problem", Snackbar.LENGTH_SHORT).show();                    }
                });
        requestQueue.add(stringRequest);
    }



    /**
     * The type key must match a case label exactly and is case-sensitive, which is why the
     * priority button passes "Priority"; any other key only shows the Snackbar. Picking a lineman
     * is what sets linemanChanged.
     */
    private void showDialogWithList(ArrayList<String> items, String title, String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select " + title);
        builder.setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // which is the row index, and the dialog rows come from the same list, so the
                // index lines up with items.
                String selectedItem = items.get(which);
                switch (type) {
                    case "lineman":
                        selectedLineman = selectedItem;
                        linemanChanged = true;
                        binding.textViewSpinnerLineMan.setText(selectedItem);
                        break;

                    case "time":
                        selectedTime = selectedItem;
                        binding.textViewSpinnerTime.setText(selectedItem + " hour");
                        break;
                    case "status":
                        selectedStatus = selectedItem;
                        binding.textViewSpinnerStatus.setText(selectedItem);
                        break;
                    case "Priority":
                        selectedPri = selectedItem;
                        binding.textViewSpinnerPri.setText(selectedItem);
                        break;

                }
                Snackbar.make(findViewById(android.R.id.content), title + " selected: " + selectedItem, Snackbar.LENGTH_SHORT).show();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    private void sendUpdateRequest(String selectedIssue, String selectedLineman,
                                   String selectedTime, String selectedStatus, String name,
                                   String location, String phone, String rechargeID, String selectedPri, String remark) {

        // Each null choice falls back to the value loaded from the details response, so an
        // untouched field is posted as it was loaded.
        if (selectedIssue == null) {
            selectedIssue = problem;
        }
        if (selectedLineman == null) {
            selectedLineman = assign;
        }
        if (selectedTime == null) {
            selectedTime = "0";
        }
        if (selectedStatus == null) {
            selectedStatus = status;
        }
        if (selectedPri == null) {
            selectedPri = priority;
        }
        progressDialog.showDialog();
        String finalSelectedIssue = selectedIssue;
        String finalSelectedLineman = selectedLineman;
        String finalSelectedTime = selectedTime;
        String finalSelectedStatus = selectedStatus;
        String finalSelectedPri = selectedPri;
        // When no time was picked, selectedTime was set to the "0" literal just above, and this
        // swaps it for the loaded end_time so the server keeps the current end time.
        if( finalSelectedTime== "0"){
            finalSelectedTime =end_time;
        }
        final String previousStatus = status;
        // Compared with the status held at call time; choosing the status the ticket already has
        // sends no status SMS.
        final boolean shouldSendStatusSms = finalSelectedStatus != null && !finalSelectedStatus.equalsIgnoreCase(previousStatus);
        String newEndTime = finalSelectedTime;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Const.EDIT_TICKET, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismissDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // SMS goes out only after the server reply parses as JSON. It is sent before
                    // "message" is read, so a reply without "message" still sends the SMS and then
                    // shows an error instead of leaving.
                    if (shouldSendStatusSms) {
                        // The status SMS goes to the customer phone loaded with the ticket, not to
                        // the lineman.
                        sendTicketStatusSms(phone, id, problem, previousStatus, finalSelectedStatus);
                    }
                    if (linemanChanged && finalSelectedLineman != null) {
                        // Sent only when a lineman was picked in this session; sendAssignedSms
                        // then silently skips names with no stored phone.
                        sendAssignedSms(finalSelectedLineman, id);
                    }
                    Snackbar.make(findViewById(android.R.id.content), "" + jsonObject.getString("message"), Snackbar.LENGTH_SHORT).show();
                    Intent intent = new Intent(getApplicationContext(), TicketActivity.class);
                    startActivity(intent);
                    // Clears this task's activities so back navigation does not return to the
                    // edited ticket.
                    finishAffinity();
                } catch (JSONException e) {
                    Snackbar.make(findViewById(android.R.id.content), "Unexpected server response", Snackbar.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismissDialog();

                Log.d(TAG, "onErrorResponse: " + error.getMessage());
                Snackbar.make(findViewById(android.R.id.content), "Update failed " + error.toString(), Snackbar.LENGTH_SHORT)
                        .show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("id", id);
                params.put("problem", finalSelectedIssue);
                params.put("assign", finalSelectedLineman);
                params.put("end_time", newEndTime);
                params.put("status", finalSelectedStatus);
                params.put("recharge_id", rechargeID);
                params.put("name", name);
                params.put("phone", phone);
                params.put("user_id", user_id);
                params.put("priority", finalSelectedPri);
                params.put("create_by", userID);
                params.put("location", location);
                params.put("check_time", check_time);
                params.put("remark", remark);
                // assign_at is stamped with the device's current time only for a new assignment;
                // otherwise an empty string is sent.
                if (linemanChanged) {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());
                    params.put("assign_at", sdf.format(new Date()));
                } else {
                    params.put("assign_at", "");
                }

                // Closing records the logged-in user's name and the current device time; every
                // other status sends both fields empty.
                if ("closed".equalsIgnoreCase(finalSelectedStatus)) {

                    String linemanName = sharedPreferencesHelper.getUser().getName();

                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());
                    params.put("closed_by", linemanName);
                    params.put("closed_at", sdf.format(new Date()));
                }else {
                    params.put("closed_by", "");
                    params.put("closed_at", "");
                }

                return params;
            }
        };

        requestQueue.add(stringRequest);
    }

    /**
     * Looks up the picked lineman's phone by name; with no entry or an empty number nothing is
     * sent.
     */
    private void sendAssignedSms(String linemanName, String ticketId) {
        String linemanPhone = linemanPhoneMap.get(linemanName);
        if (linemanPhone == null || linemanPhone.isEmpty()) {
            return;
        }

        // Prepare variables for the message
        Map<String, String> variables = new LinkedHashMap<>();
        variables.put("#TICKET_ID", ticketId);
        variables.put("#NAME", name);
        variables.put("#LINEMAN", linemanName);
        variables.put("#ISSUE", problem);
        variables.put("#ADDRESS", location);
        variables.put("#PHONE", phone);
        variables.put("#USERID", userID);

        // Send using template
        SmsApiHelper.sendWithTemplate(getApplicationContext(), "ticket_assigned", linemanPhone, variables);
    }

    /**
     * Uses the ticket's name, location and the logged-in userID from fields, and the old and new
     * status from the caller.
     */
    private void sendTicketStatusSms(String phoneNumber, String ticketId, String issue,
                                     String oldStatus, String newStatus) {
        // Prepare variables for the message
        Map<String, String> variables = new LinkedHashMap<>();
        variables.put("#TICKET_ID", ticketId);
        variables.put("#NAME", name);
        variables.put("#ISSUE", issue);
        variables.put("#ADDRESS", location);
        variables.put("#PHONE", phoneNumber);
        variables.put("#USERID", userID);
        variables.put("#OLD_STATUS", oldStatus);
        variables.put("#NEW_STATUS", newStatus);

        // Send using template
        SmsApiHelper.sendWithTemplate(getApplicationContext(), "ticket_status_changed", phoneNumber, variables);
    }

    /**
     * Parses the time, adds hours on a Calendar and formats with the same pattern, so 11:30 PM
     * plus 2 becomes 01:30 AM with the next day's date. On a parse failure it returns a message
     * string, which callers can only tell apart by its content.
     */
    public static String addHoursToCurrentTime(String currentTime, int hoursToAdd) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();

        try {
            Date date = dateFormat.parse(currentTime);
            calendar.setTime(date);
            calendar.add(Calendar.HOUR_OF_DAY, hoursToAdd);
            return dateFormat.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return "Invalid date format. Please use 'dd-MM-yyyy hh:mm a'.";
        }
    }

    private void startCountdown(String endTime) {

        // Runs once from the details response; a second call would replace countDownTimer without
        // cancelling the old timer.
        long targetTime = getTimeInMillis(endTime);
        long currentTime = System.currentTimeMillis();


        if (targetTime > currentTime) {
            long diff = targetTime - currentTime;
            // Ticks every second with the remaining milliseconds, and onFinish sets zeros because
            // the last tick may not land exactly on zero.
            countDownTimer = new CountDownTimer(diff, 1000) {
                public void onTick(long millisUntilFinished) {
                    updateCountdownText(millisUntilFinished);
                }

                public void onFinish() {
                    binding.closeTimeCountTv.setText("00:00:00");
                }
            }.start();
        } else {
            binding.closeTimeCountTv.setText("00:00:00");
        }
    }


    private long getTimeInMillis(String time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());
        try {
            Date date = dateFormat.parse(time);
            // 0 here means "no usable time" and makes startCountdown take its already-ended
            // branch.
            return date != null ? date.getTime() : 0;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    private void updateCountdownText(long millisUntilFinished) {
        long seconds = (millisUntilFinished / 1000) % 60;
        long minutes = (millisUntilFinished / (1000 * 60)) % 60;
        // Hours wrap at 24, so 26 h 5 m left shows as 02:05:00; days are not shown.
        long hours = (millisUntilFinished / (1000 * 60 * 60)) % 24;

        // The format keeps a trailing space after the seconds; the finished state sets "00:00:00"
        // without it.
        String countdownText = String.format(Locale.getDefault(), "%02d:%02d:%02d ",
                hours, minutes, seconds);
        binding.closeTimeCountTv.setText(countdownText);
    }

    private void loadData() {

        // Fetches the whole ticket list just to count how many tickets share this ticket's
        // recharge id.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Const.TICKET, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismissDialog();
                ticketModelArrayList.clear();
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Every ticket entry must carry recharge_id. getString throws without it,
                        // which ends the count there.
                        String recharge_id = jsonObject.getString("recharge_id");
                        if (recharge_id.equals(r_id)) {
                            count++;
                        }
                        // Set inside the loop, so the label shows the running count and ends on
                        // the total; an empty array never sets it.
                        binding.ticketCountTv.setText("Ticket Created : " + count + " Time");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed list request leaves the count label unchanged and shows no message.
                progressDialog.dismissDialog();

            }
        });

        requestQueue.add(stringRequest);

    }
}
