/*
 * Handles the outcome of a typeface load for one of two targets, chosen by kind. Kind 0 treats the
 * target as a Chip: on success it re-sets the text, then requests layout and redraws; on failure
 * it does nothing. Any other kind treats the target as a FontRequestHolder, flags it for refresh
 * and notifies its listener if one is reachable.
 */
package chip;

import text.FontCallbackListener;
import text.FontRequestHolder;

import font.TypefaceCallback;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class ChipFontCallback extends TypefaceCallback {
    /**
     * Cast according to kind, so a kind that does not match the target's type throws
     * ClassCastException on the first callback.
     */
    public final Object target;
    public final int kind;

    public ChipFontCallback(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    private final void noOp(int i) {
    }

    // Kind 0 refreshes a chip's text; any other kind marks the holder for refresh and notifies its listener.
    @Override 
    public final void onFontRetrieved(Typeface typeface,boolean z) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Chip chip = (Chip) obj;
                ChipContent chipContent = chip.B;
                // Uses the content's own text when overridesText is set, and otherwise the chip's
                // current text. chip.B must be non-null here, or this line throws.
                chip.setText(chipContent.overridesText ? chipContent.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // The holder path runs only when z is false; a true flag leaves the holder
                // untouched.
                if (!z) {
                    FontRequestHolder fontRequestHolder = (FontRequestHolder) obj;
                    fontRequestHolder.needsRefresh = true;
                    // When listenerRef yields null, the refresh flag stays set but no one is
                    // notified.
                    FontCallbackListener listener = (FontCallbackListener) fontRequestHolder.listenerRef.get();
                    if (listener != null) {
                        listener.onFontChanged();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override 
    public final void onFontRetrievalFailed(int i) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                return;
            default:
                // On failure the holder is marked without checking any flag.
                FontRequestHolder fontRequestHolder = (FontRequestHolder) obj;
                fontRequestHolder.needsRefresh = true;
                FontCallbackListener listener = (FontCallbackListener) fontRequestHolder.listenerRef.get();
                if (listener != null) {
                    listener.onFontChanged();
                    return;
                }
                return;
        }
    }
}
