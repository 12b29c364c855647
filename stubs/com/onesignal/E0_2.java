package com.onesignal;

/** Plain stand-in for OneSignal's fragment lifecycle callback: b the fragment manager, c its controller. */
public class E0_2 {
    public Object b;
    public Object c;
}
