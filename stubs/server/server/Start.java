// Stand-in for a device that starts the app: under Robolectric it starts the server stand-in,
// points Service_Name's task_multi and work_multi at it, saves the user id and unique id as the
// larger app's login would, opens the manifest's launcher activity and prints what its screen
// shows. Run it with: mvn -q test -Dtest=Start
package server;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.solbedex.spinner.Extra.Service_Name;
import com.solbedex.spinner.Extra.SharedPrefernceUtility;
import com.solbedex.spinner.R;
import com.solbedex.spinner.SpinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class Start {

    public static final String USER = "user-1";

    /** Starts the server stand-in and points the app at it, with a user logged in. */
    public static AppServer serve(int spinsPerDay) throws IOException {
        AppServer server = new AppServer(spinsPerDay);
        Service_Name.task_multi = server.base() + AppServer.TASK_MULTI;
        Service_Name.work_multi = server.base() + AppServer.WORK_MULTI;
        SharedPrefernceUtility preferences = new SharedPrefernceUtility(RuntimeEnvironment.getApplication());
        preferences.setUserId(USER);
        preferences.setUnique_id("unique-1");
        return server;
    }

    /** Opens SpinActivity with the intent that the launcher sends. */
    public static SpinActivity open() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(SpinActivity.class, launch).setup().get();
    }

    /** Runs the main looper, where Volley's answers arrive, until the condition holds (10 s at most). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void start() throws Exception {
        AppServer server = serve(10);
        try {
            SpinActivity activity = open();
            await(() -> activity.counter.length() > 0);
            System.out.println("SpinActivity is open: coins " + ((TextView) activity.findViewById(R.id.coin)).getText()
                    + ", spins left today " + activity.counter.getText());
        } finally {
            server.stop();
        }
    }
}
