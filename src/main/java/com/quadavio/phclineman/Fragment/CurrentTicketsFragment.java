/*
 * Shows tickets that are not closed and were created less than 24 hours ago, with emergency
 * tickets first. onCreateView prepares a loading dialog, calls loadData, and sets pull-to-refresh
 * to call it again. loadData sends a GET for the full ticket list on a Volley queue created on
 * first use. Each ticket is filtered by creation age and status, then a new TicketAdapter is
 * installed and the count goes to the hosting TicketActivity with index 0. The list and queue are
 * fields reused by every load, and onDestroy stops the queue.
 */
package com.quadavio.phclineman.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.quadavio.phclineman.databinding.FragmentCurrentTicketsBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurrentTicketsFragment extends Fragment {

    FragmentCurrentTicketsBinding binding;
    AwesomeProgressDialog progressDialog;
    /**
     * Shared by all loads. Each response clears and refills it, and the emergency ordering depends
     * on inserting into it while parsing.
     */
    ArrayList<TicketModel> ticketModelArrayList = new ArrayList<>();
    TicketAdapter ticketAdapter;
    RequestQueue queue;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding=FragmentCurrentTicketsBinding.inflate(inflater,container,false);
        View view=binding.getRoot();

        // Created before loadData because both callbacks dismiss it. Showing it afterwards is
        // fine, since Volley replies on the main thread only after onCreateView returns.
        progressDialog = new AwesomeProgressDialog(getActivity());
        progressDialog.addTitle("Loading...");
        progressDialog.setStyle("STYLE_LOADING_SANDCLOCK");
        progressDialog.isCancelable(false);

        loadData();

        progressDialog.showDialog();

        binding.ticketRecyclerView.setHasFixedSize(true);
        binding.ticketRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
                // The spinner is turned off after a fixed 2000 ms, whether or not the response has
                // come back.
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

    /**
     * One GET fetches every ticket. Age, status and priority are all applied on the client when
     * the response arrives.
     */
    private void loadData() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Const.TICKET, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismissDialog();
                // Cleared first, so the old tickets are gone even if parsing then fails.
                ticketModelArrayList.clear();

                // One formatter and one current time serve all tickets in this response, so every
                // ticket is measured against the same instant. The default Locale sets how the
                // AM/PM marker is read.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());

                Date currentDate = new Date();
                try {
                    JSONArray jsonArray=new JSONArray(response);

                    for (int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject=jsonArray.getJSONObject(i);


                        // optString returns an empty string for a missing key. An empty created_at
                        // or end_time then fails to parse and the ticket is skipped.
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


                        try {
                            // A created_at that does not match the pattern throws ParseException
                            // and drops this ticket.
                            Date creationDate = sdf.parse(created_at);
                            // Tickets whose end time cannot be parsed are skipped
                            sdf.parse(end_time);

                            // toHours truncates toward zero. A ticket created 23 h 59 min ago
                            // gives 23 and is kept, one created 24 h ago gives 24 and is dropped,
                            // and a creation time in the future gives a negative value and is
                            // kept.
                            long hoursSinceCreation = TimeUnit.MILLISECONDS.toHours(currentDate.getTime() - creationDate.getTime());

                            if (hoursSinceCreation >= 24) {
                                continue;
                            }

                            // The check ignores case, so closed, Closed and CLOSED tickets are all
                            // left out.
                            if (status.toLowerCase().equals("closed")) {
                                continue;
                            }

                            TicketModel ticket = new TicketModel(id,problem,assign,location,created_at,
                                    status,end_time,recharge_id,user_id,name,phone,priority,create_by,check_time,remark,
                                    check_count,creator,closed_by,closed_at);

                            // Emergency tickets are pushed to the front, so among themselves they
                            // end up in reverse server order. For example, server order A normal,
                            // B emergency, C emergency, D normal becomes C, B, A, D.
                            if (priority.equalsIgnoreCase("emergency")) {
                                ticketModelArrayList.add(0, ticket);
                            } else {
                                ticketModelArrayList.add(ticket);
                            }

                        } catch (ParseException e) {
                            // Only ParseException is caught here. A date problem skips just this
                            // ticket, while a JSON error leaves the loop for the outer catch.
                            e.printStackTrace();
                        }
                    }

                    // A new adapter is made on each successful load. The result keeps the order
                    // built in the loop, with no reversal.
                    ticketAdapter=new TicketAdapter(ticketModelArrayList,getActivity());
                    binding.ticketRecyclerView.setAdapter(ticketAdapter);

                    String currentData=""+ticketModelArrayList.size();
                    // Skipped once the fragment has detached. The cast requires the host to be a
                    // TicketActivity.
                    if (getActivity() != null) ((TicketActivity) getActivity()).updateTicketData(currentData, 0);


                } catch (JSONException e) {
                    e.printStackTrace();
                    // Reached when the body is not a JSON array or an element is not an object.
                    // The list is cleared or partly filled, no count is sent, and any existing
                    // adapter is asked to redraw.
                    if (ticketAdapter != null) ticketAdapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismissDialog();
                // The message includes the Volley error text and is shown only while the fragment
                // is attached.
                if (getActivity() != null) Snackbar.make(getActivity().findViewById(android.R.id.content),"Internet Problem "+error.toString(),Snackbar.LENGTH_SHORT).show();
            }
        });

        // Created on first use because it needs the activity as context; later loads reuse the
        // same queue.
        if (queue == null) {
            queue = Volley.newRequestQueue(getActivity());
        }
        queue.add(stringRequest);
    }
}
