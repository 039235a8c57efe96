package com.quadavio.phclineman.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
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
    private final int[] titles = {R.string.my_list, R.string.public_list, R.string.declinelist};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMarketingListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                if (position == 0) {
                    return new MyListFragment();
                } else if (position == 1) {
                    return new PublicListFragment();
                }
                return new DeclineFragment();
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

        SharedViewModel sharedViewModel = new ViewModelProvider(this).get(SharedViewModel.class);
        sharedViewModel.getMyListData().observe(this, count -> {
            showCount(0, count);
            showCount(2, count);
        });
        sharedViewModel.getPublicListData().observe(this, count -> showCount(1, count));

        binding.createMarketing.setOnClickListener(v -> {
            startActivity(new Intent(getApplicationContext(), MarketingActivity.class));
        });
    }

    private void showCount(int index, String count) {
        binding.tabLayout.getTabAt(index).setText(getString(titles[index]) + " (" + count + ")");
    }
}
