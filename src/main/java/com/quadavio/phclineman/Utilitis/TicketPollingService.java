/*
 * Runs as a foreground service that fetches the full ticket list every five seconds. It raises a
 * high-priority alert when the last ticket in the array has a new id and was not created by the
 * signed-in user. onCreate reads that user's id and sets up the handler, the Volley queue and the
 * service channel. onStartCommand posts the ongoing notification and starts or restarts the
 * polling loop, and onDestroy stops the loop and then the queue. The last announced ticket id is
 * saved in the TicketPrefs file, so the same latest ticket is not announced again on later polls,
 * even after a restart.
 */
package com.quadavio.phclineman.Utilitis;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.quadavio.phclineman.Activity.TicketActivity;
import com.quadavio.phclineman.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class TicketPollingService extends Service {

    /**
     * Channel for the ongoing foreground notification, created at default importance in
     * createNotificationChannel.
     */
    private static final String CHANNEL_ID = "ticket_channel";
    /**
     * Alerts get their own channel: the service channel already exists at default importance,
     * and an existing channel's importance cannot be raised.
     */
    private static final String ALERT_CHANNEL_ID = "ticket_alert_channel";
    /**
     * Id of the foreground notification. Alerts are posted with id 0, so they never replace it,
     * but each new alert replaces the previous alert.
     */
    private static final int NOTIFICATION_ID = 1;
    /**
     * In milliseconds, as Handler.postDelayed expects.
     */
    private static final int POLL_INTERVAL = 5000; // 5 seconds
    private static final String API_URL = Const.TICKET;

    private Handler handler;
    private Runnable pollingRunnable;
    private RequestQueue requestQueue;
    /**
     * Read once in onCreate. A different user signing in later is not picked up until the service
     * is created again.
     */
    private String myId;
    private SharedPreferencesHelper sharedPreferencesHelper; // Instance of SharedPreferencesHelper


    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize SharedPreferencesHelper
        sharedPreferencesHelper = new SharedPreferencesHelper(getApplicationContext());
        // If no user is saved this is null. createdBy.equals(null) is then false for every ticket,
        // so every ticket counts as made by someone else.
        myId = sharedPreferencesHelper.getUser().getId();

        // A Handler made without a Looper binds to the current thread, and onCreate runs on the
        // main thread, so the polling loop runs there.
        handler = new Handler();
        requestQueue = Volley.newRequestQueue(this);
        // On Android 8.0+ the channel must exist before onStartCommand posts the foreground
        // notification on it.
        createNotificationChannel();

        Log.d("TicketPollingService", "Service created");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Start the service in the foreground
        startForeground(NOTIFICATION_ID, createNotification());

        // Start polling for ticket updates
        startPolling();

        Log.d("TicketPollingService", "Service started in foreground");
        // START_STICKY asks the system to recreate the service after it is killed. The intent is
        // never read here, so a null intent on restart does no harm.
        return START_STICKY; // Service will restart if killed
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loop is removed before the queue stops, so no new request is queued on a stopped
        // queue.
        stopPolling();
        requestQueue.stop();
        Log.d("TicketPollingService", "Service destroyed");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind to this service.
        return null; // Not a bound service
    }

    /**
     * The runnable reschedules itself right after enqueueing the request, not after the response,
     * so slow responses can overlap. A new start replaces the loop that is running.
     */
    private void startPolling() {
        stopPolling();
        pollingRunnable = new Runnable() {
            @Override
            public void run() {
                checkForNewTickets();
                // Reposting this same runnable is what lets stopPolling remove the loop by
                // reference.
                handler.postDelayed(this, POLL_INTERVAL);
            }
        };
        // The first check runs at once rather than after one interval.
        handler.post(pollingRunnable);
    }

    private void stopPolling() {
        // Covers onDestroy being called before polling ever started.
        if (handler != null && pollingRunnable != null) {
            handler.removeCallbacks(pollingRunnable);
        }
    }

    private void checkForNewTickets() {
        // Sends no request body. A response that is not a JSON array fails to parse and goes to
        // the error listener.
        JsonArrayRequest request = new JsonArrayRequest(
                Request.Method.GET,
                API_URL,
                null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // An empty array does nothing and leaves the saved id unchanged.
                            if (response.length() > 0) {
                                // Get the latest ticket
                                JSONObject latestTicket = response.getJSONObject(response.length() - 1);
                                // getString throws if id or create_by is missing, and the catch
                                // below logs it.
                                String newTicketId = latestTicket.getString("id");
                                String createdBy = latestTicket.getString("create_by");

                                // Check if we've seen this ticket before
                                String lastSeenTicketId = getLastSeenTicketId();
                                // Example: saved id 41, latest id 42 from another user gives an
                                // alert, and 42 is saved, so the next poll stays quiet. A latest
                                // ticket made by this user is not saved, so 41 stays.
                                if (!newTicketId.equals(lastSeenTicketId) && !createdBy.equals(myId)) {
                                    // Show notification for new ticket
                                    showNotification(latestTicket);
                                    // showNotification catches its own errors, so the id is saved
                                    // even if the alert fails to show.
                                    saveLastSeenTicketId(newTicketId);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("TicketPollingService", "Error processing tickets: " + e.getMessage());
                        }
                    }
                },
                error -> Log.e("TicketPollingService", "API Error: " + error.getMessage())
        );

        requestQueue.add(request);
    }

    /**
     * A missing problem or id field is caught and logged, and no alert is shown.
     */
    private void showNotification(JSONObject ticket) {
        try {
            String title = getString(R.string.app_name);
            String message = ticket.getString("problem");

            Intent intent = new Intent(this, TicketActivity.class);
            intent.putExtra("ticket_id", ticket.getString("id"));
            // Request code 0 with FLAG_UPDATE_CURRENT means the newest ticket_id replaces the
            // extras of any earlier pending intent with the same code and target activity.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
            );

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Create a notification channel for Android 8.0+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelName = "Ticket Notifications";
                String description = "Notifications for new tickets";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                // Calling createNotificationChannel again with an existing id changes only its
                // name and description, so repeating it on every alert has no other effect.
                NotificationChannel channel = new NotificationChannel(ALERT_CHANNEL_ID, channelName, importance);
                channel.setDescription(description);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC); // Show on lock screen
                notificationManager.createNotificationChannel(channel);
            }

            // Build the notification content
            Notification notification = new NotificationCompat.Builder(this, ALERT_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification) // Set a small icon
                    .setContentTitle(title) // Title of the notification
                    .setContentText(message) // Body of the notification
                    .setPriority(NotificationCompat.PRIORITY_HIGH) // Set priority to high
                    .setContentIntent(pendingIntent) // Intent to pass on click
                    .setAutoCancel(true) // Dismiss notification when clicked
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI) // Set sound
                    .setVisibility(Notification.VISIBILITY_PUBLIC) // Set visibility
                    .build();

            // Show the notification
            notificationManager.notify(0, notification);
        } catch (Exception e) {
            Log.e("TicketPollingService", "Error showing notification: " + e.getMessage());
        }
    }

    /**
     * startForeground needs this notification. Tapping it opens TicketActivity with no ticket_id
     * extra.
     */
    private Notification createNotification() {
        // Create a notification for the foreground service
        Intent notificationIntent = new Intent(this, TicketActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE
        );

        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Notification Service")
                .setContentText("Ticket Service running..")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(pendingIntent)
                .build();
    }

    private void createNotificationChannel() {
        // Below Android 8.0 there are no channels, and the builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    CHANNEL_ID,
                    "Ticket Polling Service Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(serviceChannel);
            }
        }
    }

    /**
     * Uses the TicketPrefs file, which is separate from the MyPreferences file that
     * SharedPreferencesHelper uses.
     */
    private String getLastSeenTicketId() {
        SharedPreferences prefs = getSharedPreferences("TicketPrefs", MODE_PRIVATE);
        return prefs.getString("last_seen_ticket_id", "");
    }

    private void saveLastSeenTicketId(String ticketId) {
        SharedPreferences prefs = getSharedPreferences("TicketPrefs", MODE_PRIVATE);
        // apply writes to disk in the background, but the next poll already sees the new value in
        // memory.
        prefs.edit().putString("last_seen_ticket_id", ticketId).apply();
    }
}
