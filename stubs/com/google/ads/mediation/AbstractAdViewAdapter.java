package com.google.ads.mediation;

/** Plain stand-in for Google Mobile Ads' AbstractAdViewAdapter; has no members. */
public abstract class AbstractAdViewAdapter {
}
