/*
 * Drives the marketing-lead screens under Robolectric against the stub API server, so each test
 * starts from the server's seed data with a logged-in user. Tests seed leads by posting straight
 * to the server, open the board, add form or editor, and check both what the screens show and what
 * the server stored. The board helper waits until all three list loads have reached the server
 * before a test reads tabs or rows. Tests that swap Const URLs restore them in finally blocks,
 * because Const fields are static and would otherwise redirect every later test.
 */
package com.quadavio.phclineman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavio.phclineman.Activity.EditMarketingActivity;
import com.quadavio.phclineman.Activity.MarketingActivity;
import com.quadavio.phclineman.Activity.MarketingListActivity;
import com.quadavio.phclineman.Adapters.MarketingAdapter;
import com.quadavio.phclineman.Fragment.DeclineFragment;
import com.quadavio.phclineman.Fragment.MyListFragment;
import com.quadavio.phclineman.Fragment.PublicListFragment;
import com.quadavio.phclineman.Models.MarketingModel;
import com.quadavio.phclineman.Utilitis.Const;
import com.quadavio.phclineman.ViewModel.SharedViewModel;

import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubapi.StubApiServer;

@RunWith(RobolectricTestRunner.class)
public class MarketingBoardTest {
    @Before
    public void setUp() throws Exception {
        // Runs before each test: this resets the server data, the SMS template cache and the
        // Snackbar queue, so ids start again from 1 in posting order.
        StubApi.start();
        // The app must hold a logged-in user before any lead screen opens; the tests below treat
        // sender id 2 as this user's own leads.
        StubApi.logIn("01710000002", "line123");
    }

    /**
     * Seeds one lead over HTTP with a fixed address, phone and lengths, the name lower-cased as
     * username, and empty optional fields. Only the name and sender differ between calls, and the
     * sender decides whether the lead counts as the user's own.
     */
    private static void addLead(String name, String sender) throws Exception {
        StubApi.post("add_marketing.php", "name", name, "username", name.toLowerCase(), "address", "Mirpur",
                "phone", "01712345678", "move_charge", "500", "final_connection_charge", "", "cable_length", "40",
                "final_cable", "", "cable_code", "", "final_length", "", "sender_id", sender, "expected_time", "",
                "remark", "", "referby", "", "reference", "");
    }

    /** The board, once its three lists have loaded. */
    private static MarketingListActivity board(Intent intent) throws InterruptedException {
        // The board issues one all_marketing.php request per list, three in all, so the target is
        // the count before building plus 3; counting from the current value keeps earlier tests'
        // or earlier boards' hits out of it.
        int loads = StubApiServer.hits("all_marketing.php") + 3;
        MarketingListActivity board = Robolectric.buildActivity(MarketingListActivity.class, intent).setup().get();
        // A hit is counted when the request reaches the server, but its reply is only delivered
        // when the main looper runs, hence the settle that follows.
        StubApi.waitUntil(() -> StubApiServer.hits("all_marketing.php") == loads);
        StubApi.settle();
        return board;
    }

