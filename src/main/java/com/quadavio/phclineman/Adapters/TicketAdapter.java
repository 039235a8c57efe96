/*
 * Binds a list of TicketModel records to RecyclerView cards and drives every action a card offers.
 * onBindViewHolder resets a reused card, colours status and priority, fills the four-step check
 * bar for closed tickets, starts a per-card countdown to the ticket's end time, and wires the tap,
 * long-press and dial actions. A long press leads through showReopenDialog to reopenTicket, or
 * through showNumberSelectorDialog to updateCheck. Both post form parameters with Volley and, on a
 * "success" reply, send a templated SMS through SmsApiHelper. Ticket times are parsed and written
 * with the "dd-MM-yyyy hh:mm a" pattern in the default locale.
 */
package com.quadavio.phclineman.Adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quadavio.phclineman.Activity.EditTicketActivity;
import com.quadavio.phclineman.Models.LineManModel;
import com.quadavio.phclineman.Models.TicketModel;
import com.quadavio.phclineman.R;
import com.quadavio.phclineman.Utilitis.Const;
import com.quadavio.phclineman.Utilitis.SharedPreferencesHelper;
import com.quadavio.phclineman.Utilitis.SmsApiHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.ViewHolder> {
    /**
     * The caller's list is kept by reference, not copied, so getItemCount and each bind see
     * whatever that list holds at the time.
     */
    private List<TicketModel> ticketModelList;
    /**
     * This one Context is used for inflating, resources, dialogs, toasts, intents and each Volley
     * queue.
     */
    private Context context;
    private LineManModel lineManModel;
    private Handler handler = new Handler();
    /**
     * A fresh helper is stored here on every bind. Long-press listeners read this field only when
     * a press happens, to get the signed-in user's role.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Used only to parse the end time for the countdown. It shares its pattern with sdf and the
     * two static formatters, so strings those formatters build parse back here.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());
    public TicketAdapter(List<TicketModel> ticketModelList, Context context) {
        this.ticketModelList = ticketModelList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the root's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.ticket_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every view and listener set below is rewritten on each bind, because holders are reused
        // for other positions.
        TicketModel ticketModel = ticketModelList.get(position);
        sharedPreferencesHelper = new SharedPreferencesHelper(context);

        // The leading space is part of the displayed assign text.
        holder.assign.setText(" " + ticketModel.getAssign());
        holder.created.setText("" + ticketModel.getCreatedAt());
        holder.problem.setText("" + ticketModel.getProblem());

        // The emergency animation shows for any ticket that is not closed and whose priority is
        // emergency. Both values are compared lowercased. A reused card starts from the layout's
        // look: no animation, closed-by row or step bar, the default text colours, and no timer
        // of its earlier ticket.
        if (holder.timer != null) {
            holder.timer.cancel();
        }
        holder.cardBG.setVisibility(View.GONE);
        holder.closedByLayout.setVisibility(View.GONE);
        holder.progress.setVisibility(View.GONE);
        holder.status.setTextColor(context.getResources().getColor(R.color.textPrimary));
        holder.priority.setTextColor(context.getResources().getColor(R.color.textPrimary));
        if (!ticketModel.getStatus().toLowerCase().equals("closed") && ticketModel.getPriority().toLowerCase().equals("emergency")) {
            holder.cardBG.setVisibility(View.VISIBLE);
        }

        // Status color handling
        if (ticketModel.getStatus().toLowerCase().equals("pending")) {
            holder.status.setTextColor(context.getResources().getColor(R.color.red));
        } else if (ticketModel.getStatus().toLowerCase().equals("running")) {
            holder.status.setTextColor(context.getResources().getColor(R.color.green));
        } else if (ticketModel.getStatus().toLowerCase().equals("closed")) {
            String closedBy = ticketModel.getClosed_by();
            String closedAt = ticketModel.getClosed_at();
            // The closed-by row appears only when closed_by is non-empty. A null closed_at then
            // shows as empty text rather than "null".
            if (closedBy != null && !closedBy.isEmpty()) {
                holder.closedByLayout.setVisibility(View.VISIBLE);
                holder.closedByTv.setText("Closed by: " + closedBy);
                holder.closedAtTv.setText(closedAt != null ? closedAt : "");
            }
            // Every step is first reset to its number and pending look, so a reused card never
            // keeps the ticks of its earlier ticket.
            holder.progress.setVisibility(View.VISIBLE);
            holder.status.setTextColor(context.getResources().getColor(R.color.yellow));
            TextView[] steps = {holder.step1, holder.step2, holder.step3, holder.step4};
            for (int i = 0; i < steps.length; i++) {
                steps[i].setText(String.valueOf(i + 1));
                steps[i].setBackgroundResource(R.drawable.step_pending);
            }
            holder.line1.setBackgroundResource(R.drawable.line_pending);
            holder.line2.setBackgroundResource(R.drawable.line_pending);
            holder.line3.setBackgroundResource(R.drawable.line_pending);
            if (ticketModel.getCheck_count().equals("1")) {
                holder.step1.setText("✔");
                holder.step1.setBackgroundResource(R.drawable.step_completed);
                holder.line1.setBackgroundResource(R.drawable.line_completed);
            } else if (ticketModel.getCheck_count().equals("2")) {
                holder.step1.setText("✔");
                holder.step2.setText("✔");
                holder.step1.setBackgroundResource(R.drawable.step_completed);
                holder.line1.setBackgroundResource(R.drawable.line_completed);
                holder.step2.setBackgroundResource(R.drawable.step_completed);
                holder.line2.setBackgroundResource(R.drawable.line_completed);
            } else if (ticketModel.getCheck_count().equals("3")) {
                holder.step1.setText("✔");
                holder.step2.setText("✔");
                holder.step3.setText("✔");
                holder.step1.setBackgroundResource(R.drawable.step_completed);
                holder.line1.setBackgroundResource(R.drawable.line_completed);
                holder.step2.setBackgroundResource(R.drawable.step_completed);
                holder.line2.setBackgroundResource(R.drawable.line_completed);
                holder.step3.setBackgroundResource(R.drawable.step_completed);
                holder.line3.setBackgroundResource(R.drawable.line_completed);
            } else if (ticketModel.getCheck_count().equals("4")) {
                holder.step1.setText("✔");
                holder.step2.setText("✔");
                holder.step3.setText("✔");
                holder.step4.setText("✔");
                holder.step1.setBackgroundResource(R.drawable.step_completed);
                holder.line1.setBackgroundResource(R.drawable.line_completed);
                holder.step2.setBackgroundResource(R.drawable.step_completed);
                holder.line2.setBackgroundResource(R.drawable.line_completed);
                holder.line3.setBackgroundResource(R.drawable.line_completed);
                holder.step3.setBackgroundResource(R.drawable.step_completed);
                holder.step4.setBackgroundResource(R.drawable.step_completed);
            }
        } else if (ticketModel.getStatus().toLowerCase().equals("emergency")) {
            holder.status.setTextColor(context.getResources().getColor(R.color.red));
        }

        holder.name.setText(ticketModel.getName());
        holder.address.setText(ticketModel.getLocation());
        holder.mob.setText(ticketModel.getPhone());
        holder.userID.setText(ticketModel.getRecharge_id());
        holder.remark.setText("Remark : " + ticketModel.getRemark());
        // Status is shown uppercased, while every comparison above lowercases it.
        holder.status.setText("" + ticketModel.getStatus().toUpperCase());
        holder.rechargeID.setText("" + ticketModel.getId());

        // Only high (red) and low (green) change the priority colour. Other priorities keep the
        // reset textPrimary colour.
        if (ticketModel.getPriority().toLowerCase().equals("high")) {
            holder.priority.setTextColor(context.getResources().getColor(R.color.red));
        } else if (ticketModel.getPriority().toLowerCase().equals("low")) {
            holder.priority.setTextColor(context.getResources().getColor(R.color.green));
        }

        holder.priority.setText("" + ticketModel.getPriority());
    
        // Phone call click listener
        holder.mob.setOnClickListener(v -> {
            // ACTION_DIAL opens the dialer with the number filled in and places no call, so no
            // call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + ticketModel.getPhone()));
            context.startActivity(intent);
        });
    
        // Parsed with the same pattern as the dateFormat field. Both dates are read once per bind,
        // and the listener below reuses them.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());
        Date currentDate = new Date();
        // Both created and end times must match "dd-MM-yyyy hh:mm a" in the default locale. A
        // string that fails to parse leaves the card without a long-press action.
        try {
            Date createdAtDate = sdf.parse(ticketModel.getCreatedAt());
            Date endTimeDate = sdf.parse(ticketModel.getEndTime());
            // toHours truncates toward zero. For example, a ticket created 24 h 59 min ago gives
            // 24, and a creation time in the future gives a negative value.
            long differenceInMillis = currentDate.getTime() - createdAtDate.getTime();
            long hoursSinceCreated = TimeUnit.MILLISECONDS.toHours(differenceInMillis);
    
            // currentDate, hoursSinceCreated and endTimeDate are fixed when the card is bound, not
            // when it is pressed. A card that stays on screen keeps judging against that earlier
            // moment.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Only a closed ticket seen by a user whose role is "super" gets both Reopen
                    // and Check. A closed ticket seen by any other role falls through to the
                    // time-based branch below.
                    if (ticketModel.getStatus().toLowerCase().equals("closed") && sharedPreferencesHelper.getUser().getRole().toLowerCase().equals("super")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(R.string.select_an_option)
                                .setMessage(R.string.what_would_you_like_to_do)
                                .setPositiveButton(R.string.reopen, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        showReopenDialog(ticketModel);
                                    }
                                })
                                .setNegativeButton(R.string.check, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // At a check count of "4" the bar is already full, so
                                        // Check closes the dialog without opening the selector.
                                        if (!ticketModel.getCheck_count().equals("4")) {
                                            showNumberSelectorDialog(ticketModel);
                                        }
                                    }
                                });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                    else if (hoursSinceCreated > 24 && currentDate.after(endTimeDate)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(R.string.select_an_option)
                                .setMessage(R.string.what_would_you_like_to_do)
                                .setPositiveButton(R.string.reopen, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        showReopenDialog(ticketModel);
                                    }
                                });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                    // Returning true consumes the long press even when no dialog is shown, so the
                    // tap listener does not also run.
                    return true;
                }
            });
        } catch (ParseException e) {
            e.printStackTrace();
            // Clearing the listener stops a reused card from keeping the long-press action of the
            // ticket it showed before.
            holder.itemView.setOnLongClickListener(null);
        }
    
        holder.itemView.setOnClickListener(v -> {
            // Like the other status checks here, this one ignores case: a closed ticket never
            // opens the editor.
            if (!ticketModel.getStatus().equalsIgnoreCase("closed")) {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the adapter's context is not
                // an Activity. The editor receives only id and recharge_id.
                context.startActivity(new Intent(context, EditTicketActivity.class)
                        .putExtra("id", ticketModel.getId()).putExtra("recharge_id", ticketModel.getRecharge_id())
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    
        // A closed ticket gets no countdown. The timer cancelled at the top of the bind stays
        // cancelled.
        if (ticketModel.getStatus().toLowerCase().equals("closed")) {
            holder.close.setText("00:00:00");
        } else {
            try {
                Date endDate = dateFormat.parse(ticketModel.getEndTime());
                // A null parse result starts no timer and leaves close with whatever text the view
                // already had.
                if (endDate != null) {
                    startCountdown(holder, endDate);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                holder.close.setText("00:00:00");
            }
        }
    }
    
    /**
     * A confirmation step placed before reopenTicket. Only Continue sends a request.
     */
    private void showReopenDialog(TicketModel ticketModel) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.open_ticket)
                .setMessage(R.string.ticket_open_msg)
                .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reopenTicket(ticketModel);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    // Cancel only shows a toast. The dialog dismisses itself after either button.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // User cancelled the dialog
                        Toast.makeText(context, "Cancel clicked", Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }

    /**
     * Posts the ticket back with status "running", a new end time 12 hours ahead and created_at
     * set to now. Its answer arrives asynchronously on Volley's listeners and shows only as
     * toasts. The card refreshes only when the caller rebinds the list.
     */
    private void reopenTicket(TicketModel ticketModel) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Const.REOPEN_TICKET, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The SMS is sent only for a "success" status, before "message" is read. A
                    // reply that is not JSON, or has no "message", is only logged.
                    JSONObject jsonObject = new JSONObject(response);
                    // optString returns an empty string for a missing status, so a reply without
                    // one skips the SMS instead of throwing.
                    if ("success".equals(jsonObject.optString("status"))) {
                        Map<String, String> reopenPlaceholders = new LinkedHashMap<>();
                        // The placeholder keys are the tokens passed to the "ticket_reopened"
                        // template. The SMS goes to the ticket's own phone number.
                        reopenPlaceholders.put("#TICKET_ID", ticketModel.getId());
                        reopenPlaceholders.put("#NAME",      ticketModel.getName());
                        reopenPlaceholders.put("#ISSUE",     ticketModel.getProblem());
                        reopenPlaceholders.put("#ADDRESS",   ticketModel.getLocation());
                        reopenPlaceholders.put("#PHONE",     ticketModel.getPhone());
                        reopenPlaceholders.put("#USERID",    ticketModel.getUser_id());
                        SmsApiHelper.sendWithTemplate(context, "ticket_reopened", ticketModel.getPhone(), reopenPlaceholders);
                    }
                    Toast.makeText(context, "" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley calls this for network failures and for error HTTP status codes. The
                // onResponse listener is not called in that case.
                Toast.makeText(context, "Update failed "+error.toString(), Toast.LENGTH_SHORT).show();
            }
        }){

            @Override
            protected Map<String, String> getParams() {

                // Volley sends these as a form-encoded POST body. The other fields are resent
                // unchanged from the model.
                HashMap<String,String> params = new HashMap<>();
                params.put("id",ticketModel.getId());
                params.put("problem",ticketModel.getProblem());
                params.put("assign",ticketModel.getAssign());
                // end_time is now plus 12 hours, in the same pattern that onBindViewHolder parses.
                // A reopened ticket therefore restarts its countdown at about 12:00:00.
                params.put("end_time",addHoursToCurrentTime(12));
                params.put("status","running");
                params.put("recharge_id",ticketModel.getRecharge_id());
                params.put("name",ticketModel.getName());
                params.put("phone",ticketModel.getPhone());
                params.put("user_id",ticketModel.getUser_id());
                params.put("priority",ticketModel.getPriority());
                params.put("create_by",ticketModel.getCreate_by());
                params.put("location",ticketModel.getLocation());
                // created_at is set to now. The more-than-24-hours reopen rule therefore counts
                // again from the reopen time.
                params.put("created_at",getFormattedDate());
                // check_time is resent unchanged, while check_count is not among these parameters.
                params.put("check_time",ticketModel.getCheck_time());

                return params;
            }
        };
        // Each request builds its own request queue from the context.
        Volley.newRequestQueue(context).add(stringRequest);
    }

    /**
     * Calendar.add rolls the date over. For example, adding 12 hours at 11:00 PM gives 11:00 AM of
     * the next day. Minutes are kept, and seconds are dropped by the pattern.
     */
    public static String addHoursToCurrentTime(int hoursToAdd) {
        // Get current time
        Calendar calendar = Calendar.getInstance();
        // Add specified hours
        calendar.add(Calendar.HOUR_OF_DAY, hoursToAdd);

        // Define the format for date and time
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());
        // Return the formatted date string
        return dateFormat.format(calendar.getTime());
    }


    /**
     * Runs a one-second CountDownTimer that writes into this holder's close view, until the holder
     * is bound again. An end time at or before now shows 00:00:00 without starting a timer.
     */
    private void startCountdown(ViewHolder holder, Date endDate) {
        long currentTime = System.currentTimeMillis();
        long endTimeMillis = endDate.getTime();

        // The remaining time is measured against the device clock at bind time. A negative value
        // means the end time already passed.
        long remainingTimeMillis = endTimeMillis - currentTime;

        if (remainingTimeMillis > 0) {
            // The timer is stored on the holder so the next bind of this holder can cancel it
            // before reuse.
            holder.timer = new CountDownTimer(remainingTimeMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: 3,725,000 ms left gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 =
                    // 5 seconds, shown as "01:02:05".
                    long hours = (millisUntilFinished / (1000 * 60 * 60)) % 24;
                    long minutes = (millisUntilFinished / (1000 * 60)) % 60;
                    long seconds = (millisUntilFinished / 1000) % 60;

                    // Format the time remaining
                    String timeRemaining = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
                    holder.close.setText(timeRemaining);
                }

                @Override
                public void onFinish() {
                    // Writes the same zero text used for closed tickets and for end times already
                    // past.
                    holder.close.setText("00:00:00"); // Countdown complete
                }
            }.start();
        } else {
            // If the remaining time is 0 or negative, the countdown should be finished
            holder.close.setText("00:00:00");
        }
    }



    @Override
    public int getItemCount() {
        // Counts the list held by reference, so the caller must notify the adapter after changing
        // that list.
        return ticketModelList.size();
    }

    /**
     * Non-static inner class, so each holder reaches the adapter's fields. The views are looked up
     * once here and reused on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView rechargeID,userID,name,address,mob,problem,assign,created,priority,status,close,remark,closedByTv,closedAtTv;
        LottieAnimationView cardBG;
        LinearLayout progress;
        LinearLayout closedByLayout;
        private TextView step1, step2, step3, step4;
        private View line1, line2, line3;
        /**
         * Set only by startCountdown and cancelled at the start of each bind. Null until the first
         * countdown starts.
         */
        CountDownTimer timer;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rechargeID = itemView.findViewById(R.id.rechargeIDTv);
            userID = itemView.findViewById(R.id.userIDTv);
            name = itemView.findViewById(R.id.nameTv);
            address = itemView.findViewById(R.id.addressTv);
            mob = itemView.findViewById(R.id.phoneTv);
            problem = itemView.findViewById(R.id.problemTv);
            assign = itemView.findViewById(R.id.assignTv);
            created = itemView.findViewById(R.id.createdTv);
            // The id string is used exactly as it is defined in the layout.
            priority = itemView.findViewById(R.id.pirotyTv);
            status = itemView.findViewById(R.id.statusTv);
            close = itemView.findViewById(R.id.closeTv);
            remark = itemView.findViewById(R.id.remarkTv);
            cardBG=itemView.findViewById(R.id.animationView);
            progress=itemView.findViewById(R.id.step_progress_bar);
            step1 = itemView.findViewById(R.id.step1);
            step2 = itemView.findViewById(R.id.step2);
            step3 = itemView.findViewById(R.id.step3);
            step4 = itemView.findViewById(R.id.step4);

            line1 = itemView.findViewById(R.id.line1);
            line2 = itemView.findViewById(R.id.line2);
            line3 = itemView.findViewById(R.id.line3);
            closedByTv = itemView.findViewById(R.id.closedByTv);
            closedAtTv = itemView.findViewById(R.id.closedAtTv);
            closedByLayout = itemView.findViewById(R.id.closedByLayout);

        }
    }

    /**
     * Offers check counts 1 to 4, starting at the ticket's current count and refusing lower
     * values. Update passes the chosen count to updateCheck.
     */
    private void showNumberSelectorDialog(TicketModel ticketModel) {

        // Current check count of the ticket
        int currentCheckCount = Integer.parseInt(ticketModel.getCheck_count());

        // Create the SeekBar, but limit its range and starting point
        SeekBar seekBar = new SeekBar(context);
        // SeekBar progress runs 0 to 3 and maps to counts 1 to 4. The selected count is always
        // progress plus one.
        seekBar.setMax(3);
        // A current count of 2 starts the thumb at progress 1.
        seekBar.setProgress(currentCheckCount - 1);
        seekBar.setPadding(20, 20, 20, 20);

        // Create a TextView to display the selected number
        TextView textView = new TextView(context);
        // Shows the current count as the initial selection, matching the starting progress.
        textView.setText("Selected: " + currentCheckCount); // Show the current check_count
        textView.setPadding(20, 20, 20, 20);

        // Create a LinearLayout to hold the items
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        layout.addView(seekBar);
        layout.addView(textView);

        // Add numbers below the SeekBar
        LinearLayout pointsLayout = new LinearLayout(context);
        pointsLayout.setOrientation(LinearLayout.HORIZONTAL);
        pointsLayout.setGravity(Gravity.CENTER);

        // The four labels take equal weight so they spread under the bar in step with its
        // positions.
        for (int i = 1; i <= 4; i++) {
            TextView point = new TextView(context);
            point.setText(String.valueOf(i));
            point.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            point.setGravity(Gravity.CENTER);
            pointsLayout.addView(point);
        }

        layout.addView(pointsLayout);

        // Set a listener for when the SeekBar position is changed
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Ensure the SeekBar can't be set to a value lower than check_count
                if (progress < currentCheckCount - 1) {
                    // Snapping back in the listener keeps the floor. With a current count of 2,
                    // dragging to progress 0 returns to 1 and the label shows "Selected: 2".
                    seekBar.setProgress(currentCheckCount - 1);
                }
                // Reads the progress back after the possible snap, so the label never shows a
                // count below the current one.
                textView.setText("Selected: " + (seekBar.getProgress() + 1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Create the MaterialAlertDialogBuilder
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.select_a_check_count)
                .setView(layout)
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Get the selected number and update it
                        int selectedNumber = seekBar.getProgress() + 1;
                        // Keeping the current count is allowed, in which case the same number is
                        // sent again.
                        String updateNumber = String.valueOf(selectedNumber);

                        // Call method to update the number
                        updateCheck(updateNumber, ticketModel);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Posts the new check count with check_time set to now. Success sends the
     * "ticket_check_updated" SMS with #CHECK_COUNT, and every outcome is reported as a toast.
     */
    private void updateCheck(String number,TicketModel ticketModel){

        StringRequest stringRequest =new StringRequest(Request.Method.POST, Const.UPDATE_CHECK, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Parse the JSON response
                    JSONObject jsonResponse = new JSONObject(response);
                    // getString throws when "status" is absent. That case goes to the catch below
                    // and is only logged.
                    String status = jsonResponse.getString("status");
    
                    if ("success".equals(status)) {
                        Map<String, String> checkPlaceholders = new LinkedHashMap<>();
                        checkPlaceholders.put("#TICKET_ID",    ticketModel.getId());
                        checkPlaceholders.put("#NAME",         ticketModel.getName());
                        checkPlaceholders.put("#ISSUE",        ticketModel.getProblem());
                        checkPlaceholders.put("#ADDRESS",      ticketModel.getLocation());
                        checkPlaceholders.put("#PHONE",        ticketModel.getPhone());
                        checkPlaceholders.put("#USERID",       ticketModel.getUser_id());
                        checkPlaceholders.put("#CHECK_COUNT",  number);
                        SmsApiHelper.sendWithTemplate(context, "ticket_check_updated", ticketModel.getPhone(), checkPlaceholders);
                        Toast.makeText(context, "Update successful!", Toast.LENGTH_SHORT).show();
                    } else {
                        // A non-success reply without "message" also throws here and is only
                        // logged, so no toast appears.
                        String message = jsonResponse.getString("message");
                        Toast.makeText(context, "Error: " + message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error's message may be null, in which case the toast reads "Network error:
                // null".
                Toast.makeText(context, "Network error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }){
    
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String,String> params = new HashMap<>();
                params.put("id",ticketModel.getId());
                params.put("check_count",number);
                // check_time uses the same minute-level pattern as the other ticket times.
                params.put("check_time",getFormattedDate());

                return params;
            }
        };

        Volley.newRequestQueue(context).add(stringRequest);
    }

    /**
     * Formats the current moment as "dd-MM-yyyy hh:mm a" in the default locale. Seconds are
     * dropped, and the hour is on a 12-hour clock with AM/PM.
     */
    public static String getFormattedDate() {
        // Get current time
        Date currentDate = new Date();
        // Define the format for the date and time
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());

        // Return the formatted date string
        return dateFormat.format(currentDate);
    }

}
