/*
 * Shared helpers for the Robolectric tests. start points every Const URL at the stub server and
 * clears static state that would leak between tests, so it must run first in each setUp. post,
 * addTicket and hoursFromNow seed the server directly over HTTP. waitUntil and settle pump the
 * paused main looper, because Volley delivers replies there and nothing arrives otherwise. list,
 * row and texts read what the screens render.
 */
package com.quadavio.phclineman;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkDispatcher;
import com.google.android.material.textfield.TextInputLayout;
import com.quadavio.phclineman.Activity.LoginActivity;
import com.quadavio.phclineman.Utilitis.Const;
import com.quadavio.phclineman.Utilitis.SmsApiHelper;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import stubapi.StubApiServer;

/**
 * Points the app at the stub API server for tests and the start command, and waits for the
 * answers that Volley delivers on the paused main looper.
 */
public final class StubApi {
    /**
     * Holds the stub server's base URL; null only until the first start, and it guards the
     * one-time rewrite of Const.
     */
    private static String base;

    private StubApi() {
    }

    /**
     * Starts the server once per run and, before any other app class loads, moves every URL field
     * of Const from the default host to it. Each call puts the server's data back to the seed.
     */
    public static void start() throws Exception {
        if (base == null) {
            base = StubApiServer.start(0);
            // The default host is everything in BASE_URL before the first "/ticket/". Replacing it
            // in every public static String of Const redirects all endpoints, including ones that
            // are not under BASE_URL.
            String defaultHost = Const.BASE_URL.substring(0, Const.BASE_URL.indexOf("/ticket/"));
            for (Field field : Const.class.getFields()) {
                if (field.getType() == String.class) {
                    field.set(null, ((String) field.get(null)).replace(defaultHost, base));
                }
            }
        }
        // Runs on every call, unlike the rewrite above, so each test starts from the seed data.
        StubApiServer.reset();
        // SmsApiHelper keeps the templates of its first load in a static cache, which outlives a
        // test: forget them, so that each test reads the server's.
        Field cache = SmsApiHelper.class.getDeclaredField("templateCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Material's SnackbarManager outlives a test too, and the looper's reset drops the timeout
        // of a Snackbar still shown at its end: forget it, else the next test's Snackbar waits
        // behind it, held only weakly, and is lost when a garbage collection comes first.
        Class<?> snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager");
        // getInstance and both record fields are not public, hence the setAccessible calls before
        // use.
        Method getInstance = snackbars.getDeclaredMethod("getInstance");
        getInstance.setAccessible(true);
        for (String record : new String[]{"currentSnackbar", "nextSnackbar"}) {
            Field field = snackbars.getDeclaredField(record);
            field.setAccessible(true);
            field.set(getInstance.invoke(null), null);
        }
    }

    /**
     * Logs in through LoginActivity, as the app starts, and returns the intent it opened.
     */
    public static Intent logIn(String phone, String password) throws Exception {
        // Fills in the login form and presses login. The login activity finishes only after the
        // server's reply is handled, which is why waiting for isFinishing is enough.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.userPhoneEt)).setText(phone);
        ((EditText) login.findViewById(R.id.userPasswordEt)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        waitUntil(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Posts form fields to a path under Const.BASE_URL, as the app does, and returns the answer. */
    public static JSONObject post(String path, String... keysAndValues) throws Exception {
        StringBuilder form = new StringBuilder();
        // Arguments alternate key then value. Only values are URL-encoded in UTF-8, so a value of
        // "a b" is sent as "a+b", and keys must already be form-safe.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], StandardCharsets.UTF_8));
        }
        // Uses Const.BASE_URL after start has rewritten it, so posts reach the stub server, not
        // the default host.
        HttpURLConnection connection = (HttpURLConnection) new URL(Const.BASE_URL + "/" + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The whole body is parsed as one JSON object; a reply that is not an object makes the
        // JSONObject constructor throw.
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** A time this many hours from now, in the app's pattern. */
    public static String hoursFromNow(double hours) {
        // Fractional hours are kept to the millisecond: 24.5 hours is 88,200,000 ms. Negative
        // values give past times, and the 12-hour pattern with AM/PM matches the strings the app
        // parses.
        return new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() + (long) (hours * 3_600_000L)));
    }

    /** Makes a ticket for the customer Rana Ahmed through add_ticket.php and returns its id. */
    public static String addTicket(String problem, double createdHoursAgo, int endInHours, String status,
                                   String priority, String createBy) throws Exception {
        // createdHoursAgo is negated to give a past creation time, while endInHours counts
        // forward, so a negative value makes a ticket already overdue. The id is read from the
        // reply's ticket_id.
        return post("add_ticket.php", "problem", problem, "assign", "", "location", "House 12, Road 3, Mirpur",
                "created_at", hoursFromNow(-createdHoursAgo), "status", status, "end_time", hoursFromNow(endInHours),
                "recharge_id", "R1001", "name", "Rana Ahmed", "phone", "+8801712-345678", "user_id", "U1001",
                "priority", priority, "remark", "", "create_by", createBy).getString("ticket_id");
    }

    /** The list of the given fragment of a board, once its first row is laid out. */
    public static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> page, int id)
            throws InterruptedException {
        // A one-element array lets the lambda hand the found view back. The fragments are
        // rescanned on every pass because their views appear only as the looper runs.
        RecyclerView[] list = new RecyclerView[1];
        waitUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(fragment) && fragment.getView() != null) {
                    list[0] = fragment.getView().findViewById(id);
                }
            }
            // Waiting for the holder at position 0 means the list is bound and laid out with data,
            // so an empty list times out here.
            return list[0] != null && list[0].findViewHolderForAdapterPosition(0) != null;
        });
        return list[0];
    }

    /** The row at position, scrolled into view. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        // Scrolling only requests a layout, so the holder is looked up again once the looper has
        // laid it out.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of idling plus a 10 ms sleep, about ten seconds; the sleep lets
        // Volley's threads finish requests between rounds.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checks once more after the loop, so a condition that turns true on the last round still
        // passes.
        assertTrue("timed out waiting", done.getAsBoolean());
    }

    /** Runs the main looper for a while, for answers that are to change nothing. */
    public static void settle() throws InterruptedException {
        // A fixed 30 rounds, about 300 ms, with no condition: used where a reply must be delivered
        // but leaves nothing to wait for.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** How many of Volley's network threads are alive. */
    public static long volleyThreads() {
        // Volley's network threads are NetworkDispatcher instances, so counting them shows whether
        // a request queue was started or stopped.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    /** The texts and field hints shown under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // A hidden or gone view contributes nothing, including all its children.
        if (root.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // EditText is a TextView, so typed field contents count as texts. A TextInputLayout
        // contributes its hint, and then its children are still visited in order.
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            texts.add(((TextView) root).getText().toString());
        } else if (root instanceof TextInputLayout && ((TextInputLayout) root).getHint() != null) {
            texts.add(((TextInputLayout) root).getHint().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
