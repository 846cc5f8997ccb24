package com.cyrerex;

public interface AdStateListener {
    /**
     * Receives the previous and the new ad flag, which can be equal.
     */
    void onStateChanged(boolean oldState, boolean newState);
}
