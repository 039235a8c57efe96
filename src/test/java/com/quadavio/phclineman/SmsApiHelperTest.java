/*
 * Checks that SmsApiHelper.sendWithTemplate fills the server's template from the placeholder map
 * and sends to normalised numbers. It also checks that the built-in fallback text is used when the
 * server lacks the template, and that input with no digits sends nothing. StubApi.start empties
 * the helper's static template cache before each test, so every test reads the server's templates
 * afresh.
 */
package com.quadavio.phclineman;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.quadavio.phclineman.Utilitis.SmsApiHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubapi.StubApiServer;

@RunWith(RobolectricTestRunner.class)
public class SmsApiHelperTest {
    /**
     * A LinkedHashMap keeps the four placeholders in insertion order, and setUp refills it for
     * each test instance.
     */
    private final Map<String, String> placeholders = new LinkedHashMap<>();

    @Before
    public void setUp() throws Exception {
        StubApi.start();
        placeholders.put("#TICKET_ID", "7");
        placeholders.put("#NAME", "Rana Ahmed");
        placeholders.put("#ISSUE", "No Internet");
        placeholders.put("#ADDRESS", "Mirpur");
    }

    private void send(String key, String numbers) {
        SmsApiHelper.sendWithTemplate(RuntimeEnvironment.getApplication(), key, numbers, placeholders);
    }

    @Test
    public void serverTemplateIsFilledAndSentToNormalisedNumbers() throws Exception {
        // Three spellings of numbers go in: one with a plus sign, country prefix and dash, one
        // with the country prefix only, and one with the leading zero missing.
        send("ticket_created", "+8801712-345678, 8801812345679,1912345680");

        StubApi.waitUntil(() -> StubApiServer.sentSms().size() == 1);
        // All three come out as 11-digit local numbers starting with 0, joined by commas with no
        // spaces, and every placeholder in the template is replaced.
        assertArrayEquals(new String[]{"01712345678,01812345679,01912345680",
                "Ticket #7 opened for Rana Ahmed (No Internet) at Mirpur."}, StubApiServer.sentSms().get(0));

        long threads = StubApi.volleyThreads();
        send("ticket_created", "01712345678");
        StubApi.waitUntil(() -> StubApiServer.sentSms().size() == 2);
        // A second send adds no Volley network thread, so the helper reuses one request queue
        // instead of starting a new one per message.
        assertEquals(threads, StubApi.volleyThreads());
    }

    @Test
    public void templateMissingOnTheServerUsesTheFallback() throws Exception {
        // With the template removed from the server, the text comes from the fallback kept in the
        // app, filled with the same placeholders.
        StubApiServer.removeTemplate("ticket_reopened");
        send("ticket_reopened", "01712345678");

        StubApi.waitUntil(() -> StubApiServer.sentSms().size() == 1);
        assertEquals("Dear Rana Ahmed, your ticket #7 has been reopened and is now running. Our team will"
                + " continue working on it.", StubApiServer.sentSms().get(0)[1]);
    }

    @Test
    public void numbersWithoutDigitsSendNothing() throws Exception {
        // This input holds no digits, so no request is made. The later send is the only message,
        // and the settle confirms that no late second one arrives.
        send("ticket_created", " , -");
        send("ticket_created", "01712345678");

        StubApi.waitUntil(() -> StubApiServer.sentSms().size() == 1);
        StubApi.settle();
        assertEquals(1, StubApiServer.sentSms().size());
        assertEquals("01712345678", StubApiServer.sentSms().get(0)[0]);
    }
}
