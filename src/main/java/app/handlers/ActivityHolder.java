/*
 * Holds a fixed reference to one mainActivity for code that needs it later.
 */
package app.handlers;

import com.miderel.missalfornigeria.mainActivity;

public final class ActivityHolder {

    public final mainActivity activity;
    public ActivityHolder(mainActivity activity) {
        this.activity = activity;
    }

}
