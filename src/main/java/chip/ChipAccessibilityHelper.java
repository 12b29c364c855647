/*
 * Exposes a chip to accessibility services as virtual views through ExploreByTouchHelper. The
 * helper calls getVisibleVirtualViews to learn which ids exist, then onPopulateNodeForVirtualView
 * to fill each node. The node for id 1 gets a description, bounds, a click action and the chip's
 * enabled state. Every other id gets an empty description and the bounds held in Chip.T.
 */
package chip;

import accessibility.AccessibilityActionCompat;
import accessibility.AccessibilityNodeInfoCompat;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import widget.ExploreByTouchHelper;

public final class ChipAccessibilityHelper extends ExploreByTouchHelper {

    public final Chip chip;

    /**
     * The first chip is the one read for state. The second is handed to the superclass as the host
     * view, so the two arguments need not be the same object.
     */
    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    // Virtual view 0 is the chip itself; virtual view 1 is its close icon when shown.
    @Override 
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        boolean z;
        arrayList.add(0);
        Rect rect = Chip.T;
        Chip chip = this.chip;
        // Id 1 is added only when chip.c() holds, the content's closeIconVisible flag is set and
        // chip.E is non-null. A null content counts as hidden.
        if (chip.c()) {
            ChipContent chipContent = chip.B;
            if (chipContent == null || !chipContent.closeIconVisible) {
                z = false;
            } else {
                z = true;
            }
            if (z && chip.E != null) {
                arrayList.add(1);
            }
        }
    }

    @Override 
    public final void onPopulateNodeForVirtualView(int i, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoCompat.info;
        if (i == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                // With no explicit close-icon description, a string resource is formatted with the
                // chip text, using an empty string when the text is empty, and the result is
                // trimmed.
                accessibilityNodeInfo.setContentDescription(chip.getContext().getString(2131886228, TextUtils.isEmpty(text) ? "" : text).trim());
            }
            // Bounds come from Chip.a for this chip.
            accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
            accessibilityNodeInfoCompat.addAction(AccessibilityActionCompat.ACTION_CLICK);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
            return;
        }
        accessibilityNodeInfo.setContentDescription("");
        accessibilityNodeInfo.setBoundsInParent(Chip.T);
    }
}
