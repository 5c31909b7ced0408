/*
 * Robolectric tests for the chip's accessibility helper, outline, check listener and font
 * callbacks. Each case is set up through the chip's own drawable and listener fields.
 */
package chip;

import static org.junit.Assert.*;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChipTest {
    final Chip chip = new Chip(RuntimeEnvironment.getApplication());
    /**
     * The chip's accessibility delegate, cast so its virtual views and node provider can be read
     * directly.
     */
    final ChipAccessibilityHelper helper = (ChipAccessibilityHelper) ViewCompat.getAccessibilityDelegate(chip);

    ArrayList<Integer> virtualViews() {
        ArrayList<Integer> ids = new ArrayList<>();
        helper.getVisibleVirtualViews(ids);
        return ids;
    }

    /**
     * Sets the three pieces the close icon needs in order to show and act.
     */
    void showCloseIcon() {
        chip.chipDrawable.closeIcon = new ColorDrawable(0xff757575);
        chip.chipDrawable.closeIconVisible = true;
        chip.onCloseIconClickListener = view -> { };
    }

    @Test
    public void closeIconIsAVirtualViewWhenShownWithAListener() {
        // Virtual view 0 is the chip body. View 1, the close icon, appears only while the icon is
        // visible and has a listener.
        assertEquals(Arrays.asList(0), virtualViews());
        showCloseIcon();
        assertEquals(Arrays.asList(0, 1), virtualViews());
        chip.onCloseIconClickListener = null;
        assertEquals(Arrays.asList(0), virtualViews());
        chip.onCloseIconClickListener = view -> { };
        chip.chipDrawable.closeIconVisible = false;
        assertEquals(Arrays.asList(0), virtualViews());
    }

    @Test
    public void closeIconNodeDescribesItself() {
        chip.setText("Tag");
        showCloseIcon();
        // A 200 by 50 layout puts the icon square from 150 to 200, the last 50 px.
        chip.layout(0, 0, 200, 50);
        AccessibilityNodeInfoCompat node = helper.getAccessibilityNodeProvider(chip).createAccessibilityNodeInfo(1);
        // Without a custom description, the node's text comes from a string resource formatted
        // with the chip's text.
        assertEquals(chip.getContext().getString(2131755134, "Tag"), node.getContentDescription().toString());
        assertTrue(node.getContentDescription().toString().contains("Tag"));
        Rect bounds = new Rect();
        node.getBoundsInParent(bounds);
        assertEquals(new Rect(150, 0, 200, 50), bounds);
        assertTrue(node.getActionList().contains(AccessibilityActionCompat.ACTION_CLICK));

        // A custom description replaces the formatted one.
        chip.setCloseIconContentDescription("Delete");
        assertEquals("Delete", helper.getAccessibilityNodeProvider(chip).createAccessibilityNodeInfo(1).getContentDescription());
    }

    @Test
    public void outlineComesFromTheDrawable() {
        chip.chipDrawable.setBounds(0, 0, 200, 50);
        Outline outline = new Outline();
        outline.setAlpha(1f); // as a view's outline starts
        chip.getOutlineProvider().getOutline(chip, outline);
        // 25 is half of the 50 px height, the pill radius the drawable's outline uses.
        assertEquals(25f, outline.getRadius(), 0f);
        chip.chipDrawable = null;
        chip.getOutlineProvider().getOutline(chip, outline);
        // With no drawable the outline becomes fully transparent. Alpha was 1 before, so only the
        // provider can have changed it.
        assertEquals(0f, outline.getAlpha(), 0f);
    }

    @Test
    public void checkChangeReachesTheGroupListener() {
        // An array, because a lambda can write only through a captured final reference.
        boolean[] seen = new boolean[1];
        chip.onCheckedChangeListenerInternal = (button, checked) -> seen[0] = checked;
        chip.setChecked(true);
        assertTrue(seen[0]);
    }

    @Test
    public void fontLoadResetsTheTextAndItsWidth() {
        chip.chipDrawable.shouldDrawText = true;
        chip.chipDrawable.text = "Drawn";
        // After a load, the chip reports the text the drawable draws.
        chip.fontCallback.onLoaded(Typeface.DEFAULT, false);
        assertEquals("Drawn", chip.getText().toString());

        // Measuring clears the dirty flag, so the next assertion shows the load set it again.
        chip.chipDrawable.getIntrinsicWidth();
        assertFalse(chip.chipDrawable.textWidthHelper.widthDirty);
        chip.chipDrawable.textWidthHelper.fontCallback.onLoaded(Typeface.DEFAULT, false);
        assertTrue(chip.chipDrawable.textWidthHelper.widthDirty);
        // Measured again, so the flag checked below is set by the failure and not by the earlier
        // load.
        chip.chipDrawable.getIntrinsicWidth();
        chip.chipDrawable.textWidthHelper.fontCallback.onFailed(1);
        assertTrue(chip.chipDrawable.textWidthHelper.widthDirty);
    }
}
