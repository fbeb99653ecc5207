/*
 * Answers whether a feature is on; isEnabled() always returns true.
 */
package com.ixretec.ixretec.ui.messages;

public final class FeatureToggles {
    public static boolean isEnabled() {
        return true;
    }
}
