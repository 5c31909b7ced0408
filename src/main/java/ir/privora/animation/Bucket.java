/*
 * Treats a BitSet as a list of flags that shrinks when an index is deleted.
 */
package ir.privora.animation;

import java.util.BitSet;

/** One bit per child index. */
public final class Bucket extends BitSet {
  /** Clears the bit at index and moves the bits above it down one. */
  public void remove(int index) {
    // For example, bits {1, 3, 4} after remove(2) become {1, 2, 3}. length() is read on each pass
    // and shrinks as the top bit clears.
    for (int i = index; i < length(); i++) {
      set(i, get(i + 1));
    }
  }
}
