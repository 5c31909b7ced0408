/*
 * Implemented by drawables that must lay out again when their measured text changes.
 */
package text;

/** Told when the size of the text it draws may have changed. */
public interface TextSizeListener {
  void onTextSizeChange();
}
