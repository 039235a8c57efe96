/*
 * Gathers the server addresses the app calls as public static String fields. Each endpoint is
 * built when the class first loads, by appending a script path to BASE_URL, or to FCM_BASE_URL for
 * NOTIFY_FIREBASE. The fields are not final, but the endpoints are concatenated only at class
 * initialisation, so reassigning BASE_URL later does not change any of them.
 */
package com.quadavio.phclineman.Utilitis;

public class Const {
    public static String BASE_URL = "https://api.ticketdesk.example/ticket/api";
    public static String FCM_BASE_URL = "https://api.ticketdesk.example/ticket/FMC";

    // Bulk SMS configuration
    public static String SMS_SEND_ENDPOINT = BASE_URL + "/send_sms.php";

    //Endpoints
    public static String LOGIN = BASE_URL + "/login_line_man.php";
    /**
     * TicketPollingService polls this address and reads id and create_by from the last element of
     * the array it returns.
     */
    public static String TICKET = BASE_URL + "/all_ticket.php";
    public static String ALL_LINE_MAN = BASE_URL + "/all_line_man.php";
    public static String ALL_PROBLEM = BASE_URL + "/all_problem.php";
    public static String ADD_TICKET = BASE_URL + "/add_ticket.php";
    public static String TICKET_DETAILS = BASE_URL + "/ticket_details.php";
    public static String EDIT_TICKET = BASE_URL + "/update-_ticket.php";
    public static String MARKETING = BASE_URL + "/add_marketing.php";
    public static String ALL_USERS = BASE_URL + "/user_info.php";
    public static String ALL_MARKETING = BASE_URL + "/all_marketing.php";
    public static String GET_MARKETING = BASE_URL + "/get_marketing_info.php";
    public static String UPDATE_MARKETING = BASE_URL + "/update_marketing.php";
    public static String SETTING = BASE_URL + "/setting.php";
    public static String LINEMAN = BASE_URL + "/get_lineman.php";
    public static String UPDATE_CHECK = BASE_URL + "/update_check.php";
    public static String REOPEN_TICKET = BASE_URL + "/reopen_ticket.php";
    /**
     * This is the only endpoint built from FCM_BASE_URL rather than BASE_URL.
     */
    public static String NOTIFY_FIREBASE = FCM_BASE_URL + "/send_notification_to_all.php";
    public static String OPTIONS = BASE_URL + "/getoptions.php";
    /**
     * SmsApiHelper.loadTemplates expects this to return a JSON array of objects, each with key and
     * template fields.
     */
    public static String SMS_TEMPLATES = BASE_URL + "/admin/sms_templates.php";
}
