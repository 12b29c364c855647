/*
 * Supplies view outlines from one of three owner types, chosen by kind at construction. Kind 0
 * delegates to the chip's content, or sets a fully transparent outline when the chip has none.
 * Kind 1 sets a rounded rectangle from the shape's bounds and corner radius. Any other kind copies
 * the path of a PathShape.
 */
package chip;

import shape.PathShape;
import shape.RoundedRectShape;
import shape.ShapeBase;

import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Object owner;
    public final int kind;

    public ChipOutlineProvider(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    // Kind 0 takes the outline from a chip, kind 1 from a rounded rectangle, any other kind from a path.
    @Override
    public final void getOutline(View view, Outline outline) {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                ChipContent chipContent = ((Chip) obj).B;
                if (chipContent != null) {
                    chipContent.getOutline(outline);
                    return;
                } else {
                    outline.setAlpha(0.0f);
                    return;
                }
            case 1:
                RoundedRectShape roundedRectShape = (RoundedRectShape) obj;
                // Nothing is set when the shape has no source or has empty bounds, so the outline
                // stays as it was passed in.
                if (roundedRectShape.source != null) {
                    if (!roundedRectShape.bounds.isEmpty()) {
                        RectF rectF = roundedRectShape.bounds;
                        // Bounds are truncated to int: a left of 3.7 becomes 3 and a right of 10.9
                        // becomes 10.
                        outline.setRoundRect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom, roundedRectShape.cornerRadius);
                        return;
                    }
                    return;
                }
                return;
            default:
                ShapeBase shapeBase = (PathShape) obj;
                // An empty path leaves the outline untouched.
                if (!shapeBase.path.isEmpty()) {
                    outline.setPath(shapeBase.path);
                    return;
                }
                return;
        }
    }
}
