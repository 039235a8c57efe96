package com.quadavio.phclineman;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quadavio.phclineman.Activity.TicketActivity;
import com.quadavio.phclineman.Fragment.CurrentTicketsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TicketBoardTest {
    @Before
    public void setUp() throws Exception {
        StubApi.start();
    }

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
        activity.updateTicketData("5", 1);
        assertEquals("Pending (5)", tab(activity, 1));
    }

    @Test
    public void ticketsLandOnTheTabOfTheirAgeAndStatus() throws Exception {
        StubApi.addTicket("Slow Speed", 1, 5, "pending", "normal", "2");
        StubApi.addTicket("Fiber Cut", 2, 5, "running", "emergency", "2");
        StubApi.addTicket("Router Problem", 3, 5, "closed", "low", "2");
        StubApi.addTicket("No Internet", 48, -24, "pending", "high", "2");
        StubApi.addTicket("Slow Speed", 30, 2, "pending", "normal", "2");
        StubApi.addTicket("No Internet", 400, -300, "closed", "low", "2");

        TicketActivity activity = board();

        assertEquals("Current (2)", tab(activity, 0));
        assertEquals("Pending (1)", tab(activity, 1));
        assertEquals("Closed (1)", tab(activity, 2));
        RecyclerView current = StubApi.list(activity, CurrentTicketsFragment.class, R.id.ticketRecyclerView);
        TextView firstProblem = StubApi.row(current, 0).findViewById(R.id.problemTv);
        assertEquals("Fiber Cut", firstProblem.getText().toString());
    }
}
