/*
 * Sets up the ticket board through BoardTabs and exposes updateTicketData, which puts a count on
 * one tab's title. The create button opens AddTicketActivity.
 */
package com.quadavio.phclineman.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quadavio.phclineman.Fragment.ClosedTicketFragment;
import com.quadavio.phclineman.Fragment.CurrentTicketsFragment;
import com.quadavio.phclineman.Fragment.PendingTicketFragment;
import com.quadavio.phclineman.R;
import com.quadavio.phclineman.databinding.ActivityTicketBinding;

/**
 * The ticket board: Current, Pending and Closed tabs. Each fragment reports how many tickets it
 * shows through updateTicketData, under its tab's index.
 */
public class TicketActivity extends AppCompatActivity {
    ActivityTicketBinding binding;
    /**
     * Kept as a field because updateTicketData uses it after onCreate has finished.
     */
    BoardTabs tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTicketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        tabs = new BoardTabs(this, binding.tabLayout, binding.viewPager,
                new int[]{R.string.current_ticket, R.string.pending_ticket, R.string.closed_ticket},
                position -> position == 0 ? new CurrentTicketsFragment()
                        : position == 1 ? new PendingTicketFragment() : new ClosedTicketFragment());

        binding.createTicketBtn.setOnClickListener(v -> {
            startActivity(new Intent(getApplicationContext(), AddTicketActivity.class));
        });
    }

    /**
     * index is the tab position: 0 current, 1 pending, 2 closed. The count is shown as given, so
     * "7" with index 1 makes the pending tab read its title followed by " (7)". tabs is set in
     * onCreate, so calls must come after it.
     */
    public void updateTicketData(String count, int index) {
        tabs.showCount(index, count);
    }
}
