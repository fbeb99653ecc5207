/*
 * Contract a component implements to fill a RevisionsBottomSheetDialog's dependencies.
 */
package com.ixretec.ixretec.ui.turnover.report;

public interface RevisionsBottomSheetInjector {
    void injectRevisionsBottomSheetDialog(RevisionsBottomSheetDialog fragment);
}
