/*
 * Shows a ten-segment prize wheel with banner and interstitial ads, and keeps the user's spin task
 * and coin balance in step with a server. onCreate builds the wheel and wires the play button; a
 * spin lands on a random segment, saves that segment's label through settask1 and opens a reward
 * dialog whose ok button leads to the interstitial. Task_multi, work_multi and work_fail each post
 * the user id and unique id (the last two also a task value), encrypted by EncDecRipt under the
 * form key "data", through one lazily created Volley queue, and each response stores a fresh token
 * from its headers. Task_multi also refreshes the balance and the task counter, and that stored
 * task value decides whether play is allowed. The pDialog field holds the progress dialog created
 * last.
 */
package com.solbedex.spinner;

import android.app.Dialog;
import android.app.MediaRouteButton;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.rubikstudio.library.LuckyWheelView;
import com.rubikstudio.library.model.LuckyItem;
import com.solbedex.spinner.Extra.Custom_request;
import com.solbedex.spinner.Extra.NetworkStatus;
import com.solbedex.spinner.Extra.Service_Name;
import com.solbedex.spinner.Extra.SharedPrefernceUtility;
import com.solbedex.spinner.Extra.TokenHandler;
import com.solbedex.spinner.Extra.VpnCheck;
import com.solbedex.spinner.Methods.EncDecRipt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class SpinActivity extends AppCompatActivity {
    private RelativeLayout adContainer;
    private SharedPrefernceUtility preferencesUtility;
    private String firstTimeUsedKey = "FIRST_TIME";
    private SharedPreferences mPrefs;
    private String buttonClickedKey = "BUTTON_CLICKED";
    private String sharedPreferencesKey = "MY_PREF";
    // The latest request's dialog; each request's answer closes its own.
    private ProgressDialog pDialog;

    private StringRequest r3;
    private MediaRouteButton spinerGif;
    private BaseHttpStack hurlStack;
    public static boolean one_imration;
    TextView coin;
    public TextView counter;

    String msg;
    boolean t_click, I_timmer, intall;
    boolean t_impress, c_timmer;
    /**
     * Compared against the server-reported task value on each play tap; when they match (both
     * "0"), the spin is refused.
     */
    String task_check = "0";

    /**
     * Player for the spin sound; stop() releases it and sets it back to null, so each spin creates
     * its own.
     */
    public MediaPlayer mMediaPlayer;

    /**
     * Loaded once in onCreate and reloaded in onAdClosed, so a loaded ad is ready for the next
     * reward dialog.
     */
    InterstitialAd mInterstitialAd1;
    /**
     * Wheel segments in display order; the random target index and the index passed to the
     * selected listener both refer to positions in this list.
     */
    List<LuckyItem> data = new ArrayList<>();

    SharedPrefernceUtility prefernceUtility;
    /**
     * Created by whichever request method runs first and then shared by all three.
     */
    RequestQueue requestQueue;

    @Override
    public void onResume() {
        // onCreate does not call Task_multi itself, so the first onResume after creation is what
        // fetches the balance and task count; when either network check returns false, the stored
        // values stay as they were.
        super.onResume();  // Always call the superclass method first
        if (NetworkStatus.isNetworkConnected(getApplicationContext())&& VpnCheck.isNetworkConnected(getApplicationContext())) {
            Task_multi();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);
        prefernceUtility = new SharedPrefernceUtility(this);
        mInterstitialAd1 = new InterstitialAd(this);
        // Ad unit ids are read from preferences rather than fixed in code.
        mInterstitialAd1.setAdUnitId(prefernceUtility.getInterstrial());
        mInterstitialAd1.loadAd(new AdRequest.Builder().build());
        adContainer = findViewById(R.id.adMobView);
        // Create a banner ad. The ad size and ad unit ID must be set before calling loadAd.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(prefernceUtility.getBanner1());
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        coin = findViewById(R.id.coin);
        counter = findViewById(R.id.counter);
        final LuckyWheelView luckyWheelView = findViewById(R.id.luckyWheel);
        // Gives the field a dialog before any request runs, so the dismiss calls in the play
        // handler and onAdClosed never see null.
        pDialog = new ProgressDialog(SpinActivity.this);

        //add luckyWheel data
        LuckyItem luckyItem1 = new LuckyItem();
        luckyItem1.topText = "1";
        luckyItem1.icon = R.drawable.test1;
        // The ten segments draw their background from three opaque ARGB colours.
        luckyItem1.color = 0xfffff3e0;
        data.add(luckyItem1);

        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.topText = "2";
        luckyItem2.icon = R.drawable.test2;
        luckyItem2.color = 0xffffe0b2;
        data.add(luckyItem2);

        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.topText = "3";
        luckyItem3.icon = R.drawable.test3;
        luckyItem3.color = 0xffffcc80;
        data.add(luckyItem3);

        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.topText = "4";
        luckyItem4.icon = R.drawable.test4;
        luckyItem4.color = 0xfffff3e0;
        data.add(luckyItem4);

        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.topText = "5";
        luckyItem5.icon = R.drawable.test5;
        luckyItem5.color = 0xffffe0b2;
        data.add(luckyItem5);

        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.topText = "6";
        luckyItem6.icon = R.drawable.test6;
        luckyItem6.color = 0xffffcc80;
        data.add(luckyItem6);

        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.topText = "7";
        luckyItem7.icon = R.drawable.test7;
        luckyItem7.color = 0xfffff3e0;
        data.add(luckyItem7);

        LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.topText = "8";
        luckyItem8.icon = R.drawable.test8;
        luckyItem8.color = 0xffffe0b2;
        data.add(luckyItem8);

        LuckyItem luckyItem9 = new LuckyItem();
        luckyItem9.topText = "9";
        luckyItem9.icon = R.drawable.test9;
        luckyItem9.color = 0xffffcc80;
        data.add(luckyItem9);

        LuckyItem luckyItem10 = new LuckyItem();
        luckyItem10.topText = "10";
        luckyItem10.icon = R.drawable.test10;
        luckyItem10.color = 0xffffe0b2;
        data.add(luckyItem10);
        // Data is set before setRound, and each label from "1" to "10" is what the selected
        // listener later stores as the task.
        luckyWheelView.setData(data);
        luckyWheelView.setRound(4);

        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // gettask holds the task value Task_multi last saved; for example, a server reply
                // of task "0" shows the toast, while "3" lets the wheel spin.
                if (task_check.equalsIgnoreCase(prefernceUtility.gettask())) {
                    Toast.makeText(SpinActivity.this, "Today Task Completed Try After Next Day..!", Toast.LENGTH_SHORT).show();
                } else {
                    // Releasing any earlier player first keeps two spin sounds from overlapping
                    // and frees the old native player.
                    stop();
                    mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.spin);
                    mMediaPlayer.start();
                    // The landing segment is chosen on the device before the animation starts, and
                    // the library reports that same index to the selected listener.
                    luckyWheelView.startLuckyWheelWithTargetIndex(getRandomIndex());
                    // Task_multi replaces the pDialog field and shows its dialog, so the dismiss
                    // on the next line closes that new dialog at once; the request's own callbacks
                    // dismiss it again later.
                    Task_multi();
                    pDialog.dismiss();
                }
            }
        });

        luckyWheelView.setLuckyRoundItemSelectedListener(
                new LuckyWheelView.LuckyRoundItemSelectedListener() {
                    @Override
                    public void LuckyRoundItemSelected(int index) {
                        stop();
                        // Stores the label of the segment the wheel stopped on, e.g. index 4 gives
                        // "5", which work_multi later sends as the task.
                        prefernceUtility.settask1(data.get(index).topText);
                        DiaplayDialog_forcoinadded();
                    }
                });
    }

    /**
     * Posts to the same endpoint as work_multi but always with task "0"; called when the
     * interstitial is not loaded at tap time or fails to load afterwards.
     */
    public void work_fail() {
        // The local copy is captured by the callbacks, while the field lets the play handler and
        // onAdClosed reach the newest dialog.
        final ProgressDialog pDialog = this.pDialog = new ProgressDialog(SpinActivity.this);
        pDialog.setMessage("Please wait...");
        pDialog.setIndeterminate(true);
        // The ok tap calls this after finish(); a dialog shown then would leak the window.
        if (!isFinishing()) {
            pDialog.show();
        }
        // Lazy creation means the queue exists only after the first request from this instance.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        String url = Service_Name.work_multi;
        Map<String, String> params = new HashMap<>();
        JSONObject jdata = new JSONObject();
        try {
            jdata.put("user_id", prefernceUtility.getUserId());
            jdata.put("unique_id", prefernceUtility.getUnique_id());
            jdata.put("task", "0");
            Log.e("nnnk", "jdata:-" + jdata);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON object is encrypted into one string; if a put had thrown, the partly
        // filled object is still sent.
        params.put("data", EncDecRipt.EncriptStrVal(String.valueOf(jdata)));
        Log.e("nnn", "dddd:-" + params);

        Custom_request custom_request = new Custom_request(Request.Method.POST, url, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("nkn", "res:-" + response);
                        try {

                            JSONObject jobject = response.getJSONObject("data");
                            Log.e("sank", "res:-" + jobject);
                            // The token is read and saved before the status check; a missing
                            // "headers" object or "rendom" key throws, skips the status check and
                            // leaves dismissal to the catch block.
                            String  token =  response.getJSONObject("headers").getString("rendom");
                            TokenHandler.setToken(token);
                            pDialog.dismiss();
                            String status = jobject.getString("status");
                            Log.e("nkk", "res:-" + jobject.getString("message"));

                            // Only a non-success status gives feedback; success is silent here
                            // because nothing on screen changes.
                            if (!status.equals(Service_Name.suces)) {

                                Toast.makeText(SpinActivity.this, "Please Try again", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            pDialog.dismiss();
                            Toast.makeText(SpinActivity.this, "Please Try again catch", Toast.LENGTH_SHORT).show();

                            e.printStackTrace();
                            Log.e("error", "error" + e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                Log.e("kkk", "volleyres:-" + error.toString());
                Toast.makeText(SpinActivity.this, "Please Try again error Response", Toast.LENGTH_SHORT).show();

            }

        });
        // A 20000 ms timeout with zero retries means a slow or failed POST reaches the error
        // listener once and is never resent, so the backoff multiplier has no effect.
        custom_request.setRetryPolicy(new DefaultRetryPolicy(20000
                , 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(custom_request);
    }

    /**
     * Reports the segment label saved by the selected listener; called from onAdClosed once the
     * user closes the interstitial.
     */
    public void work_multi() {
        final ProgressDialog pDialog = this.pDialog = new ProgressDialog(SpinActivity.this);
        pDialog.setMessage("Please wait...");
        pDialog.setIndeterminate(true);
        pDialog.show();
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        String url = Service_Name.work_multi;
        Map<String, String> params = new HashMap<>();
        JSONObject jdata = new JSONObject();
        try {
            jdata.put("user_id", prefernceUtility.getUserId());
            jdata.put("unique_id", prefernceUtility.getUnique_id());
            // For example, a wheel stop at index 6 makes this "7".
            jdata.put("task", prefernceUtility.gettask1());
            Log.e("nnnk", "jdata:-" + jdata);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("data", EncDecRipt.EncriptStrVal(String.valueOf(jdata)));
        Log.e("nnn", "dddd:-" + params);

        Custom_request custom_request = new Custom_request(Request.Method.POST, url, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("nkn", "res:-" + response);
                        try {

                            JSONObject jobject = response.getJSONObject("data");
                            Log.e("sank", "res:-" + jobject);
                            String token = response.getJSONObject("headers").getString("rendom");
                            TokenHandler.setToken(token);
                            pDialog.dismiss();
                            String status = jobject.getString("status");
                            Log.e("nkk", "res:-" + jobject.getString("message"));

                            if (!status.equals(Service_Name.suces)) {

                                Toast.makeText(SpinActivity.this, "Please Try again", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            pDialog.dismiss();
                            Toast.makeText(SpinActivity.this, "Please Try again catch", Toast.LENGTH_SHORT).show();

                            e.printStackTrace();
                            Log.e("error", "error" + e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                Log.e("kkk", "volleyres:-" + error.toString());
                Toast.makeText(SpinActivity.this, "Please Try again error Response", Toast.LENGTH_SHORT).show();

            }

        });
        custom_request.setRetryPolicy(new DefaultRetryPolicy(20000
                , 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued requests run off the main thread, and their listeners update dialogs and views
        // back on the main thread.
        requestQueue.add(custom_request);
    }

    /**
     * Fetches the current balance and task value; the response's inner "data" field is itself an
     * encrypted string that must be decrypted and parsed before "balance" and the nested
     * "data.task" can be read.
     */
    public void Task_multi() {
        final ProgressDialog pDialog = this.pDialog = new ProgressDialog(SpinActivity.this);
        pDialog.setMessage("Please wait...");
        pDialog.setIndeterminate(true);
        pDialog.show();
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        String url = Service_Name.task_multi;
        Map<String, String> params = new HashMap<>();
        JSONObject jdata = new JSONObject();
        try {
            jdata.put("user_id", prefernceUtility.getUserId());
            jdata.put("unique_id", prefernceUtility.getUnique_id());
            Log.e("mmm", "jdata:-" + jdata);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("data", EncDecRipt.EncriptStrVal(String.valueOf(jdata)));
        Log.e("mmm", "dddd:-" + params);

        Custom_request custom_request = new Custom_request(Request.Method.POST, url, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("mkm", "res:-" + response);
                        try {


                            JSONObject jobject = response.getJSONObject("data");
                            Log.e("snk", "res:-" + jobject);
                            String  token =  response.getJSONObject("headers").getString("rendom");
                            TokenHandler.setToken(token);
                            pDialog.dismiss();
                            String status = jobject.getString("status");
                            Log.e("mkk", "res:-" + jobject.getString("message"));

                            // Any other status leaves the balance and counter as they were, with
                            // no toast.
                            if (status.equals(Service_Name.suces)) {
                                pDialog.dismiss();
                                // String.valueOf turns the inner field into text whatever type the
                                // parser gave it, before it is decrypted.
                                JSONObject data1 = new JSONObject(EncDecRipt.DecriptStrValu(String.valueOf(jobject.get("data"))));

                                String balance = data1.getString("balance");

                                Log.e("sp", "res:-" + data1);

                                // The text view is filled from preferences right after saving, so
                                // the screen shows exactly the stored balance.
                                prefernceUtility.setBalance1(balance);
                                coin.setText(prefernceUtility.getBalance1());
                                Log.e("sppp", "res:-" + coin);
                                JSONObject jobject1 = data1.getJSONObject("data");
                                pDialog.dismiss();

                                // This stored value is what the play handler compares with
                                // task_check, so a reply of "0" blocks further spins.
                                prefernceUtility.settask(jobject1.getString("task"));
                                counter.setText(prefernceUtility.gettask());
                            }
                        } catch (JSONException e) {
                            pDialog.dismiss();
                            Toast.makeText(SpinActivity.this, "Please Try again catch", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                            Log.e("error", "error" + e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                Log.e("kkk", "volleyres:-" + error.toString());
                Toast.makeText(SpinActivity.this, "Please Try again error Response", Toast.LENGTH_SHORT).show();

            }

        });
        custom_request.setRetryPolicy(new DefaultRetryPolicy(20000
                , 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(custom_request);
    }

    /**
     * Setting the field to null after release makes a second call do nothing and keeps later code
     * from using a released player.
     */
    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * The dialog cannot be cancelled, so the ok button is the only way out, and that button
     * decides between the interstitial and the restart path.
     */
    public void DiaplayDialog_forcoinadded() {
        final Dialog dialog = new Dialog(SpinActivity.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View layout = inflater.inflate(R.layout.add_coin_dialog, null);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        // Showing a dialog on a finishing activity would leak its window; the balance refresh runs
        // only when the dialog was shown and both network checks pass.
        if (!isFinishing()) {
            dialog.show();
            if (NetworkStatus.isNetworkConnected(getApplicationContext())&& VpnCheck.isNetworkConnected(getApplicationContext())) {
                Task_multi();
            }
        }

        ImageView ok = layout.findViewById(R.id.ok);
        TextView coindialog = layout.findViewById(R.id.addCoin);

        // The text is fixed and does not include the amount won.
        coindialog.setText("congratulation " + " coin Added successfully:)");


        // Close the Dialog
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // The listener is set after show(), but onAdClosed arrives only once the user
                // closes the ad, so it is in place by then; the listener is set again on every
                // tap.
                if (mInterstitialAd1 != null && mInterstitialAd1.isLoaded()) {
                    mInterstitialAd1.show();
                } else {
                    // finish() followed by startActivity(getIntent()) relaunches a fresh instance
                    // with the same intent; work_fail still runs on this finishing one, which is
                    // why it checks isFinishing before showing its dialog.
                    finish();
                    startActivity(getIntent());
                    work_fail();
                    Log.e("srk", "The interstitial wasn't loaded yet.");
                }

                mInterstitialAd1.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                        Toast.makeText(SpinActivity.this, "load", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        work_fail();

                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad is displayed.
                    }

                    @Override
                    public void onAdClicked() {
                        // Code to be executed when the user clicks on an ad.
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Code to be executed when the user has left the app.
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the interstitial ad is closed.
                        work_multi();
                        pDialog.dismiss();
                        mInterstitialAd1.loadAd(new AdRequest.Builder().build());
                    }
                });

            }
        });

    }

    /**
     * Returns a uniform index from 0 to size minus 1; with ten segments nextInt(10) gives 0 to 9,
     * and an empty list would make nextInt(0) throw IllegalArgumentException.
     */
    public int getRandomIndex() {
        int min = 0;
        int max = data.size() - 1;

        Random rn = new Random();

        return rn.nextInt(max - min + 1) + min;
    }

    /**
     * nextInt(10) yields 0 to 9, so the result is between 15 and 24.
     */
    private int getRandomRound() {
        Random rand = new Random();
        return rand.nextInt(10) + 15;

    }


    /**
     * Whenever the activity returns from the stopped state it replaces itself with a new instance,
     * so onCreate rebuilds the ads and wheel and onResume refreshes the balance.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        finish();
        startActivity(getIntent());
    }
}
