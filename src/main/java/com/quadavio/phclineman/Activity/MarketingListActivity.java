/*
 * Builds the marketing board with BoardTabs and keeps the tab titles in step with the counts held
 * by SharedViewModel. ViewModelProvider(this) scopes the model to this activity, so it outlives a
 * configuration change of this screen. Each LiveData observer rewrites the tab text whenever a new
 * count is set.
 */
package com.quadavio.phclineman.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.quadavio.phclineman.Fragment.DeclineFragment;
import com.quadavio.phclineman.Fragment.MyListFragment;
import com.quadavio.phclineman.Fragment.PublicListFragment;
import com.quadavio.phclineman.R;
import com.quadavio.phclineman.ViewModel.SharedViewModel;
import com.quadavio.phclineman.databinding.ActivityMarketingListBinding;

/**
 * The marketing board: My List, Public List and Decline List tabs. The fragments publish their
 * counts through the activity's SharedViewModel; DeclineFragment publishes under the my-list
 * value, so that value is shown on its tab too.
 */
public class MarketingListActivity extends AppCompatActivity {
    ActivityMarketingListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMarketingListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Positions 0, 1 and 2 follow the order of the titles array. The adapter never asks for
        // more pages than there are titles, so the final else only ever sees 2.
        BoardTabs tabs = new BoardTabs(this, binding.tabLayout, binding.viewPager,
                new int[]{R.string.my_list, R.string.public_list, R.string.declinelist},
                position -> position == 0 ? new MyListFragment()
                        : position == 1 ? new PublicListFragment() : new DeclineFragment());

        SharedViewModel sharedViewModel = new ViewModelProvider(this).get(SharedViewModel.class);
        // Every my-list value rewrites tab 0 and tab 2 alike; a count of "5" shows " (5)" after
        // both titles.
        sharedViewModel.getMyListData().observe(this, count -> {
            tabs.showCount(0, count);
            tabs.showCount(2, count);
        });
        // With this activity as owner, updates arrive only while it is started, and the observer
        // is removed on destroy.
        sharedViewModel.getPublicListData().observe(this, count -> tabs.showCount(1, count));

        binding.createMarketing.setOnClickListener(v -> {
            startActivity(new Intent(getApplicationContext(), MarketingActivity.class));
        });
    }
}
