/*
 * Shows closed tickets whose end time lies within the last seven days. onCreateView builds a
 * loading dialog, calls loadData, and sets pull-to-refresh to call loadData again. loadData sends
 * a GET for the whole ticket list through a Volley queue created on first use. On success it
 * rebuilds the shared list from scratch, reverses it, installs a new TicketAdapter and passes the
 * count to the hosting TicketActivity with index 2. The list and queue are fields shared by every
 * load, and onDestroy stops the queue.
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
import com.quadavio.phclineman.databinding.FragmentCLosedTicketBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClosedTicketFragment extends Fragment {

    FragmentCLosedTicketBinding binding;
    AwesomeProgressDialog progressDialog;
    /**
     * One list is reused by every load. Each successful response clears it and refills it before a
     * new adapter is built around it.
     */
    ArrayList<TicketModel> ticketModelArrayList = new ArrayList<>();
    TicketAdapter ticketAdapter;
    /**
     * Null until the first loadData call creates it, and reused after that. onDestroy checks for
     * null before stopping it.
     */
    RequestQueue queue;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding=FragmentCLosedTicketBinding.inflate(inflater,container,false);
        View view=binding.getRoot();

        // The dialog must exist before loadData runs, because both the response and error
        // callbacks dismiss it.
        progressDialog = new AwesomeProgressDialog(getActivity());
        progressDialog.addTitle("Loading...");
        progressDialog.setStyle("STYLE_LOADING_SANDCLOCK");
        progressDialog.isCancelable(false);

        loadData();

        // Showing the dialog after the request is queued still works. Volley delivers callbacks on
        // the main thread, so no response can arrive before onCreateView returns.
        progressDialog.showDialog();

        binding.ticketRecyclerView.setHasFixedSize(true);
        binding.ticketRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
                // The spinner stops after a fixed 2000 ms whether or not the request has finished,
                // so it does not track the real load time.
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
            // Stopping the queue halts its dispatch threads; a later loadData would add to a
            // stopped queue, since the field is not reset.
            queue.stop();
        }
    }

    /**
     * Each call queues one GET for the whole ticket list. Filtering by status and end time happens
     * on the client, in the response listener.
     */
    private void loadData() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Const.TICKET, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismissDialog();
                // Cleared before parsing, so the previous tickets are dropped even if the body
                // then fails to parse.
                ticketModelArrayList.clear();

                try {
                    JSONArray jsonArray=new JSONArray(response);

                    for (int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject=jsonArray.getJSONObject(i);


                        // optString with an empty default means a missing key never throws here. A
                        // ticket with no end_time then fails to parse below and is skipped.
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

                        // Built per ticket with no Locale, so the device default locale decides
                        // how the AM/PM marker is read. hh is the 12-hour clock, which is why the
                        // marker is needed.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm a");


                        try {
                            Date endDate = sdf.parse(end_time);

                            Date currentDate = new Date();

                            long timeDiffMillis = currentDate.getTime() - endDate.getTime();

                            // toDays truncates toward zero. An end time 7 days 23 hours ago gives
                            // 7 and is kept, one 8 days ago gives 8 and is dropped, and an end
                            // time in the future gives a negative value and is kept.
                            long daysDiff = TimeUnit.MILLISECONDS.toDays(timeDiffMillis);

                            // toLowerCase makes the status match ignore case, so Closed and CLOSED
                            // both qualify.
                            if (status.toLowerCase().equals("closed")&&daysDiff<=7){
                                ticketModelArrayList.add(new TicketModel(id,problem,assign,location,created_at,
                                        status,end_time,recharge_id,user_id,name,phone,priority,create_by,check_time,remark,
                                        check_count,creator,closed_by,closed_at));
                            }
                        } catch (Exception e) {
                            // Any failure for one ticket, such as an end_time that does not match
                            // the pattern, skips only that ticket and the loop goes on.
                            e.printStackTrace();
                        }

                    }

                    // Reverses the server order, so the ticket that came last in the response is
                    // shown first.
                    Collections.reverse(ticketModelArrayList);
                    ticketAdapter=new TicketAdapter(ticketModelArrayList,getActivity());
                    binding.ticketRecyclerView.setAdapter(ticketAdapter);

                    String closedData=""+ticketModelArrayList.size();
                    // The null check covers a response that arrives after the fragment has
                    // detached. The cast requires the host activity to be a TicketActivity.
                    if (getActivity() != null) ((TicketActivity) getActivity()).updateTicketData(closedData, 2);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Reached when the body is not a JSON array or an element is not an object.
                    // The list is already cleared or partly refilled, no new adapter is set, no
                    // count is sent, and any existing adapter is told to redraw.
                    if (ticketAdapter != null) ticketAdapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismissDialog();
                // The error text is shown on the activity's content view, and only while the
                // fragment is still attached.
                if (getActivity() != null) Snackbar.make(getActivity().findViewById(android.R.id.content),"Internet Problem "+error.toString(),Snackbar.LENGTH_SHORT).show();
            }
        });

        // The queue needs the activity as its context, so it is created here on first use rather
        // than in a field initializer.
        if (queue == null) {
            queue = Volley.newRequestQueue(getActivity());
        }
        queue.add(stringRequest);
    }
}
