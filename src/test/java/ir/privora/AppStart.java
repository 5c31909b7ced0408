/*
 * Drives the real start sequence under Robolectric. It builds the launcher with a main or view
 * intent and pumps the main looper until the launcher finishes, while the update check runs on
 * another thread. It then takes the intent the launcher started. A component-less intent means a
 * Custom Tab. Otherwise the test starts that activity and prints the visible dialog texts.
 */
package ir.privora;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import ir.privora.activity.MainActivity;
import ir.privora.activity.SplashScreenActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in Robolectric as Android would: the launcher (with -Dstart.uri as its deep link),
 * then the activity that it asks for, and prints what the user sees. Run it with
 * mvn -q test -Dtest=AppStart -Dprivora.base_url=http://127.0.0.1:8000/
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /** Runs the launcher until the update check ends; returns the intent that the app started. */
    public static Intent launch(String uri) {
        // No URI gives a plain launcher start, while a URI is sent as a deep link with
        // ACTION_VIEW.
        Intent intent = uri == null ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setup takes the activity through create, start and resume.
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup();
        idleUntil(() -> splash.get().isFinishing());
        // One more pass runs work that was posted while the launcher finished.
        ShadowLooper.idleMainLooper();
        // Takes the intent off the shadow application's queue of started activities.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper while other threads work, until done holds or five seconds pass. */
    public static void idleUntil(BooleanSupplier done) {
        // 500 passes of 10 ms make the five seconds. On timeout it returns quietly and the caller
        // goes on.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Starts MainActivity with the intent that the launcher sent; returns the dialog it shows. */
    public static Dialog showUpdate(Intent intent) {
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void start() {
        Intent next = launch(System.getProperty("start.uri"));
        // A Custom Tab intent names no component, so there is no activity to start here.
        if (next.getComponent() == null) {
            System.out.println("Opened in a Custom Tab: " + next.getDataString());
            return;
        }
        Dialog dialog = showUpdate(next);
        for (int id : new int[] {R.id.title, R.id.message, R.id.btnPositive, R.id.btnNegative, R.id.btnDismiss}) {
            TextView view = dialog.findViewById(id);
            // Only visible views print, so hidden buttons of the dialog are skipped.
            if (view.getVisibility() == View.VISIBLE) {
                System.out.println(view.getResources().getResourceEntryName(id) + ": " + view.getText());
            }
        }
    }
}
