package x1;

import java.util.BitSet;

/** One bit per child index. */
public final class b_2 extends BitSet {
  public boolean e(int index) {
    return get(index);
  }

  /** Clears the bit at index and moves the bits above it down one. */
  public void j(int index) {
    for (int i = index; i < length(); i++) {
      set(i, get(i + 1));
    }
  }
}
