/*
 * Drives the ticket screens under Robolectric against the StubApiServer endpoints, then checks
 * what the server stored and recorded. Each test logs in or seeds tickets through StubApi, builds
 * an activity, taps views and dialog buttons, and waits on server hit counts or recorded SMS
 * before asserting on ticket JSON, SMS texts, push bodies and started intents. The helpers find
 * the newest shown dialog of a kind, tap dialog buttons and idle the main looper so the work a
 * click posts runs before the next step. Two tests point static Const URL fields at other
 * endpoints to feed screens replies they cannot read, and restore them in finally blocks because
 * later tests share those fields.
 */
package com.quadavio.phclineman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.quadavio.phclineman.Activity.AddTicketActivity;
import com.quadavio.phclineman.Activity.EditTicketActivity;
import com.quadavio.phclineman.Activity.TicketActivity;
import com.quadavio.phclineman.Fragment.ClosedTicketFragment;
import com.quadavio.phclineman.Fragment.CurrentTicketsFragment;
import com.quadavio.phclineman.Fragment.PendingTicketFragment;
import com.quadavio.phclineman.Utilitis.Const;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubapi.StubApiServer;

@RunWith(RobolectricTestRunner.class)
public class TicketWorkTest {
    @Before
    public void setUp() throws Exception {
        // Runs before every test; the exact counts asserted below, such as one hit or one SMS,
        // assume each test starts with empty records.
        StubApi.start();
    }

    /** Each SMS sent so far as "number: message". */
    private static Set<String> sms() {
        // A set drops order and duplicates, so the tests check membership with contains rather
        // than counting messages here.
        Set<String> sent = new HashSet<>();
        for (String[] one : StubApiServer.sentSms()) {
            // For example {"01812345679", "Ticket #1 opened ..."} becomes "01812345679: Ticket #1
            // opened ...".
            sent.add(one[0] + ": " + one[1]);
        }
        return sent;
    }

