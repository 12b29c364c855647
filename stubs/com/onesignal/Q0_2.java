package com.onesignal;

/** Plain stand-in for OneSignal's dialog-fragment controller; b holds its observer (an m0_2). */
public class Q0_2 {
    public Object b;
}
