/*
 * Robolectric tests of LoginActivity and MainActivity against the stub API server. Each test
 * starts the stub and sets up a fresh LoginActivity. submit fills both fields and clicks login;
 * since the reply arrives through Volley, tests then wait until the activity finishes or a text
 * appears. They cover a successful login and what it stores, a refused login, the empty-phone
 * guard, the password toggle and the dashboard's start-up work.
 */
package com.quadavio.phclineman;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.quadavio.phclineman.Activity.LoginActivity;
import com.quadavio.phclineman.Activity.MainActivity;
import com.quadavio.phclineman.Activity.MarketingListActivity;
import com.quadavio.phclineman.Activity.TicketActivity;
import com.quadavio.phclineman.Models.LineManModel;
import com.quadavio.phclineman.Utilitis.SharedPreferencesHelper;
import com.quadavio.phclineman.Utilitis.TicketPollingService;

import io.paperdb.Paper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubapi.StubApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        StubApi.start();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Goes through the real click listener, so the activity's own field checks run.
     */
    private void submit(String phone, String password) {
        ((EditText) login.findViewById(R.id.userPhoneEt)).setText(phone);
        ((EditText) login.findViewById(R.id.userPasswordEt)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
    }

    @Test
    public void seededLineManIsSavedAndTheDashboardOpens() throws Exception {
        submit("01710000001", "super123");

        // Finishing shows that the success branch ran, because only that branch calls finish.
        StubApi.waitUntil(login::isFinishing);
        LineManModel user = new SharedPreferencesHelper(login).getUser();
        assertEquals("1", user.getId());
        assertEquals("Rahim Uddin", user.getName());
        assertEquals("01710000001", user.getPhone());
        assertEquals("super", user.getRole());
        // Paper holds only the id, here "1", while the preferences hold the whole user.
        assertEquals("1", Paper.book().read("login"));
        // getNextStartedActivity returns the intent recorded by startActivity without launching
        // it.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedLoginShowsTheServersMessageAndSavesNothing() throws Exception {
        submit("01710000001", "wrong");

        // Waits for the server's refusal text in the snackbar. The stored id stays null because
        // saveUser never ran.
        StubApi.waitUntil(() -> StubApi.texts(login.getWindow().getDecorView()).contains("Wrong phone or password"));
        assertFalse(login.isFinishing());
        assertNull(new SharedPreferencesHelper(login).getUser().getId());
    }

    @Test
    public void emptyPhoneGetsAnErrorAndNothingIsSent() throws Exception {
        submit("", "super123");

        // Settling first means a request, had one been sent, would show in the hit count checked
        // below.
        StubApi.settle();
        assertNotNull(((EditText) login.findViewById(R.id.userPhoneEt)).getError());
        // No dialog at all shows that login never ran, because login shows the progress dialog
        // before anything else.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, StubApiServer.hits("login_line_man.php"));
    }

    @Test
    public void passwordToggleShowsAndHidesThePassword() {
        EditText password = login.findViewById(R.id.userPasswordEt);
        ImageView toggle = login.findViewById(R.id.passwordToggleBtn);

        // The first click shows the password with the hide icon; the second masks it again with
        // the view icon.
        toggle.performClick();
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(R.drawable.hide, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        toggle.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.view, shadowOf(toggle.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void dashboardShowsTheUserStartsAlertsAndOpensTheBoards() throws Exception {
        // logIn returns the dashboard intent after a real login, so MainActivity finds the saved
        // user.
        Intent dashboard = StubApi.logIn("01710000002", "line123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, dashboard).setup().get();

        assertEquals("Karim Mia", StubApi.texts(main.findViewById(R.id.userNameTv)).get(0));
        // The service start is read from the application's shadow, where Robolectric records it.
        assertEquals(TicketPollingService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // This check needs a test SDK of Android 13 or later, because MainActivity asks for the
        // permission only on those versions.
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        main.findViewById(R.id.ticket).performClick();
        assertEquals(TicketActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.marketing).performClick();
        assertEquals(MarketingListActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
