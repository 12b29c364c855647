/*
 * A JUnit rule whose before() runs ahead of every test in a class that holds it as a @Rule,
 * emptying AppCompatDelegate's static sActivityDelegates collection by reflection.
 */
package com.miderel.missalfornigeria;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collection;

/**
 * AppCompat recreates every live activity when the night mode changes. The activities of earlier
 * tests stay alive (the app's static fields hold them) while the looper their windows used is
 * reset between tests, so each test starts with AppCompat's set of live activities empty.
 */
public final class EarlierActivities extends ExternalResource {
    /**
     * If the private field is renamed or is not a Collection, this throws and every test using the
     * rule errors before its body runs.
     */
    @Override
    protected void before() {
        ((Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
    }
}
