/*
 * Lists tickets that are overdue and not closed. onCreateView shows a loading dialog that cannot
 * be cancelled and starts loadData, which sends a GET to Const.TICKET through a Volley queue that
 * is created once and reused. For each ticket, the listener keeps it only if it is at least 24
 * whole hours old, its end_time has passed and its status is not closed. It then binds a new
 * TicketAdapter and reports the count to the hosting TicketActivity. Swipe-to-refresh reruns
 * loadData with the same list and queue, and onDestroy stops the queue.
 */
package com.quadavio.phclineman.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.abhaysapp.awesomeprogressdialog.AwesomeProgressDialog;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;
import com.quadavio.phclineman.Activity.TicketActivity;
import com.quadavio.phclineman.Adapters.TicketAdapter;
import com.quadavio.phclineman.Models.TicketModel;
import com.quadavio.phclineman.Utilitis.Const;
import com.quadavio.phclineman.databinding.FragmentPendingTicketBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PendingTicketFragment extends Fragment {


    FragmentPendingTicketBinding binding;
    /**
     * Shared by every load: each response clears and refills this list before a new adapter is
     * bound to it.
     */
    ArrayList<TicketModel> ticketModelArrayList=new ArrayList<>();
    TicketAdapter ticketAdapter;
    /**
     * Null until the first loadData call, hence the null checks in loadData and onDestroy.
     */
    RequestQueue queue;
    AwesomeProgressDialog progressDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding= FragmentPendingTicketBinding.inflate(inflater,container,false);
        View view=binding.getRoot();

        progressDialog=new AwesomeProgressDialog(getActivity());
        progressDialog.addTitle("Loading...");
        progressDialog.setStyle("STYLE_LOADING_SANDCLOCK");
        // Not cancellable, so only the response or error listener removes the dialog.
        progressDialog.isCancelable(false);

        // Volley posts its callbacks to the main thread after onCreateView returns, so the dialog
        // is shown before either listener can dismiss it.
        loadData();
        progressDialog.showDialog();

        binding.ticketRecyclerView.setHasFixedSize(true);
        binding.ticketRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        binding.swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
                // The spinner is stopped after a fixed 2000 ms, however long the request runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.swip.setRefreshing(false);
                    }
                },2000);
            }
        });



        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (queue != null) {
            queue.stop();
        }
    }

    private  void loadData() {
        StringRequest request=new StringRequest(Request.Method.GET, Const.TICKET, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismissDialog();
                // The list is cleared so that a refresh replaces the rows instead of adding to
                // them.
                ticketModelArrayList.clear();

                // The pattern uses a 12-hour clock (hh) with an AM/PM marker (a), so created_at
                // and end_time must follow it exactly. The marker is read using the device's
                // default locale. One formatter serves every row of this response.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());
                // Now is taken once per response, so every ticket is judged against the same
                // instant.
                Date currentDate = new Date();
                try {
                    // Parse the JSON response
                    JSONArray jsonArray = new JSONArray(response);

                    // Loop through the JSON array and extract data
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // optString gives "" for a missing key, so unlike getString a missing
                        // field does not stop the parse. An empty created_at or end_time then
                        // fails to parse below, and only that ticket is skipped.
                        String id = jsonObject.optString("id", "");
                        String problem = jsonObject.optString("problem", "");
                        String assign = jsonObject.optString("assign", "");
                        String location = jsonObject.optString("location", "");
                        String created_at = jsonObject.optString("created_at", "");
                        String status = jsonObject.optString("status", "");
                        String end_time = jsonObject.optString("end_time", "");
                        String recharge_id = jsonObject.optString("recharge_id", "");
                        String user_id = jsonObject.optString("user_id", "");
                        String name = jsonObject.optString("name", "");
                        String phone = jsonObject.optString("phone", "");
                        String priority = jsonObject.optString("priority", "");
                        String create_by = jsonObject.optString("create_by", "");
                        String check_time = jsonObject.optString("check_time", "");
                        String remark = jsonObject.optString("remark", "");
                        String check_count = jsonObject.optString("check_count", "");
                        String creator = jsonObject.optString("creator", "");
                        String closed_by = jsonObject.optString("closed_by", "");
                        String closed_at = jsonObject.optString("closed_at", "");

                        // This try is per ticket: a ParseException drops that one row and the loop
                        // goes on to the next.
                        try {
                            // toHours truncates. A ticket created 30 hours ago gives 30 and
                            // passes; one created 23 hours 59 minutes ago gives 23 and fails.
                            Date createdAtDate = sdf.parse(created_at);
                            Date endTimeDate = sdf.parse(end_time);
                            // Check if 24 hours have passed and end_time has surpassed
                            if (TimeUnit.MILLISECONDS.toHours(currentDate.getTime() - createdAtDate.getTime()) >= 24 &&
                                    currentDate.after(endTimeDate) && !status.toLowerCase().equals("closed")) {

                                // A ticket is added only when all three checks hold: at least 24
                                // whole hours since created_at, the current time strictly after
                                // end_time, and a status that is not "closed" in any letter case,
                                // so "Closed" is excluded too.
                                ticketModelArrayList.add(new TicketModel(id, problem, assign, location, created_at, status, end_time, recharge_id, user_id, name, phone, priority, create_by, check_time, remark, check_count, creator, closed_by, closed_at));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    // Reverses the server's order, so the last kept ticket in the response is
                    // shown first.
                    Collections.reverse(ticketModelArrayList);
                    // Attach a new adapter with the loaded data
                    ticketAdapter = new TicketAdapter(ticketModelArrayList, getActivity());
                    binding.ticketRecyclerView.setAdapter(ticketAdapter);


                    // The count is sent as a decimal string: five kept tickets give "5".
                    String pendingData=""+ticketModelArrayList.size();

                    // The hosting activity must be a TicketActivity, or this cast throws
                    // ClassCastException. The null check skips the report when the fragment is
                    // detached. The count is passed together with the constant 1.
                    if (getActivity() != null) ((TicketActivity) getActivity()).updateTicketData(pendingData, 1);


                } catch (JSONException e) {
                    e.printStackTrace();
                    // The list may already be cleared or partly refilled, so the adapter bound
                    // earlier, if any, is asked to redraw.
                    if (ticketAdapter != null) ticketAdapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is dismissed on failure as well, since it cannot be cancelled by the
                // user.
                progressDialog.dismissDialog();
                if (getActivity() != null) Snackbar.make(getActivity().findViewById(android.R.id.content),"Internet Problem "+ error.toString(), Snackbar.LENGTH_SHORT).show();
            }
        });
        // The queue is created on the first load and reused by every refresh.
        if (queue == null) {
            queue = Volley.newRequestQueue(getActivity());
        }
        queue.add(request);

    }

    /**
     * Formats the current time with the same pattern loadData parses, so its output can be read
     * back by that parser. A new formatter is built on every call, so callers share no formatter
     * state.
     */
    public static String getFormattedDate() {
        // Get the current date and time
        Date currentDate = new Date();

        // Format the date using "dd-MM-yyyy hh:mm a" pattern
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());

        // Return the formatted date
        return dateFormat.format(currentDate);
    }


}
