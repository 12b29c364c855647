package com.onesignal;

/** Plain stand-in for OneSignal's observer told when a dialog fragment goes away; does nothing. */
public class m0_2 {
    public void Z() {
    }
}
