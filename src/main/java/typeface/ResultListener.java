/*
 * Declares a single callback that receives one Tb result.
 */
package typeface;

import com.google.android.gms.internal.ads.Tb;

public interface ResultListener {
    void onResult(Tb result);
}
