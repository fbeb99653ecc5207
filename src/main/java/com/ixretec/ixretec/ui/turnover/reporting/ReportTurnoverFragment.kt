/*
 * Hosts the turnover report's steps in one container and swaps them as the shared
 * ReportTurnoverViewModel's step changes. It logs an analytics event when the sent step first
 * appears. The child steps write step; this fragment only reads it.
 */
package com.ixretec.ixretec.ui.turnover.reporting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.ixretec.ixretec.R
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Reporting a period's turnover, one step at a time: the turnover (TurnoverStep), its confirmation
 * (TurnoverConfirmStep), which sends it, and the report sent (ReportDialogStep).
 */
@AndroidEntryPoint(Fragment::class)
class ReportTurnoverFragment : Hilt_ReportTurnoverFragment() {
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Scoped to this fragment; TurnoverStep and TurnoverConfirmStep reach the same instance
     * through requireParentFragment().
     */
    private val viewModel: ReportTurnoverViewModel by viewModels()

    /**
     * The container's id lets childFragmentManager find and restore the step it holds.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(requireContext()).apply { id = R.id.report_turnover_step }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.step.observe(viewLifecycleOwner) { step ->
            val next = when (step) {
                0 -> TurnoverStep::class.java
                1 -> TurnoverConfirmStep::class.java
                else -> ReportDialogStep::class.java
            }
            // After a recreation the restored child is already the right class. Returning here
            // keeps that child's state and stops the sent event from being logged a second time.
            if (childFragmentManager.findFragmentById(R.id.report_turnover_step)?.javaClass == next) return@observe
            childFragmentManager.commit { replace(R.id.report_turnover_step, next, null) }
            if (step == 2) firebaseAnalytics.logEvent("turnover_report_sent", bundleOf("origin" to arguments?.getString("origin")))
        }
    }
}
