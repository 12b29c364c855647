package font;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

/** Plain stand-in for Material's TextAppearanceFontCallback under the name the code uses; both callbacks do nothing. */
public abstract class TypefaceCallback extends TextAppearanceFontCallback {
    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
    }
}
