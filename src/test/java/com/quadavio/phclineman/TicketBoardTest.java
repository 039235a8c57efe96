/*
 * Tests the ticket board, TicketActivity, against the stub server: the tab order and counts, which
 * tab each ticket lands on, cards that keep no state from a recycled ticket, and a board that
 * survives unreadable replies and replies that arrive after it closes. board waits until every tab
 * title shows a count in parentheses, which happens only once its list has loaded. tab is also
 * used by MarketingBoardTest.
 */
package com.quadavio.phclineman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quadavio.phclineman.Activity.TicketActivity;
import com.quadavio.phclineman.Fragment.ClosedTicketFragment;
import com.quadavio.phclineman.Fragment.CurrentTicketsFragment;
import com.quadavio.phclineman.Utilitis.Const;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubapi.StubApiServer;

@RunWith(RobolectricTestRunner.class)
public class TicketBoardTest {
    @Before
    public void setUp() throws Exception {
        StubApi.start();
    }

    /**
     * Reads a tab's title as currently shown, so tests see changes as soon as the activity sets
     * them.
     */
    static String tab(Activity activity, int index) {
        return ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(index).getText().toString();
    }

    /** The board, once each of its tabs shows a count. */
    private static TicketActivity board() throws InterruptedException {
        TicketActivity activity = Robolectric.buildActivity(TicketActivity.class).setup().get();
        StubApi.waitUntil(() -> tab(activity, 0).contains("(") && tab(activity, 1).contains("(")
                && tab(activity, 2).contains("("));
        return activity;
    }

    @Test
    public void tabsComeInOrderAndShowTheirCounts() throws Exception {
        TicketActivity activity = board();

        assertEquals("Current (0)", tab(activity, 0));
        assertEquals("Pending (0)", tab(activity, 1));
        assertEquals("Closed (0)", tab(activity, 2));
        // The first argument becomes the count in the title of the tab at the given index.
        activity.updateTicketData("5", 1);
        assertEquals("Pending (5)", tab(activity, 1));
    }

    @Test
    public void ticketsLandOnTheTabOfTheirAgeAndStatus() throws Exception {
        // Arguments are problem, hours since creation, hours until end, status, priority and
        // creator. Tickets 4, 6 and 7 have already ended, and ticket 5 is 30 hours old but not yet
        // due.
        StubApi.addTicket("Slow Speed", 1, 5, "pending", "normal", "2");
        StubApi.addTicket("Fiber Cut", 2, 5, "running", "emergency", "2");
        StubApi.addTicket("Router Problem", 3, 5, "closed", "low", "2");
        StubApi.addTicket("No Internet", 48, -24, "pending", "high", "2");
        StubApi.addTicket("Slow Speed", 30, 2, "pending", "normal", "2");
        StubApi.addTicket("No Internet", 400, -300, "closed", "low", "2");
        StubApi.addTicket("Router Problem", 24.5, -1, "pending", "normal", "2");
        // Posted without customer fields and with an empty created_at; it still shows on the
        // Closed tab, first in the list.
        StubApi.post("add_ticket.php", "problem", "Fiber Cut", "created_at", "", "status", "closed",
                "end_time", StubApi.hoursFromNow(-1), "priority", "low", "create_by", "2");

        TicketActivity activity = board();

        // Eight tickets give 2 per tab, so two of them appear on no tab at all.
        assertEquals("Current (2)", tab(activity, 0));
        assertEquals("Pending (2)", tab(activity, 1));
        assertEquals("Closed (2)", tab(activity, 2));
        RecyclerView closed = StubApi.list(activity, ClosedTicketFragment.class, R.id.ticketRecyclerView);
        assertEquals("Fiber Cut", ((TextView) StubApi.row(closed, 0).findViewById(R.id.problemTv)).getText().toString());
        RecyclerView current = StubApi.list(activity, CurrentTicketsFragment.class, R.id.ticketRecyclerView);
        TextView firstProblem = StubApi.row(current, 0).findViewById(R.id.problemTv);
        // The emergency ticket heads Current although it was created an hour before the normal
        // one.
        assertEquals("Fiber Cut", firstProblem.getText().toString());
    }

    /** Positions from the first to the last and back, as a line man scrolls a list down and up. */
    private static List<Integer> endAndBack(RecyclerView list) {
        List<Integer> positions = new ArrayList<>();
        int count = list.getAdapter().getItemCount();
        for (int i = 0; i < 2 * count; i++) {
            // Positions run up and then back down; a count of 3 gives 0, 1, 2, 2, 1, 0, so cards
            // are reused for different tickets on the way back.
            positions.add(i < count ? i : 2 * count - 1 - i);
        }
        return positions;
    }

