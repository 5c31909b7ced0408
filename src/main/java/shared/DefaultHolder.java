/*
 * One shared instance, with a private constructor so no other can be made.
 */
package shared;

/** The shared target of a handler made without one. */
public final class DefaultHolder {
  public static final DefaultHolder INSTANCE = new DefaultHolder();

  private DefaultHolder() {
  }
}
