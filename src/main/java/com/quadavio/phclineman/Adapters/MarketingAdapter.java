/*
 * Shows a list of marketing entries in a RecyclerView, with each row built from the marketing_item
 * layout and filled from one MarketingModel. onCreateViewHolder inflates a row, and the ViewHolder
 * caches its text views. onBindViewHolder writes the labelled values, picks a status badge and
 * fade, and wires two taps. Tapping a row may open EditMarketingActivity with the entry's id,
 * after checking the user read through SharedPreferencesHelper, and tapping the phone opens the
 * dialer.
 */
package com.quadavio.phclineman.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavio.phclineman.Activity.EditMarketingActivity;
import com.quadavio.phclineman.Models.MarketingModel;
import com.quadavio.phclineman.R;
import com.quadavio.phclineman.Utilitis.SharedPreferencesHelper;

import java.util.ArrayList;

public class MarketingAdapter extends RecyclerView.Adapter<MarketingAdapter.ViewHolder> {
    /**
     * Stored by reference, not copied, so the rows follow whatever this list holds once the
     * adapter is notified of changes.
     */
    private ArrayList<MarketingModel> marketingModels;
    private Context context;
    /**
     * Assigned on each bind rather than in the constructor, so it stays null until the first row
     * is bound; the row click listener reads it.
     */
    private SharedPreferencesHelper preferencesHelper;

    public MarketingAdapter(ArrayList<MarketingModel> marketingModels, Context context) {
        this.marketingModels = marketingModels;
        this.context = context;
    }

    /**
     * Looks up each text view once per inflated row, so rebinding a recycled row only calls
     * setText.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView idTextView, nameTextView, usernameTextView, addressTextView, phoneTextView,
                moveChargeTextView, finalConnectionChargeTextView, cableLengthTextView,
                finalCableTextView, cableCodeTextView, finalLengthTextView, senderIdTextView,
                statusTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            idTextView = itemView.findViewById(R.id.text_view_id);
            nameTextView = itemView.findViewById(R.id.text_view_name);
            usernameTextView = itemView.findViewById(R.id.text_view_username);
            addressTextView = itemView.findViewById(R.id.text_view_address);
            phoneTextView = itemView.findViewById(R.id.text_view_phone);
            moveChargeTextView = itemView.findViewById(R.id.text_view_move_charge);
            finalConnectionChargeTextView = itemView.findViewById(R.id.text_view_final_connection_charge);
            cableLengthTextView = itemView.findViewById(R.id.text_view_cable_length);
            finalCableTextView = itemView.findViewById(R.id.text_view_final_cable);
            cableCodeTextView = itemView.findViewById(R.id.text_view_cable_code);
            finalLengthTextView = itemView.findViewById(R.id.text_view_final_length);
            senderIdTextView = itemView.findViewById(R.id.text_view_sender_id);
            statusTextView = itemView.findViewById(R.id.text_view_status);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params sized for the
        // RecyclerView while leaving attaching to the RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.marketing_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        preferencesHelper = new SharedPreferencesHelper(context);
        // position runs from 0 to getItemCount() minus 1, so it indexes marketingModels directly.
        MarketingModel marketingModel = marketingModels.get(position);
        holder.idTextView.setText("ID: " + marketingModel.getId());
        holder.nameTextView.setText("Name: " + marketingModel.getName());
        holder.usernameTextView.setText("Username: " + marketingModel.getUsername());
        holder.addressTextView.setText("Address: " + marketingModel.getAddress());
        holder.phoneTextView.setText("Phone: " + marketingModel.getPhone());
        // Charges get a taka sign suffix and lengths get an M suffix, appended after the value as
        // returned by the getter.
        holder.moveChargeTextView.setText("Connection Charge: " + marketingModel.getMoveCharge()+" ৳");
        holder.finalConnectionChargeTextView.setText("Final Connection Charge: " + marketingModel.getFinalConnectionCharge()+" ৳");
        holder.cableLengthTextView.setText("Possible Cable Length: " + marketingModel.getCableLength()+" M");
        holder.finalCableTextView.setText("Final Cable Length: " + marketingModel.getFinalCable()+" M");
        holder.cableCodeTextView.setText("Cable Code: " + marketingModel.getCableCode());
        holder.finalLengthTextView.setText("Final Cable Length: " + marketingModel.getFinalLength()+" M");
        String status = marketingModel.getStatus();
        holder.statusTextView.setText(status);
        // Putting the literal first means a null status falls through to the default badge instead
        // of throwing, and matching ignores case, so "DONE" gets badge_done and a 0.6 alpha.
        if ("done".equalsIgnoreCase(status)) {
            holder.statusTextView.setBackgroundResource(R.drawable.badge_done);
            holder.itemView.setAlpha(0.6f);
        } else if ("pending".equalsIgnoreCase(status)) {
            holder.statusTextView.setBackgroundResource(R.drawable.badge_pending);
            // Every branch sets alpha explicitly because views are recycled: a row faded for a
            // done entry would otherwise stay at 0.6 when rebound to a pending one.
            holder.itemView.setAlpha(1f);
        } else if ("running".equalsIgnoreCase(status)) {
            holder.statusTextView.setBackgroundResource(R.drawable.badge_running);
            holder.itemView.setAlpha(1f);
        } else {
            holder.statusTextView.setBackgroundResource(R.drawable.badge_default); // Default drawable
            holder.itemView.setAlpha(1f);
        }
        // Set item click listener
       holder.itemView.setOnClickListener(v -> {
            // Only rows whose status is not "done" (in any case, as the badge reads it) and whose
            // sender ID matches the logged-in user open the editor. Everyone else's rows, and
            // finished rows, ignore the tap.
            if (!"done".equalsIgnoreCase(marketingModel.getStatus()) && marketingModel.getSenderId().equals(preferencesHelper.getUser().getId())) {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run when context is not an Activity;
                // the editor gets the entry's id under the "id" extra.
                context.startActivity(new Intent(context, EditMarketingActivity.class).putExtra("id", marketingModel.getId()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
       // ACTION_DIAL only opens the dialer with the number filled in, so the user still places the
       // call and no call permission is involved.
       holder.phoneTextView.setOnClickListener(v -> {
           Intent intent = new Intent(Intent.ACTION_DIAL);
           intent.setData(Uri.parse("tel:" + marketingModel.getPhone()));
           context.startActivity(intent);
       });
    }

    @Override
    public int getItemCount() {
        // Counts the same list that onBindViewHolder indexes, so positions and size always agree.
        return marketingModels.size();
    }
}
