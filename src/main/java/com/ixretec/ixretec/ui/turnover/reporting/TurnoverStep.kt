/*
 * Reads the turnover amount and validates it, then stores it in the shared view model and advances
 * step to 1. It also shows the period's name once the target loads.
 */
package com.ixretec.ixretec.ui.turnover.reporting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixretec.ixretec.R
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint

/** The first step of a report: the period's turnover, an amount of 0 or more. */
@AndroidEntryPoint(Fragment::class)
class TurnoverStep : Hilt_TurnoverStep() {
    private val viewModel: ReportTurnoverViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.turnover_step, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val amountLayout = view.findViewById<TextInputLayout>(R.id.turnover_amount_layout)
        viewModel.target.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.turnover_step_period).text = it?.second?.name
        }
        view.findViewById<View>(R.id.turnover_next).setOnClickListener {
            // For example, " 12.5 " gives 12.5, while "-3", "abc" and an empty field give null;
            // "NaN" fails the >= 0 check and "Infinity" fails isFinite.
            val amount = amountLayout.editText?.text.toString().trim().toDoubleOrNull()?.takeIf { it >= 0 && it.isFinite() }
            // A valid entry clears an earlier error.
            amountLayout.error = if (amount == null) getString(R.string.turnover_amount_error) else null
            if (amount != null) {
                // The amount is stored before the step changes, because the confirmation step
                // reads it when it is built.
                viewModel.amount = amount
                viewModel.step.value = 1
            }
        }
    }
}