    /**
     * Sets the text directly, with no key events, which is enough for the forms that read the
     * fields when a button is pressed.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void tabsShowTheCountsPublishedThroughTheViewModel() throws Exception {
        MarketingListActivity board = board(null);
        assertEquals("My List (0)", TicketBoardTest.tab(board, 0));

        // With the board as owner, the provider returns the same SharedViewModel instance the
        // fragments publish into, so these values drive the tab titles.
        SharedViewModel counts = new ViewModelProvider(board).get(SharedViewModel.class);
        counts.setPublicListData("4");
        counts.setMyListData("7");
        assertEquals("My List (7)", TicketBoardTest.tab(board, 0));
        assertEquals("Public List (4)", TicketBoardTest.tab(board, 1));
        // The Decline tab shows 7, the my-list value, not a count of its own.
        assertEquals("Decline List (7)", TicketBoardTest.tab(board, 2));
    }

    @Test
    public void boardListsTheUsersLeadsOnEachTab() throws Exception {
        // Leads get ids 1 to 4 in this order. Sender 2 owns three of them; the lead from sender 3
        // appears in no list on this board.
        addLead("Asha", "2");
        addLead("Babul", "2");
        addLead("Chitra", "3");
        addLead("Dipu", "2");
        // Id 2 is the second lead posted. Marking it done puts it on the Public tab while it stays
        // counted in My List, so My List shows 3 and Public shows 1.
        StubApi.post("update_marketing.php", "id", "2", "status", "done");

        MarketingListActivity board = board(null);
        assertEquals("My List (3)", TicketBoardTest.tab(board, 0));
        assertEquals("Public List (1)", TicketBoardTest.tab(board, 1));
        assertEquals(3, StubApi.list(board, MyListFragment.class, R.id.myTicketRecycler).getAdapter().getItemCount());
        RecyclerView done = StubApi.list(board, PublicListFragment.class, R.id.myTicketRecycler);
        assertEquals(1, done.getAdapter().getItemCount());
        // Text index 1 of a row is its name line; index 0 is another text that comes first in
        // layout order.
        assertEquals("Name: Babul", StubApi.texts(StubApi.row(done, 0)).get(1));
        assertEquals(3, StubApi.list(board, DeclineFragment.class, R.id.myTicketRecycler).getAdapter().getItemCount());
    }

    @Test
    public void addedLeadIsStoredAndShowsOnTheBoard() throws Exception {
        MarketingListActivity board = board(null);
        // The create button only starts MarketingActivity. The test builds that activity itself
        // from the recorded intent, because Robolectric does not launch it.
        board.findViewById(R.id.createMarketing).performClick();
        Intent add = shadowOf(board).getNextStartedActivity();
        assertEquals(MarketingActivity.class.getName(), add.getComponent().getClassName());
        MarketingActivity form = Robolectric.buildActivity(MarketingActivity.class, add).setup().get();

        type(form, R.id.nameEt, "Nadia Khan");
        type(form, R.id.useNameEt, "nadia");
        type(form, R.id.phoneEt, "01912345680");
        type(form, R.id.locationEt, "Uttara");
        type(form, R.id.possibleConnectionChargeEt, "600");
        type(form, R.id.possibleCableEt, "35");
        // The final-charge, cable-code, remark and reference fields sit in a container that stays
        // hidden until "see more" is pressed.
        form.findViewById(R.id.seeMoreBtn).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.additionalFieldsContainer).getVisibility());
        type(form, R.id.finalConnectionChargeEt, "550");
        type(form, R.id.finalCableEt, "38");
        type(form, R.id.cableCodeEt, "C-7");
        type(form, R.id.remarkEt, "evening");
        type(form, R.id.referbyEt, "Rana");
        type(form, R.id.referenceUserID, "U1001");
        form.findViewById(R.id.timeBtn).performClick();
        // The time button opens a TimePickerDialog; setting 17:30 and pressing OK writes the
        // chosen date and time into the label read next.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(17, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String picked = ((TextView) form.findViewById(R.id.textViewSpinnerTime)).getText().toString();
        form.findViewById(R.id.addBtn).performClick();

        // Waits for exactly one add request, and settles so the reply is handled before the stored
        // lead is read.
        StubApi.waitUntil(() -> StubApiServer.hits("add_marketing.php") == 1);
        StubApi.settle();
        // After the reset in setUp, the first added lead gets id 1.
        JSONObject lead = StubApiServer.lead("1");
        // The stored final_length equals the final cable value, 38, and sender_id is 2, taken from
        // the logged-in user rather than from any field on the form.
        assertEquals("Nadia Khan|nadia|01912345680|Uttara|600|550|35|38|38|C-7|2|evening|Rana|U1001|pending",
                String.join("|", lead.getString("name"), lead.getString("username"), lead.getString("phone"),
                        lead.getString("address"), lead.getString("move_charge"), lead.getString("final_connection_charge"),
                        lead.getString("cable_length"), lead.getString("final_cable"), lead.getString("final_length"),
                        lead.getString("cable_code"), lead.getString("sender_id"), lead.getString("remark"),
                        lead.getString("referby"), lead.getString("reference"), lead.getString("status")));
        // The label shows the stored expected_time after a fixed prefix, so the picked time
        // reaches the server unchanged.
        assertEquals("Selected Date & Time: " + lead.getString("expected_time"), picked);

        // Advances the paused looper's clock two seconds, so a delayed return to the board has run
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent back = shadowOf(form).getNextStartedActivity();
        assertEquals(MarketingListActivity.class.getName(), back.getComponent().getClassName());
        // Reopening the board with the returned intent waits for three fresh list loads; the new
        // lead is first in My List.
        MarketingListActivity after = board(back);
        RecyclerView mine = StubApi.list(after, MyListFragment.class, R.id.myTicketRecycler);
        assertEquals("Name: Nadia Khan", StubApi.texts(StubApi.row(mine, 0)).get(1));
    }

    @Test
    public void ownOpenLeadOpensTheEditorWhichSavesIt() throws Exception {
        addLead("Asha", "2");
        addLead("Babul", "2");
        // The first lead is done and the second stays open. In My List the open lead is row 0 and
        // the done lead is row 1.
        StubApi.post("update_marketing.php", "id", "1", "status", "done");
        MarketingListActivity board = board(null);
        RecyclerView mine = StubApi.list(board, MyListFragment.class, R.id.myTicketRecycler);

        StubApi.row(mine, 1).performClick();
        // Clicking a done lead of one's own starts nothing.
        assertNull(shadowOf(board).getNextStartedActivity());
        ArrayList<MarketingModel> othersLead = new ArrayList<>();
        // The sender field here is 3, another user, with status pending. The second model has
        // sender 2 and a null status, which the adapter treats as open.
        othersLead.add(new MarketingModel("9", "Chitra", "", "", "", "", "", "", "", "", "", "3", "", "", "", "", "pending"));
        othersLead.add(new MarketingModel("8", "Dipu", "", "", "", "", "", "", "", "", "", "2", "", "", "", "", null));
        @SuppressWarnings({"rawtypes", "unchecked"})
        RecyclerView.Adapter others = new MarketingAdapter(othersLead, board);
        // One holder is created with My List's recycler as parent and then rebound, so both models
        // pass through the adapter's bind and click handling.
        RecyclerView.ViewHolder row = others.createViewHolder(mine, 0);
        others.bindViewHolder(row, 0);
        row.itemView.performClick();
        assertNull(shadowOf(board).getNextStartedActivity());
        others.bindViewHolder(row, 1);
        row.itemView.performClick();
        // Only the user's own open lead starts the editor, and its id travels as the "id" extra.
        assertEquals("8", shadowOf(board).getNextStartedActivity().getStringExtra("id"));

        StubApi.row(mine, 0).performClick();
        Intent edit = shadowOf(board).getNextStartedActivity();
        assertEquals(EditMarketingActivity.class.getName(), edit.getComponent().getClassName());
        EditMarketingActivity editor = Robolectric.buildActivity(EditMarketingActivity.class, edit).setup().get();
        EditText name = editor.findViewById(R.id.nameEt);
        // The editor fetches the lead by id after it starts, so the name field fills only once
        // that reply is delivered.
        StubApi.waitUntil(() -> name.getText().toString().equals("Babul"));
        name.setText("Babul Hasan");
        editor.findViewById(R.id.addBtn).performClick();

        // The count is 2 because the done-marking post in setup already hit update_marketing.php
        // once.
        StubApi.waitUntil(() -> StubApiServer.hits("update_marketing.php") == 2);
        StubApi.settle();
        assertEquals("Babul Hasan", StubApiServer.lead("2").getString("name"));
        // The cable length, which was not edited, is sent back as loaded rather than blanked.
        assertEquals("40", StubApiServer.lead("2").getString("cable_length"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MarketingListActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editorTellsOfRepliesItCannotRead() throws Exception {
        addLead("Asha", "2");
        Intent edit = new Intent().putExtra("id", "1");
        // Both values are saved before either is changed, so the finally block can restore them
        // whichever step fails.
        String load = Const.GET_MARKETING, save = Const.UPDATE_MARKETING;
        try {
            // Pointing the single-lead load at the list endpoint gives the editor a reply of a
            // shape it cannot read; it then shows the "Unexpected server response" text somewhere
            // in its window.
            Const.GET_MARKETING = Const.ALL_MARKETING;
            EditMarketingActivity unread = Robolectric.buildActivity(EditMarketingActivity.class, edit).setup().get();
            StubApi.waitUntil(() -> StubApi.texts(unread.getWindow().getDecorView()).contains("Unexpected server response"));

            Const.GET_MARKETING = load;
            // With loading restored, saving is sent to the load endpoint, so the save reply has
            // the wrong shape too.
            Const.UPDATE_MARKETING = load;
            EditMarketingActivity editor = Robolectric.buildActivity(EditMarketingActivity.class, edit).setup().get();
            EditText name = editor.findViewById(R.id.nameEt);
            StubApi.waitUntil(() -> name.getText().toString().equals("Asha"));
            editor.findViewById(R.id.addBtn).performClick();
            StubApi.waitUntil(() -> StubApi.texts(editor.getWindow().getDecorView()).contains("Unexpected server response"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // After a failed save, no return to the board is started, even after the delay a
            // successful save waits out.
            assertNull(shadowOf(editor).getNextStartedActivity());
        } finally {
            Const.GET_MARKETING = load;
            Const.UPDATE_MARKETING = save;
        }
    }

    @Test
    public void leftBoardIgnoresLateFailuresAndStopsItsThreads() throws Exception {
        // Counts Volley's network threads before any board of this test, so the end can require
        // that each board's queue was stopped.
        long threads = StubApi.volleyThreads();
        String lists = Const.ALL_MARKETING;
        // Every list request now fails, so each board gets three error replies.
        Const.ALL_MARKETING = Const.BASE_URL + "/missing.php";
        try {
            for (int i = 1; i <= 2; i++) {
                ActivityController<MarketingListActivity> board = Robolectric.buildActivity(MarketingListActivity.class);
                // The board is set up, settled and destroyed while this thread holds
                // StubApiServer's class monitor. Where the server takes the same monitor, the
                // three failing replies can only come back after the board is destroyed.
                synchronized (StubApiServer.class) {
                    board.setup();
                    StubApi.settle();
                    board.pause().stop().destroy();
                }
                // Hits are cumulative since the reset: 3 after the first board and 6 after the
                // second.
                int loads = 3 * i;
                StubApi.waitUntil(() -> StubApiServer.hits("missing.php") == loads);
                StubApi.settle();
            }
        } finally {
            Const.ALL_MARKETING = lists;
        }
        // The wait passes only when the network threads of both destroyed boards have ended.
        StubApi.waitUntil(() -> StubApi.volleyThreads() <= threads);
    }
}
