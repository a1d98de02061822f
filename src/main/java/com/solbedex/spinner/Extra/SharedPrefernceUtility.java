/*
 * Wraps one private SharedPreferences file, named after the app's package, behind a getter and
 * setter for each stored value. Every setter writes a single key with apply(), which updates
 * memory at once and saves to disk later without reporting failure. Every getter reads the same
 * key back with a fixed default when it is absent. All values are strings except the two Booleans
 * under "logedin" and "banner_block". Several string defaults are "0", "60" or "true" rather than
 * empty, so a fresh install returns those values.
 */
package com.solbedex.spinner.Extra;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps no cache of its own, so any number of instances can be created and they all read and write
 * the same data.
 */
public class SharedPrefernceUtility {

    /**
     * Set once in the constructor and used by every accessor below.
     */
    SharedPreferences sharedpref;

    public SharedPrefernceUtility(Context context) {
        // The file name comes from the package name, so every instance built from any Context of
        // this app opens the same preferences.
        sharedpref =context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public void setIMEI(String IMEI) {
        // Because of apply(), a getIMEI() right after this call already sees the new value, even
        // though the disk write may still be pending.
        sharedpref.edit().putString("IMEI", IMEI).apply();
    }

    public String getIMEI() {
        return sharedpref.getString("IMEI", "");
    }

    /**
     * putBoolean takes a primitive, so passing a null Boolean here throws NullPointerException
     * when it is unboxed.
     */
    public void setLogedin(Boolean value) {
        sharedpref.edit().putBoolean("logedin", value).apply();
    }

    public Boolean getLogedin() {
        // The result is autoboxed to Boolean and is false until setLogedin(true) has run.
        return sharedpref.getBoolean("logedin", false);
    }

    public void setad_status(String ad_status) {
        sharedpref.edit().putString("ad_status", ad_status).apply();
    }

    public void setE_MailId(String MailId) {
        sharedpref.edit().putString("e-mail", MailId).apply();
    }

    public String getE_MailId() {
        return sharedpref.getString("e-mail", "");
    }

    public void setgoogleid(String googleid) {
        // The key is the literal "setgoogleid", and getgoogleid reads that same key, so the two
        // must stay in step if either is renamed.
        sharedpref.edit().putString("setgoogleid", googleid).apply();
    }

    public void setdate(String date) {
        sharedpref.edit().putString("date", date).apply();
    }

    public String getdate(){
        return sharedpref.getString("date", "");
    }

    public void setupdatedate(String updatedate) {
        sharedpref.edit().putString("updatedate", updatedate).apply();
    }

    public String getupdatedate(){
        return sharedpref.getString("updatedate", "");
    }


    public String getgoogleid() {
        return sharedpref.getString("setgoogleid", "");
    }

    public String getad_status() {
        return sharedpref.getString("ad_status", "");
    }

    public void setBanner1(String Banner) {
        sharedpref.edit().putString("Banner1", Banner).apply();
    }

    public String getBanner1() {
        return sharedpref.getString("Banner1", "");
    }

    public void setApp_id(String setApp_id) {
        sharedpref.edit().putString("App_id", setApp_id).apply();
    }

    public String getApp_id() {
        return sharedpref.getString("App_id", "");
    }



    public void settotal_install(String settotal_install) {
        sharedpref.edit().putString("total_install", settotal_install).apply();
    }

    public String gettotal_install() {
        // The default is "0" rather than empty, so Integer.parseInt on a fresh install gives 0
        // instead of throwing NumberFormatException on "".
        return sharedpref.getString("total_install", "0");
    }

    public void settotal_task_com(String total_task_com) {
        sharedpref.edit().putString("total_task_com", total_task_com).apply();
    }

    public String gettotal_task_com() {
        // The default is "0", the same as total_install.
        return sharedpref.getString("total_task_com", "0");
    }


    public void setmax_size(String setmax_size) {
        sharedpref.edit().putString("max_size", setmax_size).apply();
    }

    public String getmax_size() {
        return sharedpref.getString("max_size", "");
    }

    public void settelegram_link(String telegram_link) {
        sharedpref.edit().putString("telegram_link", telegram_link).apply();
    }

    public String gettelegram_link() {
        return sharedpref.getString("telegram_link", "");
    }



    public void setAd_type(String Ad_type) {
        sharedpref.edit().putString("Ad_type", Ad_type).apply();
    }

    public String getAd_type() {
        return sharedpref.getString("Ad_type", "");
    }

    public void setApp_type(String App_type) {
        sharedpref.edit().putString("App_type", App_type).apply();
    }

    public String getApp_type() {
        return sharedpref.getString("App_type", "");
    }

    public void setreward_video(String reward_video) {
        sharedpref.edit().putString("reward_video", reward_video).apply();
    }

    public String getreward_video() {
        return sharedpref.getString("reward_video", "");
    }



    public void setBanner2(String Banner) {
        sharedpref.edit().putString("Banner2", Banner).apply();
    }

    public String getBanner2() {
        return sharedpref.getString("Banner2", "");
    }

    public void setBanner3(String Banner) {
        sharedpref.edit().putString("Banner3", Banner).apply();
    }

    public String getBanner3() {
        return sharedpref.getString("Banner3", "");
    }


    public void setNewAppInstalledInDevice(String NewAppInstalledInDevice) {
        sharedpref.edit().putString("NewAppInstalledInDevice", NewAppInstalledInDevice).apply();
    }

    public String getNewAppInstalledInDevice() {
        // The default is "0", not "" like most other string keys here.
        return sharedpref.getString("NewAppInstalledInDevice", "0");
    }

    public void setBanner_f1(String Banner) {
        sharedpref.edit().putString("Banner_f1", Banner).apply();
    }

    public String getBanner_f1() {
        return sharedpref.getString("Banner_f1", "");
    }

    public void setBanner_f2(String Banner) {
        sharedpref.edit().putString("Banner_f2", Banner).apply();
    }

    public String getBanner_f2() {
        return sharedpref.getString("Banner_f2", "");
    }

    public void setBanner_f3(String Banner) {
        sharedpref.edit().putString("Banner_f3", Banner).apply();
    }

    public String getBanner_f3() {
        return sharedpref.getString("Banner_f3", "");
    }

    public void setInterstrial_f(String Interstrial) {
        sharedpref.edit().putString("Interstrial_f", Interstrial).apply();
    }

    public String getInterstrial_f() {
        return sharedpref.getString("Interstrial_f", "");
    }

    /**
     * The setter and getter for "native_fb" are split apart by the youtube_link1 pair, but they
     * use the same key.
     */
    public void setnative_fb(String nativefb) {
        sharedpref.edit().putString("native_fb", nativefb).apply();
    }

    public void setyoutube_link1(String youtube_link1) {
        sharedpref.edit().putString("youtube_link1", youtube_link1).apply();
    }

    public String getyoutube_link1() {
        return sharedpref.getString("youtube_link1", "");
    }

    public String getnative_fb() {
        return sharedpref.getString("native_fb", "");
    }

    public void setInterstrial(String Interstrial) {
        sharedpref.edit().putString("Interstrial", Interstrial).apply();
    }

    public String getInterstrial() {
        return sharedpref.getString("Interstrial", "");
    }

    public void setBanner_block(Boolean value) {
        // As with setLogedin, a null Boolean throws when it is unboxed for putBoolean.
        sharedpref.edit().putBoolean("banner_block", value).apply();
    }

    public Boolean getBanner_block() {
        return sharedpref.getBoolean("banner_block", false);
    }


    public void setFirebaseToken(String Firebasetoken) {
        sharedpref.edit().putString("firebase_token", Firebasetoken).apply();
    }

    public String getFirebaseToken() {
        return sharedpref.getString("firebase_token", "");
    }

    public void setUserId(String userId) {
        sharedpref.edit().putString("userId", userId).apply();
    }

    public String getUserId() {
        return sharedpref.getString("userId", "");
    }

    public void setUsername(String Username) {
        sharedpref.edit().putString("Username", Username).apply();
    }

    public String getUsername() {
        return sharedpref.getString("Username", "");
    }

    public void setUser_img(String User_img) {
        sharedpref.edit().putString("User_img", User_img).apply();
    }

    public String getUser_img() {
        return sharedpref.getString("User_img", "");
    }

    public void setPassword(String Password) {
        sharedpref.edit().putString("Password", Password).apply();
    }

    public String getPassword() {
        return sharedpref.getString("Password", "");
    }

    public void setReferral(String Referral) {
        sharedpref.edit().putString("Referral", Referral).apply();
    }

    public String getReferral() {
        return sharedpref.getString("Referral", "");
    }

    public void setrefferal_key(String refferal_key) {
        sharedpref.edit().putString("refferal_key", refferal_key).apply();
    }

    public String getrefferal_key() {
        return sharedpref.getString("refferal_key", "");
    }

    public void setMobile(String Mobile) {
        sharedpref.edit().putString("Mobile", Mobile).apply();
    }

    public String getMobile() {
        return sharedpref.getString("Mobile", "");
    }


    public void settask(String task) {
        // The value is stored as text, so a caller that counts must parse it and write it back.
        sharedpref.edit().putString("task", task).apply();
    }

    public String gettask() {
        return sharedpref.getString("task", "");
    }

    /**
     * Keeps the won value under its own "task1" key, apart from the spins left under "task".
     */
    public void settask1(String task1) {
        sharedpref.edit().putString("task1", task1).apply();
    }

    public String gettask1() {
        return sharedpref.getString("task1", "");
    }

    public void setcoin(String total_coin) {
        // The key is "coin" even though the parameter is called total_coin.
        sharedpref.edit().putString("coin", total_coin).apply();
    }

    public String getcoin() {
        return sharedpref.getString("coin", "");
    }

    public void setStatus(String status) {
        // The key "Status" is capitalised, so it is a different key from any lowercase "status".
        sharedpref.edit().putString("Status", status).apply();
    }

    public String getStatus() {
        return sharedpref.getString("Status", "");
    }

    public void setcurrunt_task(String currunt_task) {
        sharedpref.edit().putString("currunt_task", currunt_task).apply();
    }

    public String getcurrunt_task() {
        return sharedpref.getString("currunt_task", "");
    }


    public void setcurrent_ads(String current_ads) {
        sharedpref.edit().putString("current_ads", current_ads).apply();
    }

    public String getcurrent_ads() {
        return sharedpref.getString("current_ads", "");
    }



    public void settimer(String timer) {
        sharedpref.edit().putString("timer", timer).apply();
    }

    public String gettimer() {
        // The default is "60", so a timer that was never set reads as "60", and timer1 below does
        // the same.
        return sharedpref.getString("timer", "60");
    }

    public void settimer1(String timer1) {
        sharedpref.edit().putString("timer1", timer1).apply();
    }

    public String gettimer1() {
        return sharedpref.getString("timer1", "60");
    }

    public void setBalance(String Balance) {
        // setBalance and setBalance1 both write "Balance", and getBalance and getBalance1 both
        // read it. Either setter overwrites the other, so the two pairs are interchangeable.
        sharedpref.edit().putString("Balance", Balance).apply();
    }

    public void setBalance1(String Balance) {
        sharedpref.edit().putString("Balance", Balance).apply();
    }

    public String getBalance1() {
        return sharedpref.getString("Balance", "");
    }


    public String getBalance() {
        return sharedpref.getString("Balance", "");
    }

    public void setReferral_balance(String Referral_balance) {
        sharedpref.edit().putString("Referral_balance", Referral_balance).apply();
    }

    public String getReferral_balance() {
        return sharedpref.getString("Referral_balance", "");
    }

    public void setUnique_id(String Unique_id) {
        sharedpref.edit().putString("Unique_id", Unique_id).apply();
    }

    public String getUnique_id() {
        return sharedpref.getString("Unique_id", "");
    }

    public void setIsclickallowed(String Isclickallowed){
        sharedpref.edit().putString("Isclickallowed", Isclickallowed).apply();
    }

    public String getIsclickallowed(){
        // The default is the string "true", not a Boolean, so callers test it with equals("true")
        // or Boolean.parseBoolean.
        return sharedpref.getString("Isclickallowed", "true");
    }



    public void setdevice_id(String id) {
        sharedpref.edit().putString("device_id", id).apply();
    }

    public String getdevice_id() {
        return sharedpref.getString("device_id", "");
    }

    public void setiduu(String id) {
        sharedpref.edit().putString("iduu", id).apply();
    }

    public String getiduu() {
        return sharedpref.getString("iduu", "");
    }


   //app install code

    public void setPREF_APP_INSTALL_CONSTANT(String PREF_APP_INSTALL_CONSTANT) {
        // The three PREF_* keys are separate entries written one by one, and each apply() is
        // independent, so a reader can see one updated before the others.
        sharedpref.edit().putString("PREF_APP_INSTALL_CONSTANT", PREF_APP_INSTALL_CONSTANT).apply();
    }

    public String getPREF_APP_INSTALL_CONSTANT() {
        return sharedpref.getString("PREF_APP_INSTALL_CONSTANT", "");
    }

    public void setPREF_APP_PACKAGE(String PREF_APP_PACKAGE) {
        sharedpref.edit().putString("PREF_APP_PACKAGE", PREF_APP_PACKAGE).apply();
    }

    public String getPREF_APP_PACKAGE() {
        return sharedpref.getString("PREF_APP_PACKAGE", "");
    }

    public void setPREF_INSTALL_APP_NAME(String PREF_INSTALL_APP_NAME) {
        sharedpref.edit().putString("PREF_INSTALL_APP_NAME", PREF_INSTALL_APP_NAME).apply();
    }

    public String getPREF_INSTALL_APP_NAME() {
        return sharedpref.getString("PREF_INSTALL_APP_NAME", "");
    }

}
