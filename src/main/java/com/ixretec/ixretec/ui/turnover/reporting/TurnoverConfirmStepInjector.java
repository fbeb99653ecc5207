/*
 * Contract a component implements to fill a TurnoverConfirmStep's dependencies in place.
 */
package com.ixretec.ixretec.ui.turnover.reporting;

public interface TurnoverConfirmStepInjector {
    void injectTurnoverConfirmStep(TurnoverConfirmStep fragment);
}
