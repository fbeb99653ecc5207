package com.ixretec.ixretec.ui.issues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixretec.ixretec.api.model.Issue
import com.ixretec.ixretec.mvp.Resource
import databinding.FragmentWarningsBinding

/**
 * WarningsFragment's base under the name it is written with: the class Hilt generates for it, over
 * WarningListFragment. The type arguments are the adapter, binding and data that base is written for.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias BaseIssueListFragment<A, B, D> = Hilt_WarningsFragment

/**
 * A list of warnings under pull to refresh (refresh): the observed resource (resourceObserver) turns
 * the spinner while it loads and hands its data to setData.
 */
abstract class WarningListFragment(@LayoutRes layout: Int) : Fragment(layout) {
    abstract val recyclerView: RecyclerView
    abstract val swipeRefreshLayout: SwipeRefreshLayout

    private var viewBinding: FragmentWarningsBinding? = null

    /** The view's binding, from onCreateView until onDestroyView. */
    val binding: FragmentWarningsBinding get() = viewBinding!!

    val adapter: IssueAdapter by lazy { createAdapter() }

    val resourceObserver = Observer<Resource<List<Issue>>> { onDataChanged(it) }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWarningsBinding

    abstract fun createAdapter(): IssueAdapter

    abstract fun setData(data: List<Issue>?)

    abstract fun refresh()

    open fun onDataChanged(resource: Resource<List<Issue>>) {
        swipeRefreshLayout.isRefreshing = resource.status == Resource.Status.LOADING
        setData(resource.data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(inflater, container).also { viewBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.adapter = adapter
        swipeRefreshLayout.setOnRefreshListener { refresh() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
