/*
 * Sends text messages through the server's SMS endpoint, building each message from a named
 * template. sendWithTemplate first makes sure the template map is loaded from the API. It then
 * looks up the key, falls back to the built-in texts if needed, replaces the placeholders with
 * values, cleans the phone numbers and issues a GET request. The template cache, its loaded flag
 * and one Volley queue are static, so every caller in the process shares them. Network results are
 * only logged, and callers get no success or failure signal.
 */
package com.quadavio.phclineman.Utilitis;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SmsApiHelper {
    private static final String TAG = "SmsApiHelper";

    // Cache for loaded templates
    private static final Map<String, String> templateCache = new HashMap<>();
    /**
     * Set only after a response parses fully. If parsing fails part way, the entries read so far
     * stay in the cache but the flag stays false, so the next call fetches again.
     */
    private static boolean templatesLoaded = false;
    /**
     * One queue for every load and send, made on first use.
     */
    private static RequestQueue requestQueue;

    /**
     * Private, so the class is used only through its static methods.
     */
    private SmsApiHelper() {
    }

    /**
     * The queue is built from the application context, so it does not keep alive the Activity that
     * first called it.
     */
    private static RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Load all SMS templates from the API (cached after first successful load).
     * @param context Application context
     * @param onLoaded Callback after templates are loaded (success or failure)
     */
    public static void loadTemplates(Context context, Runnable onLoaded) {
        // Both checks are needed. A successful load of an empty array sets the flag but leaves the
        // cache empty, so each later call fetches again.
        if (templatesLoaded && !templateCache.isEmpty()) {
            if (onLoaded != null) onLoaded.run();
            return;
        }

        // The success path and the error path both run onLoaded, so the caller's follow-up runs
        // once the request ends, whatever the outcome.
        StringRequest request = new StringRequest(Request.Method.GET, Const.SMS_TEMPLATES,
                response -> {
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        // Cleared only after the body parses as an array, so a malformed body
                        // leaves any earlier templates in place.
                        templateCache.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            // getString throws if key or template is missing. That ends the loop,
                            // and any entries before it stay cached.
                            String key = obj.getString("key");
                            String template = obj.getString("template");
                            // If a key appears twice, the later template overwrites the earlier
                            // one.
                            templateCache.put(key, template);
                        }
                        templatesLoaded = true;
                        Log.d(TAG, "Loaded " + templateCache.size() + " SMS templates");
                    } catch (JSONException e) {
                        Log.e(TAG, "Failed to parse SMS templates: " + e.getMessage());
                    }
                    if (onLoaded != null) onLoaded.run();
                },
                error -> {
                    Log.e(TAG, "Failed to load SMS templates: " + error.getMessage());
                    if (onLoaded != null) onLoaded.run();
                }
        );

        getRequestQueue(context).add(request);
    }

    /**
     * Fetch a template by key from cache and replace placeholders, then send SMS.
     * Loads templates from API on first call.
     *
     * @param context Application context
     * @param templateKey The template key (ticket_created, ticket_status_changed, etc.)
     * @param phone Recipient phone number(s)
     * @param placeholders Map of #PLACEHOLDER => value
     */
    public static void sendWithTemplate(Context context, String templateKey, String phone,
                                         Map<String, String> placeholders) {
        // The lookup runs inside the callback, so with a cold cache it waits for the network. Two
        // first calls made at once each start their own fetch.
        loadTemplates(context, () -> {
            String template = templateCache.get(templateKey);
            if (template == null) {
                // Fallback to hardcoded messages
                template = FALLBACK_TEMPLATES.get(templateKey);
                Log.w(TAG, "Template '" + templateKey + "' not in API cache, using fallback");
            }
            // Reached when the key is in neither the API cache nor FALLBACK_TEMPLATES. No SMS is
            // sent.
            if (template == null) {
                Log.e(TAG, "No template found for '" + templateKey + "', skipping SMS");
                return;
            }
            String message = replacePlaceholders(template, placeholders);
            sendBulkSms(context, phone, message);
        });
    }

    /**
     * Replace every placeholder key in the template with its value.
     */
    public static String replacePlaceholders(String template, Map<String, String> placeholders) {
        // A null template comes back as null. A null map returns the template unchanged.
        if (template == null || placeholders == null) return template;
        String result = template;
        for (Map.Entry<String, String> entry : placeholders.entrySet()) {
            // A null value removes its placeholder instead of inserting the text null.
            String value = entry.getValue() != null ? entry.getValue() : "";
            // Replaces every occurrence as plain text, not as a regex. For example, "Dear #NAME"
            // with #NAME mapped to Sam becomes "Dear Sam".
            result = result.replace(entry.getKey(), value);
        }
        return result;
    }

    /**
     * Fallback templates if API is not available.
     */
    private static final Map<String, String> FALLBACK_TEMPLATES = new HashMap<>();
    static {
        // Used only when the API cache lacks the key. The doubled hash keeps one literal #:
        // replacing #TICKET_ID with 42 turns ##TICKET_ID into #42.
        FALLBACK_TEMPLATES.put("ticket_created",
            "Dear #NAME, your support ticket ##TICKET_ID has been created. Issue: #ISSUE. Location: #ADDRESS. Our team will review it shortly.");
        FALLBACK_TEMPLATES.put("ticket_status_changed",
            "Dear #NAME, your ticket ##TICKET_ID has been updated from #OLD_STATUS to #NEW_STATUS. Issue: #ISSUE. Thank you for your patience.");
        FALLBACK_TEMPLATES.put("ticket_reopened",
            "Dear #NAME, your ticket ##TICKET_ID has been reopened and is now running. Our team will continue working on it.");
        // #CHECK_COUNT is filled in by the caller, while the total of 4 is fixed in the text.
        FALLBACK_TEMPLATES.put("ticket_check_updated",
            "Dear #NAME, your ticket ##TICKET_ID progress has been updated. Check count: #CHECK_COUNT of 4.");
        FALLBACK_TEMPLATES.put("ticket_assigned",
            "Hi #LINEMAN, you have been assigned to ticket ##TICKET_ID. Customer: #NAME. Issue: #ISSUE. Address: #ADDRESS. Phone: #PHONE.");
    }

    /**
     * rawNumbers may list several numbers separated by commas. After cleaning they are rejoined
     * with commas and sent, with the message, as query parameters of a single GET.
     */
    public static void sendBulkSms(Context context, String rawNumbers, String message) {
        String normalizedNumbers = normalizeNumbers(rawNumbers);
        if (TextUtils.isEmpty(normalizedNumbers) || TextUtils.isEmpty(message)) {
            Log.w(TAG, "Skipping SMS send because numbers or message is empty");
            return;
        }

        if (TextUtils.isEmpty(Const.SMS_SEND_ENDPOINT)) {
            Log.w(TAG, "Skipping SMS send because SMS endpoint is not configured");
            return;
        }

        // appendQueryParameter percent-encodes its values, so spaces, # and commas in the message
        // or the number list survive in the URL.
        String requestUrl = Uri.parse(Const.SMS_SEND_ENDPOINT)
                .buildUpon()
                .appendQueryParameter("number", normalizedNumbers)
                .appendQueryParameter("message", message)
                .build()
                .toString();

        // The server's reply is only logged and is not checked for success.
        StringRequest request = new StringRequest(
                Request.Method.GET,
                requestUrl,
                response -> Log.d(TAG, "SMS endpoint response: " + response),
                error -> Log.e(TAG, "SMS endpoint error: " + error.getMessage())
        );

        getRequestQueue(context).add(request);
    }

    /**
     * Example: "+880 1712-345678" cleans to "+8801712345678", and stripping +88 gives
     * "01712345678". "8801712345678" is longer than ten digits, so its leading 88 is stripped as
     * well. "1712345678" gets a leading 0.
     */
    private static String normalizeNumbers(String rawNumbers) {
        if (TextUtils.isEmpty(rawNumbers)) {
            return "";
        }

        String[] numbers = rawNumbers.split(",");
        List<String> normalizedNumbers = new ArrayList<>();

        for (String number : numbers) {
            // Drops spaces, dashes and every other character except digits and +, so "017-12
            // 345678" becomes "01712345678".
            String cleanedNumber = number.trim().replaceAll("[^0-9+]", "");
            // Entries that clean down to nothing, such as the gap between two adjacent commas, are
            // skipped.
            if (TextUtils.isEmpty(cleanedNumber)) {
                continue;
            }

            if (cleanedNumber.startsWith("+88")) {
                cleanedNumber = cleanedNumber.substring(3);
            } else if (cleanedNumber.startsWith("0088")) {
                cleanedNumber = cleanedNumber.substring(4);
            } else if (cleanedNumber.startsWith("88") && cleanedNumber.length() > 10) {
                cleanedNumber = cleanedNumber.substring(2);
            }

            // Only a ten-digit number starting with 1 gets the 0 prefix: 1712345678 becomes
            // 01712345678.
            if (cleanedNumber.startsWith("1") && cleanedNumber.length() == 10) {
                cleanedNumber = "0" + cleanedNumber;
            }

            normalizedNumbers.add(cleanedNumber);
        }

        // If every entry was skipped, this returns an empty string, and sendBulkSms then skips the
        // send.
        return TextUtils.join(",", normalizedNumbers);
    }
}
