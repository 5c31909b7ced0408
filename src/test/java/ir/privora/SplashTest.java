/*
 * Tests the launch decision in AppStart.launch. It fetches an update description from the base URL
 * in the privora.base_url system property and returns the Intent to start next. A higher version
 * code than the installed one leads to MainActivity carrying the update. The tests treat 18 as the
 * installed version. Otherwise the result is a view intent for the given deep link or for the main
 * site, and that includes the case where the server cannot be reached.
 */
package ir.privora;

import static org.junit.Assert.*;

import android.content.Intent;

import ir.privora.activity.MainActivity;
import ir.privora.model.AppUpdate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * %d receives the version code. The other fields are fixed, so only the version comparison
     * varies.
     */
    static final String UPDATE = "{\"version_code\":%d,\"version\":\"2.0\",\"force\":false,\"changes\":\"Fixes\","
            + "\"url\":\"http://127.0.0.1/a.apk\",\"custom_url\":\"https://myket.ir/app\",\"title_url\":\"Myket\"}";

    @After
    public void clearBaseUrl() {
        // Cleared after every test so that one test's server URL never reaches the next.
        System.clearProperty("privora.base_url");
    }

    private Intent launchAgainst(int versionCode, String uri) throws Exception {
        // The server closes only when launch has returned, so launch must finish its request
        // before returning for the result to reflect this body.
        try (TestServer server = new TestServer(String.format(UPDATE, versionCode))) {
            System.setProperty("privora.base_url", server.url(""));
            return AppStart.launch(uri);
        }
    }

    @Test
    public void newerVersionStartsMainActivityWithTheUpdate() throws Exception {
        Intent next = launchAgainst(19, null);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(19, ((AppUpdate) next.getSerializableExtra("update")).getVersionCode());
    }

    @Test
    public void sameVersionOpensTheSite() throws Exception {
        Intent next = launchAgainst(18, null);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://www.shop-home.example/main", next.getDataString());
    }

    @Test
    public void deepLinkOpensItsUrl() throws Exception {
        assertEquals("https://www.shop-home.example/p/7", launchAgainst(1, "https://www.shop-home.example/p/7").getDataString());
    }

    @Test
    public void serverDownStillOpensTheSite() throws Exception {
        // Starting and then closing the server gives the URL of a port on which nothing listens
        // any more, so the request fails.
        TestServer server = new TestServer("{}");
        server.close();
        System.setProperty("privora.base_url", server.url(""));
        assertEquals("https://www.shop-home.example/main", AppStart.launch(null).getDataString());
    }
}
