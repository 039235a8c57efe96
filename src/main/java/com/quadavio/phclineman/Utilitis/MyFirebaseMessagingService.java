package com.quadavio.phclineman.Utilitis;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quadavio.phclineman.Activity.TicketActivity;
import com.quadavio.phclineman.R;

/**
 * Turns FCM messages that carry a notification part into a local notification that opens
 * TicketActivity.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    // When a new token is generated
    @Override
    public void onNewToken(String token) {
        // The token is only logged here.
        Log.d("FCM", "New token: " + token);
    }

    // When a notification message is received
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Data-only messages have no notification part, so nothing is shown for them. The shown
        // title comes from the app name, not from the payload.
        if (remoteMessage.getNotification() != null) {
            String message = remoteMessage.getNotification().getBody();
            String title = remoteMessage.getNotification().getTitle();
            // The id comes from the data map and may be null. It is passed on unchanged as the
            // ticket_id extra.
            String notificationId = remoteMessage.getData().get("id");

            Log.d("FCM", "Notification ID: " + notificationId);
            showNotification(message, notificationId);
        }
    }

    private void showNotification(String message, String notificationId) {
        // The same channel id must be used for the channel and the builder, or Android 8.0+ will
        // not show the notification.
        String channelId = "fcm_channel";
        String title = getString(R.string.app_name);

        Intent intent = new Intent(this, TicketActivity.class);
        intent.putExtra("ticket_id", notificationId); // Pass the ID to your activity
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Create a notification channel for Android 8.0+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "Ticket Notifications";
            String description = "Notifications for new tickets";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription(description);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC); // Show on lock screen
            notificationManager.createNotificationChannel(channel);
        }

        // Build the notification content
        Notification notification = new NotificationCompat.Builder(this, channelId)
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
    }
}
