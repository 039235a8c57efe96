package com.quadavio.phclineman.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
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
    private final int[] titles = {R.string.current_ticket, R.string.pending_ticket, R.string.closed_ticket};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTicketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                if (position == 0) {
                    return new CurrentTicketsFragment();
                } else if (position == 1) {
                    return new PendingTicketFragment();
                }
                return new ClosedTicketFragment();
            }

            @Override
            public int getItemCount() {
                return titles.length;
            }
        });
        // All three pages are kept, so every tab loads and shows its count without being opened.
        binding.viewPager.setOffscreenPageLimit(2);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(titles[position])).attach();

        binding.createTicketBtn.setOnClickListener(v -> {
            startActivity(new Intent(getApplicationContext(), AddTicketActivity.class));
        });
    }

    public void updateTicketData(String count, int index) {
        binding.tabLayout.getTabAt(index).setText(getString(titles[index]) + " (" + count + ")");
    }
}
