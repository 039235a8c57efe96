/*
 * Lists the marketing entries sent by the signed-in user and publishes how many there are through
 * a SharedViewModel scoped to the activity. onCreateView sets up a loading dialog, reads the user
 * id from SharedPreferencesHelper, gets the view model, then calls loadData, which pull-to-refresh
 * also calls. loadData sends a GET for every marketing entry through a Volley queue created on
 * first use. It keeps only entries whose sender_id equals that user id, installs a new
 * MarketingAdapter and sets the count, as a string, on the view model. onDestroy stops the queue.
 */
package com.quadavio.phclineman.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.quadavio.phclineman.databinding.FragmentDeclineBinding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeclineFragment extends Fragment {

    FragmentDeclineBinding binding;
    /**
     * Reused across loads. Each response clears it and refills it with only this user's entries.
     */
    ArrayList<MarketingModel> marketingModelArrayList = new ArrayList<>();
    MarketingAdapter marketingAdapter;
    RequestQueue queue;
    AwesomeProgressDialog progressDialog;
    SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Read once in onCreateView and compared with each entry's sender_id. It must be non-null by
     * the time a response arrives, because equals is called on it.
     */
    String userID;

    /**
     * Scoped to the activity, so other fragments of the same activity that read it see the count
     * written here.
     */
    private SharedViewModel sharedViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding=FragmentDeclineBinding.inflate(inflater,container,false);
        View view=binding.getRoot();

        progressDialog = new AwesomeProgressDialog(getActivity());
        progressDialog.addTitle("Loading...");
        progressDialog.setStyle("STYLE_LOADING_SANDCLOCK");
        progressDialog.isCancelable(false);

        sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());

        // The view model and userID are set before loadData is called, because the response
        // callback uses both.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);

        userID=sharedPreferencesHelper.getUser().getId();

        loadData();


        // The dialog is shown after the request is queued. Volley's main-thread delivery means the
        // response cannot dismiss it first.
        progressDialog.showDialog();

        binding.myTicketRecycler.setHasFixedSize(true);
        binding.myTicketRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
                // The spinner stops after a fixed 2000 ms, whatever the state of the request.
                new Handler().postDelayed(() -> {
                    binding.swip.setRefreshing(false);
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
     * Fetches every marketing entry from one endpoint and filters by sender on the client. Only a
     * successful parse updates the adapter and the shared count.
     */
    private void loadData() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Const.ALL_MARKETING, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismissDialog();
                // Cleared before parsing, so entries from the previous load are gone even when
                // this one fails.
                marketingModelArrayList.clear();

                // Writes the full raw response body to the debug log under the tag MyTag.
                Log.d("MyTag", "onResponse: "+response.toString());

                try {
                    JSONArray jsonArray=new JSONArray(response);

                    for (int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject=jsonArray.getJSONObject(i);


                        // Every key here is required. A missing one throws JSONException, which
                        // ends the loop early and skips the new adapter and the count update below.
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

                        // An exact, case-sensitive string match. Entries from other senders are
                        // parsed but dropped, so userID 12 keeps sender_id 12 and drops 012.
                        if (userID.equals(senderId)) {
                            marketingModelArrayList.add(new MarketingModel(id,name,username,address,
                                    phone,moveCharge,finalConnectionCharge,cableLength,finalCable,
                                    cableCode,finalLength,senderId,expected_time,remark,referby,reference,status));
                        }


                    }

                    // A new adapter on every successful load instead of notifying the previous
                    // one.
                    marketingAdapter=new MarketingAdapter(marketingModelArrayList,getActivity());
                    binding.myTicketRecycler.setAdapter(marketingAdapter);

                    String myListData=""+marketingModelArrayList.size();

                    // The count is passed as a decimal string, such as 3 for three matching
                    // entries, and fires for an empty result as well, as 0.
                    sharedViewModel.setMyListData(myListData);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Reached on a malformed body or a missing key. The shared count is not
                    // updated, so observers keep the previous value.
                    if (marketingAdapter != null) marketingAdapter.notifyDataSetChanged();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismissDialog();
                // Shown on the activity's content view only while the fragment is attached. Both
                // callbacks dismiss the dialog.
                if (getActivity() != null) Snackbar.make(getActivity().findViewById(android.R.id.content),"Internet Problem: "+error.toString(),Snackbar.LENGTH_SHORT).show();
            }
        });

        // The queue needs the activity as context, so it is created on the first load and reused
        // for later refreshes.
        if (queue == null) {
            queue = Volley.newRequestQueue(getActivity());
        }
        queue.add(stringRequest);

    }
}
