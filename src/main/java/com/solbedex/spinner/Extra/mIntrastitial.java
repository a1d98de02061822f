/*
 * An Activity whose onCreate puts a new InterstitialAd in a static field, using the unit id stored
 * under "Interstrial", and starts loading it. This class never shows the ad, and each onCreate
 * replaces the ad in the field.
 */
package com.solbedex.spinner.Extra;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class mIntrastitial extends Activity {


    SharedPrefernceUtility prefernceUtility;

    private Handler mHandler;
    private Runnable displayAd;
    public static InterstitialAd mInterstitialAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefernceUtility = new SharedPrefernceUtility(this);
        mInterstitialAd = new InterstitialAd(this);
        // getInterstrial() returns "" when the key was never saved, so the ad unit id is empty
        // until a value is stored.
        mInterstitialAd.setAdUnitId(prefernceUtility.getInterstrial());
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

}
