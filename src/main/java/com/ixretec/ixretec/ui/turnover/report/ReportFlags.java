/*
 * Fixed report feature switch: isEnabled returns true on every call.
 */
package com.ixretec.ixretec.ui.turnover.report;

public final class ReportFlags {
    public static boolean isEnabled() {
        return true;
    }
}
