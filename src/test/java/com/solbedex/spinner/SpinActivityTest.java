/*
 * Robolectric tests of SpinActivity talking to a local AppServer. Each test starts the server with
 * 20 spins a day for new users and a logged-in user, then opens the activity through the launcher
 * intent. Volley answers arrive on the main looper, so the helpers drive that looper until the
 * server's count and token show that the app has read the answers. The tests cover the launch
 * layout, loading the balance, toasts for failing answers, a spin and its coin dialog, having no
 * spin left, the OK button with and without an interstitial, restart, and the random index range.
 */
package com.solbedex.spinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Start.USER;
import static server.Start.await;
import static server.Start.open;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.google.android.gms.ads.AdView;
import com.rubikstudio.library.LuckyWheelView;
import com.solbedex.spinner.Extra.Service_Name;
import com.solbedex.spinner.Extra.SharedPrefernceUtility;
import com.solbedex.spinner.Extra.TokenHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Set;
import java.util.TreeSet;

import server.AppServer;
import server.Start;

@RunWith(RobolectricTestRunner.class)
public class SpinActivityTest {

    private final DataSource spinSound = DataSource.toDataSource("android.resource://com.solbedex.spinner/" + R.raw.spin);
    private SharedPrefernceUtility preferences;
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // ShadowMediaPlayer needs media info for a data source before a player uses it, so the
        // spin sound is registered before any activity opens.
        ShadowMediaPlayer.addMediaInfo(spinSound, new ShadowMediaPlayer.MediaInfo());
        // A user not put on the server starts at {0, 20}.
        server = Start.serve(20);
        preferences = new SharedPrefernceUtility(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Service_Name's URLs are static; the next setUp points them at a new server.
        server.stop();
    }

    /** Runs the main looper until the server has answered n requests and the app has read the last. */
    private void answered(int n) throws Exception {
        // Tokens are random UUIDs, so a match means the app saved the token from the latest
        // answer.
        await(() -> server.requests.get() == n && server.lastToken.equals(TokenHandler.getToken()));
    }

    /** Lets the wheel stop, and the Task_multi calls of Play and of the dialog be answered. */
    private String stopWheel(SpinActivity activity) throws Exception {
        // Advancing the clock 4 s passes the 3 s wheel animation, so its end action fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        answered(3);
        LuckyWheelView wheel = activity.findViewById(R.id.luckyWheel);
        // Derives the won item, numbered from 1, from the final rotation. With ten 36° slices,
        // index 3 stops at 234° mod 360; 360 − 234 = 126, 126 / 36 = 3.5, which truncates to 3 and
        // gives "4".
        return String.valueOf((int) ((360 - wheel.getRotation() % 360) / 36) + 1);
    }

    private static Dialog coinDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The coin dialog is the one with an ok view.
            if (dialog.findViewById(R.id.ok) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static boolean aDialogIsShowing() {
        // Shown dialogs include dismissed ones, hence the isShowing check.
        return ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing);
    }

