/*
 * Holds the app's request paths and request and response field names as public static strings.
 * Some paths already start with key1, which is the full base plus service_name. Others are bare
 * paths that a caller must join to a base before use. The fields are not final, so any assignment
 * elsewhere changes the value for the whole process.
 */
package com.solbedex.spinner.Extra;

public class Service_Name {


    public static String service_name ="/abcdb";

    /**
     * Built once when the class initializes, so reassigning service_name later leaves key1 and
     * every key1-based entry below with the old value.
     */
    public static String key1 ="https://app-server.example" + service_name;


    /**
     * Login and Registration are bare paths with no key1 prefix, unlike work, task or application
     * further down.
     */
    public static String Login = "/abcdbdb5";

    public static String Registration = "/abcdbdb4";

    public static String mobile = "mobile";

    /**
     * username and USERNAME hold the same "username" text, as do mobile and MOBILE, so either name
     * produces the same field key.
     */
    public static String username = "username";

    public static String password = "password";

    public static String referral = "referral";

    public static String imei = "imei";

    public static String token = "token";

    public static String iduu = "iduu";
    public static String device_id = "device_id";

    public static String email = "email";

    public static String uid = "uid";



    /**
     * These status values are strings, so they must be compared with equals against a string, not
     * against an int.
     */
    public static String suces = "200";
    public static String adblck = "401";
    public static String tknexp = "405";
    public static String unproccess = "422";


    public static String Balance = "/abcdbdb12";

    public static String user_id = "user_id";

    public static String unique_id = "unique_id";

    public static String downline = "/abcdbdb10";
    /**
     * application already includes key1, so prefixing it again would repeat the base.
     */
    public static String application = key1 + "/abcdbdb15";

    public static String withdraw_history = "/abcdbdb17";

    public static String get_client_comm = "/abcdbdb25";
    public static String send_client_comm = "/abcdbdb24";

    public static String NOTIFICATION = "/abcdbdb23";

    public static String ads = "/abcdbdb21";

    public static String work = key1 + "/abcdbdb7";

    public static String payrequest = "/abcdbdb18";

    public static String task = key1 +  "/abcdbdb6";

    public static String version = key1 + "/abcdbdb";

    public static String ad_status = key1 + "/abcdbdb2";

    public static String useraction = key1 + "/abcdbdb26";

    public static String task_multi = key1 + "/abcdbdb30";
    public static String work_multi = key1 + "/abcdbdb31";
    public static String verify = "/abcdbdb29";

    public static String LINK = "link";

    public static String status = "status";

    public static String USERNAME = "username";

    public static String DATE = "date";


    public static String MESSAGE = "msg";

    public static String MOBILE = "mobile";

    public static String PROFILE = "profile";

    public static String AMOUNT = "amount";

    public static String PAYDATETIME = "pay_datetime";

    public static String USERCOUNT = "referral_count";

}
