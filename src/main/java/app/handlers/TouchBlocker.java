/*
 * Touch listener whose only state is the mode fixed at construction; returning true keeps the
 * touch from the view's own handling, such as clicks or scrolling, while false lets it continue.
 */
package app.handlers;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlocker implements View.OnTouchListener {

    public final int mode;

    public TouchBlocker(int mode) {
        this.mode = mode;
    }

    // Modes 0 to 2 let the touch through, the others consume it
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return true;
            default:
                return true;
        }
    }
}
