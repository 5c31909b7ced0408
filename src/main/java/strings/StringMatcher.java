/*
 * A case-sensitive substring test. An empty part always matches, and a null argument throws.
 */
package strings;

public final class StringMatcher {
  private StringMatcher() {
  }

  /** Whether text contains part, case-sensitively. */
  public static boolean contains(String text, String part) {
    return text.contains(part);
  }
}