    @Test
    public void reusedCardsShowOnlyTheirOwnTicket() throws Exception {
        // Twenty-two current tickets: two emergencies and ten normal ones due in five hours, then
        // ten normal ones already overdue.
        StubApi.addTicket("Fiber Cut", 2, 5, "running", "emergency", "2");
        StubApi.addTicket("Fiber Cut", 2, 5, "running", "emergency", "2");
        for (int i = 0; i < 20; i++) {
            StubApi.addTicket("Slow Speed", 1, i < 10 ? 5 : -1, "pending", "normal", "2");
        }
        Map<String, Integer> checkCounts = new HashMap<>();
        for (int i = 0; i < 12; i++) {
            String id = StubApi.addTicket("No Internet", 3, -1, "closed", "low", "2");
            // The first six closed tickets get four checks and the other six get one, so a card
            // reused across that boundary must change its marks.
            checkCounts.put(id, i < 6 ? 4 : 1);
            StubApi.post("update_check.php", "id", id, "check_count", "" + checkCounts.get(id), "check_time", "");
        }
        TicketActivity activity = board();

        RecyclerView current = StubApi.list(activity, CurrentTicketsFragment.class, R.id.ticketRecyclerView);
        for (int position : endAndBack(current)) {
            View card = StubApi.row(current, position);
            boolean emergency = ((TextView) card.findViewById(R.id.problemTv)).getText().toString().equals("Fiber Cut");
            // Only emergency cards show the animation, so a reused card must hide the animation
            // left by an emergency ticket.
            assertEquals(emergency, card.findViewById(R.id.animationView).getVisibility() == View.VISIBLE);
            // Advancing one second lets the countdown tick; rows 0 to 11, the tickets due in five
            // hours, show a remaining time starting "04:", and later rows must not.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            String left = ((TextView) card.findViewById(R.id.closeTv)).getText().toString();
            assertEquals(left, position < 12, left.startsWith("04:"));
        }
        RecyclerView closed = StubApi.list(activity, ClosedTicketFragment.class, R.id.ticketRecyclerView);
        Map<View, Integer> ticksShown = new HashMap<>();
        boolean fourThenOne = false;
        for (int position : endAndBack(closed)) {
            View card = StubApi.row(closed, position);
            int ticks = 0;
            for (int step : new int[]{R.id.step1, R.id.step2, R.id.step3, R.id.step4}) {
                ticks += ((TextView) card.findViewById(step)).getText().toString().equals("✔") ? 1 : 0;
            }
            // The text of rechargeIDTv is used as the key into checkCounts, which is keyed by
            // ticket id.
            String id = ((TextView) card.findViewById(R.id.rechargeIDTv)).getText().toString();
            assertEquals((int) checkCounts.get(id), ticks);
            Integer before = ticksShown.put(card, ticks);
            // Set when the same card view first showed four marks and later one, which proves a
            // card really was reused across the boundary.
            fourThenOne |= before != null && before == 4 && ticks == 1;
        }
        assertTrue(fourThenOne);
    }

    @Test
    public void boardOutlivesListsItCannotReadAndAnswersAfterItCloses() throws Exception {
        String tickets = Const.TICKET;
        // Pointing the ticket lists at the login endpoint makes each of the three loads return a
        // reply the board cannot read.
        Const.TICKET = Const.LOGIN;
        try {
            TicketActivity activity = Robolectric.buildActivity(TicketActivity.class).setup().get();
            StubApi.waitUntil(() -> StubApiServer.hits("login_line_man.php") == 3);
            StubApi.settle();
            // The board stays open after those replies, and its tabs show no count.
            assertFalse(tab(activity, 0).contains("("));
        } finally {
            Const.TICKET = tickets;
        }

        long threads = StubApi.volleyThreads();
        ActivityController<TicketActivity> board = Robolectric.buildActivity(TicketActivity.class);
        // Same pattern as the marketing test: the board is set up and destroyed while this thread
        // holds StubApiServer's class monitor, so its three list replies can come back to a
        // destroyed board.
        synchronized (StubApiServer.class) {
            board.setup();
            StubApi.settle();
            board.pause().stop().destroy();
        }
        StubApi.waitUntil(() -> StubApiServer.hits("all_ticket.php") == 3);
        StubApi.settle();
        // The board's network threads must end after destroy, bringing the count back to the
        // baseline taken before it was built.
        StubApi.waitUntil(() -> StubApi.volleyThreads() <= threads);
    }
}
