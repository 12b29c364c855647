package com.google.firebase.inject;

/** Stand-in for Firebase's component Provider: get = the provided object. */
public interface Provider {
    Object get();
}
