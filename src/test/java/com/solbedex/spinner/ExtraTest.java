/*
 * Robolectric tests of two helpers. The first puts a VPN beside Wi-Fi and checks that the app
 * shows the warning dialog and sends no server request. The second checks that mIntrastitial loads
 * the interstitial when a unit id is saved and not when it is empty.
 */
package com.solbedex.spinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.solbedex.spinner.Extra.SharedPrefernceUtility;
import com.solbedex.spinner.Extra.mIntrastitial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import server.AppServer;
import server.Start;

@RunWith(RobolectricTestRunner.class)
public class ExtraTest {

    /**
     * Builds a connected NetworkInfo of the given type, which getNetworkInfo then returns for the
     * network it is added with.
     */
    private static NetworkInfo connected(int type) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    }

    @Test
    public void vpnBeforeAnotherNetworkShowsTheWarningAndStopsServerCalls() throws Exception {
        AppServer server = Start.serve(10);
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        // Clearing removes Robolectric's default networks, so only the two added here are seen.
        connectivity.clearAllNetworks();
        connectivity.addNetwork(ShadowNetwork.newInstance(1), connected(ConnectivityManager.TYPE_VPN));
        // In VpnCheck the result is false in either order: Wi-Fi after the VPN computes !true && …
        // = false, and a VPN after Wi-Fi sets connection to false directly.
        connectivity.addNetwork(ShadowNetwork.newInstance(2), connected(ConnectivityManager.TYPE_WIFI));

        Start.open();
        // The sleep gives any request time to reach the server before it is counted, and idling
        // the looper runs the queued UI work that shows the dialog.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        // No request at all shows that the false result stopped the app's server calls.
        assertEquals(0, server.requests.get());
        server.stop();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Opps something wrong.....!", ((TextView) dialog.findViewById(R.id.txt_message)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_submit).getVisibility());
        // Cancel's listener dismisses the dialog, since the submit button is gone.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void mIntrastitialLoadsTheSharedInterstitialWithTheSavedUnitId() {
        SharedPrefernceUtility preferences = new SharedPrefernceUtility(RuntimeEnvironment.getApplication());
        // mIntrastitial reads this unit id when it is set up.
        preferences.setInterstrial("interstitial-unit");
        Robolectric.buildActivity(mIntrastitial.class).setup();
        assertTrue(mIntrastitial.mInterstitialAd.isLoaded());

        // mInterstitialAd is static, so the second activity replaces it, and an empty id leaves it
        // not loaded.
        preferences.setInterstrial("");
        Robolectric.buildActivity(mIntrastitial.class).setup();
        assertFalse(mIntrastitial.mInterstitialAd.isLoaded());
    }
}
