/*
 * The dashboard screen. It shows the stored line man's name from SharedPreferencesHelper and
 * routes its two cards to TicketActivity and MarketingListActivity. On every onCreate it also asks
 * for the notification permission on Android 13 and later, and starts TicketPollingService.
 */
package com.quadavio.phclineman.Activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.quadavio.phclineman.Utilitis.SharedPreferencesHelper;
import com.quadavio.phclineman.Utilitis.TicketPollingService;
import com.quadavio.phclineman.databinding.ActivityMainBinding;

/**
 * The dashboard after login: the line man's name, and cards to the ticket and marketing boards.
 * It starts the service that alerts of new tickets and asks to show its alerts.
 */
public class MainActivity extends AppCompatActivity {
    ActivityMainBinding binding;
    SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        sharedPreferencesHelper = new SharedPreferencesHelper(getApplicationContext());
        binding.userNameTv.setText("" + sharedPreferencesHelper.getUser().getName());

        binding.ticket.setOnClickListener(v -> {
            startActivity(new Intent(getApplicationContext(), TicketActivity.class));
        });
        binding.marketing.setOnClickListener(v -> {
            startActivity(new Intent(getApplicationContext(), MarketingListActivity.class));
        });

        // From Android 13 on, alerts show only once the user allows them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The service below starts right away and does not wait for the user's answer to this
            // request.
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
        }
        // ContextCompat calls startForegroundService on Android 8 and later and startService on
        // earlier versions. This runs on each onCreate, so every new dashboard sends the service
        // another start command.
        ContextCompat.startForegroundService(this, new Intent(this, TicketPollingService.class));
    }
}
