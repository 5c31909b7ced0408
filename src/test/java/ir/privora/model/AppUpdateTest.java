/*
 * A plain JUnit test, with no Robolectric runner, that AppUpdate reads the snake_case JSON keys
 * through Gson and behaves as a value. Equal content gives equal objects and hashes, a change in
 * one field breaks equality, and toString prints the fields by their Java names.
 */
package ir.privora.model;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import org.junit.Test;

public class AppUpdateTest {
    static final String JSON = "{\"version_code\":20,\"version\":\"2.0\",\"force\":true,\"changes\":\"Fixes\","
            + "\"url\":\"http://127.0.0.1/app.apk\",\"custom_url\":\"https://myket.ir/app\",\"title_url\":\"Myket\"}";

    @Test
    public void parsesJsonNamesAndAgreesWithItself() {
        AppUpdate update = new Gson().fromJson(JSON, AppUpdate.class);
        assertEquals(20, update.getVersionCode());
        assertEquals("2.0", update.getVersionName());
        assertTrue(update.isForce());
        assertEquals("Fixes", update.getChanges());
        assertEquals("http://127.0.0.1/app.apk", update.getUrl());
        assertEquals("https://myket.ir/app", update.getCustomUrl());
        assertEquals("Myket", update.getTitleUrl());
        AppUpdate same = new Gson().fromJson(JSON, AppUpdate.class);
        // Two separate parses compare equal and hash alike, so equality goes by content and not by
        // identity.
        assertEquals(update, same);
        assertEquals(update.hashCode(), same.hashCode());
        // Only title_url differs here, so that field takes part in equals.
        assertNotEquals(update, new Gson().fromJson(JSON.replace("Myket", "Bazaar"), AppUpdate.class));
        // toString uses the field names, not the JSON keys, and lists the fields in the order
        // shown.
        assertEquals("AppUpdate(versionCode=20, versionName=2.0, force=true, changes=Fixes, url=http://127.0.0.1/app.apk,"
                + " customUrl=https://myket.ir/app, titleUrl=Myket)", update.toString());
    }
}
