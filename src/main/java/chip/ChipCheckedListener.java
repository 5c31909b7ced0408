/*
 * Forwards every checked-state change of the chip to the chip's onCheckedChangeListenerInternal;
 * when that listener is null, the change is ignored.
 */
package chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/** Checked change listener installed on the chip. */
public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final Chip chip;

  public ChipCheckedListener(Chip chip) {
    this.chip = chip;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // The field is read on every call, so setting a listener later takes effect without
    // reinstalling this object.
    if (chip.onCheckedChangeListenerInternal != null) {
      chip.onCheckedChangeListenerInternal.onCheckedChanged(buttonView, isChecked);
    }
  }
}
