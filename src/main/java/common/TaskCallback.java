/*
 * Combines a font-load callback contract with a blocking HTTP download helper. The helper streams
 * a URL into a file and reports progress through a three-argument Kotlin function.
 */
package common;

import android.graphics.Typeface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import kotlin.jvm.functions.Function3;

/** Told when a font has loaded or failed to; also downloads files with progress. */
public abstract class TaskCallback {
  public abstract void onLoaded(Typeface typeface, boolean fontResolvedSynchronously);

  public abstract void onFailed(int reason);

  /**
   * Downloads url into file, calling progress with (bytes read, total bytes, finished) after each
   * block and once more with finished true at the end. Throws when the server answers with an
   * error or the body ends short.
   */
  public static void download(String url, File file, Function3 progress) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    try {
      // Any status outside 200 to 299 fails before the file is opened, so an existing file is left
      // untouched.
      if (connection.getResponseCode() / 100 != 2) {
        throw new IOException("HTTP " + connection.getResponseCode());
      }
      // This is -1 when the server sends no length, and the short-body check below is then
      // skipped.
      long total = connection.getContentLengthLong();
      long read = 0;
      byte[] buffer = new byte[8192];
      try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
        for (int n; (n = in.read(buffer)) != -1; ) {
          out.write(buffer, 0, n);
          read += n;
          // For example, 10000 bytes arrive as (8192, 10000, false) and then (10000, 10000,
          // false), and (10000, 10000, true) follows at the end.
          progress.invoke(read, total, false);
        }
      }
      if (total >= 0 && read != total) {
        throw new IOException("Expected " + total + " bytes, got " + read);
      }
      progress.invoke(read, total, true);
    } finally {
      // Runs on success and on every throw, releasing the connection.
      connection.disconnect();
    }
  }
}
