/*
 * Robolectric tests of the update dialog that MainActivity shows when it starts with an "update"
 * extra. start parses an AppUpdate from JSON with Gson, launches the activity with it and keeps
 * the newest dialog, so calling start again replaces both activity and dialog. Tests click the
 * dialog's buttons and then check the intents started through the application shadow, the APK file
 * in the external files dir, and the error snackbar. Downloads go to a TestServer and finish
 * asynchronously, so tests wait with AppStart.idleUntil before they check.
 */
package ir.privora;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.gson.Gson;

import ir.privora.activity.MainActivity;
import ir.privora.model.AppUpdate;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
    final Application app = RuntimeEnvironment.getApplication();
    MainActivity activity;
    Dialog dialog;

    /** FileProvider keeps its roots in a static cache, which outlives each test's own files dir. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // The field name must match the FileProvider class on the classpath; if it does not,
        // NoSuchFieldException fails every test in setup.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Starts MainActivity as the splash does, with an update at version 2.0. */
    void start(boolean force, String url, String customUrl, String titleUrl) {
        // A null titleUrl is written as JSON null rather than the quoted word "null", so the
        // activity sees no store title at all.
        AppUpdate update = new Gson().fromJson("{\"version_code\":20,\"version\":\"2.0\",\"force\":" + force
                + ",\"changes\":\"Fixes\",\"url\":\"" + url + "\",\"custom_url\":\"" + customUrl + "\",\"title_url\":"
                + (titleUrl == null ? "null" : "\"" + titleUrl + "\"") + "}", AppUpdate.class);
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("update", update)).setup().get();
        // The dialog the activity showed during setup; a later start overwrites it.
        dialog = ShadowDialog.getLatestDialog();
    }

    TextView view(int id) {
        return dialog.findViewById(id);
    }

    File apk() {
        // The tests expect the file name to carry the version name 2.0.
        return new File(activity.getExternalFilesDir("/"), "app-release-2.0.apk");
    }

    static Intent awaitStarted(Application app) {
        // Polls until an activity start is recorded and then takes it off the queue, so each call
        // consumes one start.
        AppStart.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    static void assertInstallIntent(Intent install) {
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The authority and the downloads path that the install URI must use for the file from
        // apk().
        assertEquals("content://ir.privora.provider/downloads/app-release-2.0.apk", install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void dialogShowsTheUpdate() {
        start(false, "http://127.0.0.1/a.apk", "https://myket.ir/app", "Myket");
        assertTrue(dialog.isShowing());
        assertEquals("New update 2.0", view(R.id.title).getText().toString());
        assertEquals("Fixes", view(R.id.message).getText().toString());
        assertEquals("Download", view(R.id.btnPositive).getText().toString());
        assertEquals("Myket", view(R.id.btnNegative).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.btnNegative).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.btnDismiss).getVisibility());

        // Forced and with no store title: the store button is gone but the close button still
        // shows.
        start(true, "http://127.0.0.1/a.apk", "https://myket.ir/app", null);
        assertEquals(View.GONE, view(R.id.btnNegative).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.btnDismiss).getVisibility());
    }

    @Test
    public void positiveDownloadsThenInstalls() throws Exception {
        // Installs are allowed up front, so the download leads straight to the install intent and
        // no permission screen appears.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        try (TestServer server = new TestServer(200, new byte[20000], 20000)) {
            start(false, server.url("a.apk"), "https://myket.ir/app", "Myket");
            view(R.id.btnPositive).performClick();
            // The progress dialog is up while the download is running.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertInstallIntent(awaitStarted(app));
        }
        // Checked after the server has closed: the whole declared body is on disk and the progress
        // dialog is gone.
        assertEquals(20000, apk().length());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void apkAlreadyThereAsksPermissionThenInstalls() throws Exception {
        // Port 1 has no listener, and no download starts here. The first start only creates an
        // activity so that apk() can resolve the files dir.
        start(false, "http://127.0.0.1:1/a.apk", "https://myket.ir/app", "Myket");
        assertTrue(apk().createNewFile());
        // The second start finds the APK already present, so the positive button offers Install
        // instead of Download.
        start(false, "http://127.0.0.1:1/a.apk", "https://myket.ir/app", "Myket");
        assertEquals("Install", view(R.id.btnPositive).getText().toString());
        view(R.id.btnPositive).performClick();
        // Installs are not yet allowed, so the click asks for the unknown-sources setting for this
        // package.
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:ir.privora", settings.getDataString());
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Granting and then returning RESULT_OK resumes the flow, and it goes on to install.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertInstallIntent(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void storeLinkOpensTheStoreAppOrTheUrl() {
        start(false, "http://127.0.0.1/a.apk", "https://myket.ir/app", "Myket");
        view(R.id.btnNegative).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        // A custom_url on this store's host becomes the store's details deep link, pinned to the
        // store app's package.
        assertEquals("myket://details?id=ir.privora", store.getDataString());
        assertEquals("ir.mservices.market", store.getPackage());

        start(false, "http://127.0.0.1/a.apk", "https://shop.example/app", "Shop");
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/app"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(page, browser);
        // checkActivities(true) makes startActivity throw when nothing resolves, so the browser
        // registered above is what lets the plain URL open.
        shadowOf(app).checkActivities(true);
        view(R.id.btnNegative).performClick();
        assertEquals("https://shop.example/app", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void closeFinishesOnlyAForcedUpdate() {
        start(false, "http://127.0.0.1/a.apk", "https://myket.ir/app", "Myket");
        view(R.id.btnDismiss).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        start(true, "http://127.0.0.1/a.apk", "https://myket.ir/app", "Myket");
        view(R.id.btnDismiss).performClick();
        // Closing a forced update finishes the activity instead of only hiding the dialog.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedDownloadLeavesNoFileAndShowsTheErrorBarUntilItsTimeout() throws Exception {
        ViewGroup content = null;
        // Two failures: a 500 with no body, and a 200 that declares 20000 bytes, sends 5000 and
        // then drops the connection.
        for (TestServer server : new TestServer[] {new TestServer(500, new byte[0], -1), new TestServer(200, new byte[5000], 20000)}) {
            try (server) {
                start(false, server.url("a.apk"), "https://myket.ir/app", "Myket");
                view(R.id.btnPositive).performClick();
                Dialog progress = ShadowDialog.getLatestDialog();
                ViewGroup parent = activity.findViewById(android.R.id.content);
                // The snackbar is attached to the content view asynchronously, so wait for it
                // before asserting.
                AppStart.idleUntil(() -> parent.getChildCount() > 0);
                content = parent;
                assertFalse(progress.isShowing());
                // A failed download must not leave a partial APK behind.
                assertFalse(apk().exists());
                assertEquals(1, content.getChildCount());
                SnackbarContentLayout bar = (SnackbarContentLayout) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
                assertEquals(activity.getString(R.string.download_error), bar.getMessageView().getText().toString());
            }
        }
        // content belongs to the second activity, and 3 seconds on the main looper outlast the
        // bar's timeout, so it is gone.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(0, content.getChildCount());
    }
}
