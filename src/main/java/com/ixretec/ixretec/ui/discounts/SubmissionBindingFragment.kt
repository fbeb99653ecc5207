/*
 * The base calls the subclass hooks in lifecycle order. createBinding runs in onCreateView and its
 * result is stored. getSwipeRefreshLayout runs in onViewCreated, and the binding is cleared in
 * onDestroyView. Subclasses supply the binding, the refresh layout and the refresh action.
 */
package com.ixretec.ixretec.ui.discounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.ixretec.ixretec.R
import com.ixretec.ixretec.mvp.Resource
import databinding.DiscountSubmissionBinding

/**
 * The base of ViewDiscountSubmissionFragment's Hilt class: its view is the binding createBinding
 * makes (there between onCreateView and onDestroyView), pulling getSwipeRefreshLayout calls
 * onRefresh, and showResourceError tells of a failed load.
 */
abstract class SubmissionBindingFragment(@LayoutRes layout: Int) : Fragment(layout) {
    private var _binding: DiscountSubmissionBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, for example
     * from a callback that outlives the view.
     */
    protected val binding: DiscountSubmissionBinding get() = _binding!!

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DiscountSubmissionBinding

    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout

    abstract fun onRefresh()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView has stored the binding, so getSwipeRefreshLayout may return
        // a view taken from binding.
        getSwipeRefreshLayout().setOnRefreshListener { onRefresh() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old view hierarchy while the fragment itself can stay
        // alive on the back stack.
        _binding = null
    }

    fun showResourceError(resource: Resource<*>) {
        // Needs binding.root, so it may only be called while the view exists. A null message falls
        // back to the generic loading-error string.
        Snackbar.make(binding.root, resource.message ?: getString(R.string.error_loading), Snackbar.LENGTH_LONG).show()
    }
}
