/*
 * Shows the marketing entries sent by the signed-in user whose status is "done". onCreateView
 * reads the user id, shows a loading dialog that cannot be cancelled and starts loadData. loadData
 * sends a GET to Const.ALL_MARKETING through a Volley queue that is created once and reused. Its
 * listener rebuilds marketingModelArrayList, binds a fresh MarketingAdapter and publishes the
 * count through the activity-scoped SharedViewModel as public-list data. Swipe-to-refresh reruns
 * loadData with the same list and queue, and onDestroy stops the queue.
 */
package com.quadavio.phclineman.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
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
import com.quadavio.phclineman.Adapters.MarketingAdapter;
import com.quadavio.phclineman.Models.MarketingModel;
import com.quadavio.phclineman.Utilitis.Const;
import com.quadavio.phclineman.Utilitis.SharedPreferencesHelper;
import com.quadavio.phclineman.ViewModel.SharedViewModel;
import com.quadavio.phclineman.databinding.FragmentPublicListBinding;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublicListFragment extends Fragment {

    FragmentPublicListBinding binding;
    /**
     * Shared by every load: each response clears and refills this list before a new adapter is
     * bound to it.
     */
    ArrayList<MarketingModel> marketingModelArrayList = new ArrayList<>();
    AwesomeProgressDialog progressDialog;
    MarketingAdapter marketingAdapter;
    /**
     * Null until the first loadData call, which is why onDestroy checks it.
     */
    RequestQueue queue;
    SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Compared with each entry's sender_id, so it is read before loadData is first called.
     */
    String userID;
    /**
     * Scoped to the activity, so the count set here is visible to other fragments hosted by the
     * same activity.
     */
    private SharedViewModel sharedViewModel;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding= FragmentPublicListBinding.inflate(inflater,container,false);
        View view=binding.getRoot();

        sharedPreferencesHelper=new SharedPreferencesHelper(getActivity());
        // Assumes a stored user; if getUser() returned null, calling getId() would throw.
        userID=sharedPreferencesHelper.getUser().getId();
        
        progressDialog=new AwesomeProgressDialog(getActivity());
        progressDialog.addTitle("Loading...");
        progressDialog.setStyle("STYLE_LOADING_SANDCLOCK");
        progressDialog.isCancelable(false);

        sharedPreferencesHelper=new SharedPreferencesHelper(getActivity());
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);

        // Callbacks arrive on the main thread only after onCreateView returns, so the dialog shown
        // next is up before any listener dismisses it.
        loadData();
        progressDialog.showDialog();


        binding.myTicketRecycler.setHasFixedSize(true);
        binding.myTicketRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));


        binding.swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
                // The spinner is stopped after a fixed 2000 ms, however long the request takes; a
                // refresh does not reshow the loading dialog.
                new Handler().postDelayed(()->{
                    binding.swip.setRefreshing(false);
                },2000);
            }
        });


        return view;
    }

    
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when no load ever created the queue.
        if (queue != null) {
            queue.stop();
        }
    }

    private void loadData() {

        StringRequest request=new StringRequest(Request.Method.GET, Const.ALL_MARKETING, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismissDialog();
                // The list is cleared so that a refresh replaces the rows instead of duplicating
                // them.
                marketingModelArrayList.clear();
                Log.d("MyTag", "onResponse: "+response.toString());
                try {
                    // Parse the JSON response
                    JSONArray jsonArray = new JSONArray(response);

                    // Loop through the JSON array and extract data
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // getString throws JSONException for a missing key, so one incomplete
                        // entry ends parsing of the whole response and jumps to the catch.
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String id = jsonObject.getString("id");
                        String name = jsonObject.getString("name");
                        String username = jsonObject.getString("username");
                        String address = jsonObject.getString("address");
                        String phone = jsonObject.getString("phone");
                        String moveCharge = jsonObject.getString("move_charge");
                        String finalConnectionCharge = jsonObject.getString("final_connection_charge");
                        String cableLength = jsonObject.getString("cable_length");
                        String finalCable = jsonObject.getString("final_cable");
                        String cableCode = jsonObject.getString("cable_code");
                        String finalLength = jsonObject.getString("final_length");
                        String senderId = jsonObject.getString("sender_id");
                        String expected_time = jsonObject.getString("expected_time");
                        String remark = jsonObject.getString("remark");
                        String referby = jsonObject.getString("referby");
                        String reference = jsonObject.getString("reference");
                        String status = jsonObject.getString("status");


                        // Both checks are exact and case-sensitive: an entry from this user with
                        // status "done" is kept, while "Done" or "DONE" is dropped, as is any
                        // entry from another sender.
                        if (userID.equals(senderId) && status.equals("done")){
                            // Keep only the finished entries sent by the current user
                            marketingModelArrayList.add(new MarketingModel(id, name, username, address, phone, moveCharge, finalConnectionCharge, cableLength, finalCable, cableCode, finalLength, senderId,expected_time,remark,referby,reference,status));
                        }


                    }

                    // Reverses the server's order, so matches A, B, C are shown as C, B, A.
                    Collections.reverse(marketingModelArrayList);
                    // Attach a new adapter with the loaded data
                    marketingAdapter = new MarketingAdapter(marketingModelArrayList, getActivity());
                    binding.myTicketRecycler.setAdapter(marketingAdapter);
                    // The count is published as a decimal string: two finished entries give "2",
                    // and none give "0".
                    String publicListData=""+marketingModelArrayList.size();
                    sharedViewModel.setPublicListData(publicListData);

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Error: " + e.toString(), Toast.LENGTH_SHORT).show();
                    // The list was cleared and may be partly refilled, so the adapter bound
                    // earlier, if any, is asked to redraw. On a failed first load there is none.
                    if (marketingAdapter != null) marketingAdapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is dismissed on failure too, because the user cannot cancel it.
                progressDialog.dismissDialog();
                if (getActivity() != null) Snackbar.make(getActivity().findViewById(android.R.id.content),"Internet Problem: "+ error.toString(), Snackbar.LENGTH_SHORT).show();
            }
        });
        // The queue is created on the first load only; refreshes reuse it.
        if (queue == null) {
            queue = Volley.newRequestQueue(getActivity());
        }
        queue.add(request);

    }
}
