/*
 * Robolectric tests of the two ways an alert reaches NotificationManager. The polling test logs
 * in, adds a ticket and starts TicketPollingService. It then moves the main looper forward in
 * 5-second steps, using the stub server's all_ticket.php hit count to know when each poll has run.
 * The push test feeds MyFirebaseMessagingService hand-built RemoteMessage bundles. Both read the
 * alert at notification id 0 through assertAlert.
 */
package com.quadavio.phclineman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.quadavio.phclineman.Activity.TicketActivity;
import com.quadavio.phclineman.Utilitis.MyFirebaseMessagingService;
import com.quadavio.phclineman.Utilitis.TicketPollingService;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import stubapi.StubApiServer;

@RunWith(RobolectricTestRunner.class)
public class AlertTest {
    /**
     * Taken from the Robolectric application, so shadowOf can list what the services posted.
     */
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        StubApi.start();
        notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    /** The alert's text, and the TicketActivity intent that it opens. */
    private Intent assertAlert(String text) {
        // Only id 0 is read, so each new alert is expected to take that id and replace the one
        // before it.
        Notification alert = shadowOf(notifications).getNotification(0);
        assertEquals(text, shadowOf(alert).getContentText().toString());
        // getSavedIntent gives the intent wrapped in the PendingIntent, so its target and extras
        // can be checked without launching it.
        Intent open = shadowOf(alert.contentIntent).getSavedIntent();
        assertEquals(TicketActivity.class.getName(), open.getComponent().getClassName());
        return open;
    }

    private void nextPoll(int polls) throws Exception {
        // Moving main-looper time forward 5 seconds fires the next scheduled poll. waitUntil then
        // blocks until the server has seen exactly polls requests, and settle lets the reply be
        // handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        StubApi.waitUntil(() -> StubApiServer.hits("all_ticket.php") == polls);
        StubApi.settle();
    }

    @Test
    public void pollingAlertsOnceOfTheNewestTicketMadeBySomeoneElse() throws Exception {
        StubApi.logIn("01710000002", "line123");
        // The returned id is compared below with the alert's ticket_id extra.
        String byOther = StubApi.addTicket("Fiber Cut", 0, 5, "", "high", "3");

        ServiceController<TicketPollingService> service =
                Robolectric.buildService(TicketPollingService.class).create().startCommand(0, 1);
        // The first start command polls without any clock movement, so the alert appears as soon
        // as that reply is handled.
        StubApi.waitUntil(() -> shadowOf(notifications).getNotification(0) != null);
        assertEquals(byOther, assertAlert("Fiber Cut").getStringExtra("ticket_id"));

        // Cancelling clears id 0, so anything found there later must come from a new alert.
        notifications.cancel(0);
        // The Volley thread count before the second start, compared at the end to show that
        // repeated starts leave no extra request threads.
        long threads = StubApi.volleyThreads();
        // A second start command polls again at once, giving hit 2. The newest ticket is
        // unchanged, so no alert follows.
        service.startCommand(0, 2);
        StubApi.waitUntil(() -> StubApiServer.hits("all_ticket.php") == 2);
        nextPoll(3);
        assertNull(shadowOf(notifications).getNotification(0));

        // Unlike the first ticket, this one must raise no alert when poll 4 sees it.
        StubApi.addTicket("Slow Speed", 0, 5, "", "high", "2");
        nextPoll(4);
        assertNull(shadowOf(notifications).getNotification(0));
        // Exactly four hits after four polls shows that the second start did not add another
        // polling loop.
        assertEquals(4, StubApiServer.hits("all_ticket.php"));
        assertEquals(threads, StubApi.volleyThreads());
    }

    @Test
    public void pushWithANotificationPartBecomesAnAlert() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle push = new Bundle();
        push.putString("id", "12");
        // A bundle with data only and no notification part must post nothing.
        service.onMessageReceived(new RemoteMessage(push));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // These gcm keys give the bundle a notification part. With them set, the body becomes the
        // alert's text and the id data value becomes its ticket_id.
        push.putString("gcm.n.e", "1");
        push.putString("gcm.notification.title", "Sample Net");
        push.putString("gcm.notification.body", "Router Problem");
        service.onMessageReceived(new RemoteMessage(push));
        assertEquals("12", assertAlert("Router Problem").getStringExtra("ticket_id"));

        // The same bundle with a new id and body checks that the second alert takes id 0 with its
        // own text and ticket id.
        push.putString("id", "13");
        push.putString("gcm.notification.body", "Fiber Cut");
        service.onMessageReceived(new RemoteMessage(push));
        assertEquals("13", assertAlert("Fiber Cut").getStringExtra("ticket_id"));
    }
}
