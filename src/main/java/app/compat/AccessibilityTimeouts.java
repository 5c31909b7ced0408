/*
 * Holds the long-message duration that the message-bar manager also uses, and lets the
 * accessibility service stretch that duration for text content.
 */
package app.compat;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityTimeouts {
  /** How long a long message stays up, in milliseconds. */
  public static final int LONG_DURATION_MS = 2750;

  private AccessibilityTimeouts() {
  }

  /** On API 29+: how long a long message with text stays up, as the accessibility settings ask. */
  public static int recommendedTimeout(AccessibilityManager manager) {
    return manager.getRecommendedTimeoutMillis(LONG_DURATION_MS, AccessibilityManager.FLAG_CONTENT_TEXT);
  }
}