    /** The newest shown dialog of a kind: the progress dialogs are shown too. */
    private static <T extends Dialog> T latest(Class<T> kind) {
        // Stays null when no dialog of the kind was ever shown, which
        // lineManGetsNoOptionsOnAFreshClosedTicketAndTapsToDial asserts.
        T found = null;
        // Dialogs are walked in the order they were shown and every match overwrites found, so the
        // last match wins; filtering by kind keeps a newer progress dialog from being returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (kind.isInstance(dialog)) {
                found = kind.cast(dialog);
            }
        }
        return found;
    }

    /** Taps a button of the app's dialogs, framework or Material ones. */
    private static void click(Dialog dialog, int button) {
        // The framework and AppCompat AlertDialog classes are unrelated, so each needs its own
        // cast; any other Dialog fails the cast in the else branch.
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(button).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(button).performClick();
        }
        // The click only posts its follow-up work, so without idling, a caller's next latest()
        // would not yet see a dialog the click opens.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addedTicketIsStoredAnnouncedAndTheBoardOpens() throws Exception {
        StubApi.logIn("01710000002", "line123");
        AddTicketActivity form = Robolectric.buildActivity(AddTicketActivity.class).setup().get();
        // Both lookup lists must have loaded once before the form is used, since the problem
        // picker and the recharge suggestions read from them.
        StubApi.waitUntil(() -> StubApiServer.hits("all_problem.php") == 1 && StubApiServer.hits("user_info.php") == 1);
        StubApi.settle();

        form.findViewById(R.id.issueBtn).performClick();
        // Index 2 is the third problem, which the stored ticket below shows is "Fiber Cut".
        shadowOf(latest(AlertDialog.class)).clickOnItem(2);
        MaterialAutoCompleteTextView recharge = form.findViewById(R.id.rechargeIDEt);
        recharge.requestFocus();
        recharge.setText("R100");
        // Suggestions are polled for rather than read at once; "R100" must match exactly two
        // customers before the second can be picked.
        StubApi.waitUntil(() -> recharge.getAdapter().getCount() == 2);
        recharge.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        recharge.setListSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Completing with list selection 1 fills the name and user id from the second match, Sumi
        // Akter with U1002 and recharge R1002.
        recharge.performCompletion();
        assertEquals("Sumi Akter", ((EditText) form.findViewById(R.id.nameEt)).getText().toString());
        assertEquals("U1002", ((EditText) form.findViewById(R.id.userIDEt)).getText().toString());
        form.findViewById(R.id.addBtn).performClick();

        // Both the SMS and the push are awaited before any field is read, so the ticket is certain
        // to be stored.
        StubApi.waitUntil(() -> StubApiServer.sentSms().size() == 1 && StubApiServer.pushes().size() == 1);
        // add_ticket.php numbers a new ticket one past the highest seeded id, so id "1" means no
        // seeded ticket has a positive id.
        JSONObject ticket = StubApiServer.ticket("1");
        // Eight fields are joined and compared at once; "pending" comes either from the form or
        // from add_ticket.php, which fills it in when status is empty.
        assertEquals("Fiber Cut|Sumi Akter|Flat 4B, Dhanmondi 27|01812345679|R1002|U1002|2|pending",
                String.join("|", ticket.getString("problem"), ticket.getString("name"), ticket.getString("location"),
                        ticket.getString("phone"), ticket.getString("recharge_id"), ticket.getString("user_id"),
                        ticket.getString("create_by"), ticket.getString("status")));
        assertTrue(sms().contains("01812345679: Ticket #1 opened for Sumi Akter (Fiber Cut) at Flat 4B, Dhanmondi 27."));
        JSONObject push = StubApiServer.pushes().get(0);
        // The push carries the problem name as its body and the new ticket id as its id.
        assertEquals("Fiber Cut 1", push.getString("body") + " " + push.getString("id"));
        // Advancing the looper clock two seconds lets the delayed move to the board fire before
        // its intent is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(TicketActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ticketWithoutLocationIsNotSent() throws Exception {
        AddTicketActivity form = Robolectric.buildActivity(AddTicketActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.phoneEt)).setText("01812345679");
        // Only the phone is filled, so the form must stop at the empty location.
        form.findViewById(R.id.addBtn).performClick();

        StubApi.settle();
        assertNotNull(((EditText) form.findViewById(R.id.locationEt)).getError());
        // A count of zero shows the check happens before any request is sent, not as a server
        // rejection.
        assertEquals(0, StubApiServer.hits("add_ticket.php"));
    }

    /** Opens the editor by tapping the first card of the Current tab, as a line man does. */
    private static EditTicketActivity openFirstCurrentTicket() throws Exception {
        TicketActivity board = Robolectric.buildActivity(TicketActivity.class).setup().get();
        // Tapping the card, rather than building the intent by hand, checks that the board puts
        // the right extras in the editor's intent.
        StubApi.row(StubApi.list(board, CurrentTicketsFragment.class, R.id.ticketRecyclerView), 0).performClick();
        Intent edit = shadowOf(board).getNextStartedActivity();
        EditTicketActivity editor = Robolectric.buildActivity(EditTicketActivity.class, edit).setup().get();
        TextView count = editor.findViewById(R.id.ticketCountTv);
        // The ticket count, the line man list and the ticket details arrive separately, so all
        // three are awaited before the editor is touched.
        StubApi.waitUntil(() -> count.getText().length() > 0 && StubApiServer.hits("all_line_man.php") == 1
                && ((TextView) editor.findViewById(R.id.detailNameTv)).getText().length() > 0);
        StubApi.settle();
        return editor;
    }

    @Test
    public void editedTicketKeepsItsPriorityAndTellsCustomerAndLineMan() throws Exception {
        StubApi.logIn("01710000002", "line123");
        // The closed ticket only raises the editor's count to 2; the Current tab shows the pending
        // one, which is the ticket updated below.
        StubApi.addTicket("No Internet", 200, -190, "closed", "low", "3");
        String id = StubApi.addTicket("Slow Speed", 1, 5, "pending", "high", "3");
        EditTicketActivity editor = openFirstCurrentTicket();
        assertEquals("Ticket Created : 2 Time", ((TextView) editor.findViewById(R.id.ticketCountTv)).getText().toString());

        editor.findViewById(R.id.lineManBtn).performClick();
        // Item 2 of the line man picker is Jamal Hossain and item 0 of the status picker is
        // running, as the stored ticket shows.
        shadowOf(latest(AlertDialog.class)).clickOnItem(2);
        editor.findViewById(R.id.statusBtn).performClick();
        shadowOf(latest(AlertDialog.class)).clickOnItem(0);
        editor.findViewById(R.id.updateBtn).performClick();

        // Two messages are expected, one to the customer and one to the assigned line man.
        StubApi.waitUntil(() -> StubApiServer.sentSms().size() == 2);
        JSONObject ticket = StubApiServer.ticket(id);
        // The priority stays "high" although only the line man and status were changed.
        assertEquals("Jamal Hossain|running|high", String.join("|", ticket.getString("assign"),
                ticket.getString("status"), ticket.getString("priority")));
        assertTrue(sms().contains("01712345678: Ticket #" + id + " for Rana Ahmed is now running (was pending)."));
        assertTrue(sms().contains("01710000003: Jamal Hossain: ticket #" + id
                + ", Rana Ahmed, Slow Speed, House 12, Road 3, Mirpur, +8801712-345678."));
        assertEquals(TicketActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ticketScreensSurviveRepliesTheyCannotRead() throws Exception {
        StubApi.logIn("01710000002", "line123");
        String id = StubApi.addTicket("Slow Speed", 1, 5, "pending", "high", "3");
        // Saved first because the four fields are static and would stay repointed for every later
        // test without the finally block.
        String users = Const.ALL_USERS, tickets = Const.TICKET, details = Const.TICKET_DETAILS, update = Const.EDIT_TICKET;
        try {
            // The customer list request now gets the problem list and the ticket list request gets
            // a login reply, neither in the shape the screens parse.
            Const.ALL_USERS = Const.ALL_PROBLEM;
            Const.TICKET = Const.LOGIN;
            // An update now receives a ticket object rather than a success reply.
            Const.EDIT_TICKET = Const.TICKET_DETAILS;
            Robolectric.buildActivity(AddTicketActivity.class).setup();
            Intent edit = new Intent().putExtra("id", id).putExtra("recharge_id", "R1001");
            EditTicketActivity editor = Robolectric.buildActivity(EditTicketActivity.class, edit).setup().get();
            // The counts of 2 include the requests sent to the repointed URLs, which now land on
            // all_problem.php and login_line_man.php.
            StubApi.waitUntil(() -> StubApiServer.hits("all_problem.php") == 2 && StubApiServer.hits("login_line_man.php") == 2
                    && ((TextView) editor.findViewById(R.id.detailNameTv)).getText().length() > 0);
            StubApi.settle();
            editor.findViewById(R.id.updateBtn).performClick();
            StubApi.waitUntil(() -> StubApi.texts(editor.getWindow().getDecorView()).contains("Unexpected server response"));

            // An unknown path gets a 404 with an error body, so this editor never loads its
            // details.
            Const.TICKET_DETAILS = Const.BASE_URL + "/missing.php";
            EditTicketActivity unloaded = Robolectric.buildActivity(EditTicketActivity.class, edit).setup().get();
            StubApi.waitUntil(() -> StubApiServer.hits("missing.php") == 1);
            StubApi.settle();
            unloaded.findViewById(R.id.updateBtn).performClick();
            // Only the start of the message is fixed; the rest of the text may vary.
            StubApi.waitUntil(() -> StubApi.texts(unloaded.getWindow().getDecorView()).stream()
                    .anyMatch(text -> text.startsWith("Update failed")));
            // Neither screen may close on a reply it cannot read.
            assertFalse(editor.isFinishing() || unloaded.isFinishing());
        } finally {
            Const.ALL_USERS = users;
            Const.TICKET = tickets;
            Const.TICKET_DETAILS = details;
            Const.EDIT_TICKET = update;
        }
    }

    @Test
    public void runningTicketKeepsItsLineManAndPriority() throws Exception {
        // A running ticket must open with its line man and priority locked.
        StubApi.addTicket("Slow Speed", 1, 5, "running", "high", "3");
        EditTicketActivity editor = openFirstCurrentTicket();

        assertFalse(editor.findViewById(R.id.lineManBtn).isEnabled());
        assertFalse(editor.findViewById(R.id.priLayout).isEnabled());
    }

    /** Long-presses the first card of the Closed tab. */
    private static TicketActivity longPressClosedTicket(String phone, String password) throws Exception {
        StubApi.logIn(phone, password);
        TicketActivity board = Robolectric.buildActivity(TicketActivity.class).setup().get();
        // performLongClick fires the long-press listener directly, skipping the touch timing the
        // last test exercises.
        StubApi.row(StubApi.list(board, ClosedTicketFragment.class, R.id.ticketRecyclerView), 0).performLongClick();
        return board;
    }

    @Test
    public void superUserReopensAClosedTicket() throws Exception {
        String id = StubApi.addTicket("Fiber Cut", 3, -1, "closed", "normal", "3");
        TicketActivity board = longPressClosedTicket("01710000001", "super123");

        AlertDialog options = latest(AlertDialog.class);
        // Only the super user's options dialog carries Check as its negative button.
        assertEquals("Check", options.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        String reopen = Const.REOPEN_TICKET;
        // The reopen request now reaches the login endpoint, which answers with an error because
        // no matching phone and password are sent.
        Const.REOPEN_TICKET = Const.LOGIN;
        try {
            click(options, DialogInterface.BUTTON_POSITIVE);
            // The options dialog leads to an AppCompat confirmation, whose positive button sends
            // the request.
            click(latest(androidx.appcompat.app.AlertDialog.class), DialogInterface.BUTTON_POSITIVE);
            // The second login_line_man.php hit is the repointed reopen request.
            StubApi.waitUntil(() -> StubApiServer.hits("login_line_man.php") == 2);
            StubApi.settle();
            // A failed reopen must send no SMS.
            assertTrue(StubApiServer.sentSms().isEmpty());
        } finally {
            Const.REOPEN_TICKET = reopen;
        }
        // Once the URL is restored, the same long press and two confirmations reopen the ticket
        // for real.
        StubApi.row(StubApi.list(board, ClosedTicketFragment.class, R.id.ticketRecyclerView), 0).performLongClick();
        click(latest(AlertDialog.class), DialogInterface.BUTTON_POSITIVE);
        click(latest(androidx.appcompat.app.AlertDialog.class), DialogInterface.BUTTON_POSITIVE);

        StubApi.waitUntil(() -> StubApiServer.sentSms().size() == 1);
        JSONObject ticket = StubApiServer.ticket(id);
        assertEquals("running", ticket.getString("status"));
        // end_time is stored to the minute in 12-hour form, so parsing drops the seconds.
        long endsIn = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault()).parse(ticket.getString("end_time"))
                .getTime() - System.currentTimeMillis();
        // The range allows for the dropped seconds: reopened at 10:15:40 with a 12-hour end, the
        // stored "10:15 PM" lies 12 hours less 40 seconds ahead.
        assertTrue(endsIn > 11 * 3_600_000L && endsIn <= 12 * 3_600_000L);
        assertTrue(sms().contains("01712345678: Ticket #" + id + " for Rana Ahmed is running again."));
    }

    @Test
    public void superUserRaisesTheCheckCount() throws Exception {
        String id = StubApi.addTicket("Fiber Cut", 3, -1, "closed", "normal", "3");
        longPressClosedTicket("01710000001", "super123");

        // The negative button is Check, which opens a selector dialog holding a SeekBar.
        click(latest(AlertDialog.class), DialogInterface.BUTTON_NEGATIVE);
        Dialog selector = latest(androidx.appcompat.app.AlertDialog.class);
        SeekBar count = findSeekBar(selector.getWindow().getDecorView());
        // Progress 2 is expected to come back as check_count "3" and the text "checked 3 of 4".
        count.setProgress(2);
        click(selector, DialogInterface.BUTTON_POSITIVE);

        StubApi.waitUntil(() -> StubApiServer.sentSms().size() == 1);
        assertEquals("3", StubApiServer.ticket(id).getString("check_count"));
        assertTrue(sms().contains("01712345678: Ticket #" + id + " for Rana Ahmed checked 3 of 4."));
    }

    /**
     * Searches depth-first in child order and returns the first SeekBar found, or null when the
     * tree has none.
     */
    private static SeekBar findSeekBar(View view) {
        if (view instanceof SeekBar) {
            return (SeekBar) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                SeekBar found = findSeekBar(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void lineManGetsNoOptionsOnAFreshClosedTicketAndTapsToDial() throws Exception {
        StubApi.addTicket("Fiber Cut", 3, -1, "closed", "normal", "3");
        TicketActivity board = longPressClosedTicket("01710000002", "line123");
        // A line man gets no options dialog at all here, so latest() finds none.
        assertNull(latest(AlertDialog.class));

        RecyclerView closed = StubApi.list(board, ClosedTicketFragment.class, R.id.ticketRecyclerView);
        StubApi.row(closed, 0).findViewById(R.id.phoneTv).performClick();
        Intent dial = shadowOf(board).getNextStartedActivity();
        // Tapping the phone only offers the number in the dialer; it places no call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+8801712-345678", dial.getDataString());
    }

    @Test
    public void lineMansLongPressOnAnOldPendingTicketOffersReopenAndOpensNothing() throws Exception {
        StubApi.logIn("01710000002", "line123");
        StubApi.addTicket("No Internet", 48, -24, "pending", "high", "2");
        TicketActivity board = Robolectric.buildActivity(TicketActivity.class).setup().get();
        View card = StubApi.row(StubApi.list(board, PendingTicketFragment.class, R.id.ticketRecyclerView), 0);

        // Real touch events are sent instead of performLongClick so that the release after a long
        // press is also checked: it must not count as a tap that opens the editor.
        long down = SystemClock.uptimeMillis();
        // Both events share the same down time and point, so the view treats them as one gesture
        // over the card.
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Holding past the tap timeout plus the long-press timeout, with 100 ms spare, makes the
        // long press fire before the release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
        card.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog options = latest(AlertDialog.class);
        assertEquals("Reopen", options.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // No editor was started, so the release after the long press was not taken as a tap.
        assertNull(shadowOf(board).getNextStartedActivity());
    }
}