    @Test
    public void launcherOpensSpinActivityWithBannerWheelAndCounters() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.solbedex.spinner");
        assertEquals(SpinActivity.class.getName(), launch.getComponent().getClassName());
        SpinActivity activity = open();
        assertTrue(((RelativeLayout) activity.findViewById(R.id.adMobView)).getChildAt(0) instanceof AdView);
        assertTrue(activity.findViewById(R.id.luckyWheel) instanceof LuckyWheelView);
        // The wheel has ten items.
        assertEquals(10, activity.data.size());
        assertTrue(activity.findViewById(R.id.coin) instanceof TextView);
        assertTrue(activity.counter.isShown());
    }

    @Test
    public void resumeShowsAndSavesBalanceAndSpinsLeft() throws Exception {
        server.put(USER, 15, 7);
        SpinActivity activity = open();
        // Two more calls plus the one made on open give the three answers awaited.
        activity.Task_multi();
        activity.Task_multi();
        answered(3);
        assertFalse(aDialogIsShowing());
        assertEquals("15", ((TextView) activity.findViewById(R.id.coin)).getText().toString());
        assertEquals("7", activity.counter.getText().toString());
        // Both values are also kept in preferences.
        assertEquals("15", preferences.getBalance1());
        assertEquals("7", preferences.gettask());
    }

    @Test
    public void serverAnswersThatGoWrongAreToasted() throws Exception {
        // Zero spins left makes the first work_multi a failure.
        server.put(USER, 0, 0);
        SpinActivity activity = open();
        answered(1);
        // The queue is kept to check that later errors reuse it.
        RequestQueue queue = activity.requestQueue;
        activity.work_multi();
        await(() -> "Please Try again".equals(ShadowToast.getTextOfLatestToast()));

        // A server that answers "{}" sends JSON without the fields the app reads, which gives the
        // catch toast; the length 2 matches the two bytes.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        empty.start();
        Service_Name.work_multi = "http://127.0.0.1:" + empty.getAddress().getPort() + AppServer.WORK_MULTI;
        activity.work_multi();
        await(() -> "Please Try again catch".equals(ShadowToast.getTextOfLatestToast()));
        empty.stop(0);

        // The URL still points at the stopped server, so the connection fails and Volley's error
        // listener toasts.
        activity.work_multi();
        await(() -> "Please Try again error Response".equals(ShadowToast.getTextOfLatestToast()));
        assertSame(queue, activity.requestQueue);
    }

    @Test
    public void playSpinsToAnItemSavesItAndShowsTheCoinDialog() throws Exception {
        SpinActivity activity = open();
        answered(1);
        activity.findViewById(R.id.play).performClick();
        assertEquals(spinSound, shadowOf(activity.mMediaPlayer).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.mMediaPlayer).getState());
        // The won item is saved as task1.
        assertEquals(stopWheel(activity), preferences.gettask1());
        // The player is released and cleared when the spin ends.
        assertNull(activity.mMediaPlayer);
        assertEquals("congratulation  coin Added successfully:)",
                ((TextView) coinDialog().findViewById(R.id.addCoin)).getText().toString());
    }

    @Test
    public void playWithNoSpinLeftDoesNotSpin() throws Exception {
        server.put(USER, 0, 0);
        SpinActivity activity = open();
        answered(1);
        activity.findViewById(R.id.play).performClick();
        assertEquals("Today Task Completed Try After Next Day..!", ShadowToast.getTextOfLatestToast());
        assertNull(activity.mMediaPlayer);
        // Rotation 0 shows the wheel never started.
        assertEquals(0f, activity.findViewById(R.id.luckyWheel).getRotation(), 0f);
    }

    @Test
    public void okAfterTheInterstitialReportsTheWonValue() throws Exception {
        preferences.setInterstrial("interstitial-unit");
        SpinActivity activity = open();
        answered(1);
        activity.findViewById(R.id.play).performClick();
        String won = stopWheel(activity);
        coinDialog().findViewById(R.id.ok).performClick();
        // The fourth request is work_multi. The server adds the reported task to the balance and
        // takes the spins from 20 to 19.
        answered(4);
        // The balance started at 0, so it now equals the won value.
        assertEquals(Integer.parseInt(won), server.balance(USER));
        assertEquals(19, server.spinsLeft(USER));
    }

    @Test
    public void okWithNoInterstitialRestartsAndReportsAFailedWork() throws Exception {
        SpinActivity activity = open();
        answered(1);
        activity.findViewById(R.id.play).performClick();
        stopWheel(activity);
        coinDialog().findViewById(R.id.ok).performClick();
        // Without an interstitial, OK finishes the activity and starts it again.
        assertTrue(activity.isFinishing());
        assertFalse(aDialogIsShowing());
        assertEquals(SpinActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        answered(4);
        // Spins drop to 19 while the balance stays 0, so the work report arrived but added
        // nothing.
        assertEquals(0, server.balance(USER));
        assertEquals(19, server.spinsLeft(USER));
    }

    @Test
    public void restartReopensTheScreen() {
        ActivityController<SpinActivity> controller = Robolectric.buildActivity(SpinActivity.class).setup();
        SpinActivity activity = controller.get();
        // On restart the activity finishes and starts itself again; filterEquals compares the
        // intents' action, data, type, class and categories.
        controller.pause().stop().restart();
        assertTrue(activity.isFinishing());
        assertTrue(activity.getIntent().filterEquals(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void randomIndexReachesEveryItem() {
        SpinActivity activity = Robolectric.buildActivity(SpinActivity.class).setup().get();
        Set<Integer> seen = new TreeSet<>();
        for (int i = 0; i < 1000; i++) {
            seen.add(activity.getRandomIndex());
        }
        // The TreeSet sorts what was seen, so any index out of 0–9, or one never drawn, fails this
        // test.
        assertEquals("[0, 1, 2, 3, 4, 5, 6, 7, 8, 9]", seen.toString());
    }
}
