/*
 * Base fragment for a service page. onCreateView inflates and keeps the subclass's binding, and
 * onViewCreated wires its RecyclerView to the adapter and its SwipeRefreshLayout to reload. The
 * observer turns each Resource of the service into the refresh spinner's state and a showService
 * call, and onDestroyView drops the binding.
 */
package com.ixretec.ixretec.ui.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.mvp.Resource
import databinding.ServiceBinding

/**
 * The screen CustomServiceFragment is built on: the view's binding, the content blocks' adapter, pull to
 * refresh, and the observer that hands each loaded service to showService.
 */
abstract class ServicePageFragment(@LayoutRes layout: Int) : Fragment(layout) {
    /**
     * This is null outside the view's lifetime, and reading binding then throws.
     */
    private var viewBinding: ServiceBinding? = null

    /** The view's binding, from onCreateView until onDestroyView. */
    val binding: ServiceBinding get() = viewBinding!!

    /**
     * Built once per fragment on first use and kept when the view is recreated, then set on each
     * new RecyclerView.
     */
    val adapter: ChannelMessagesViewModel by lazy { createAdapter() }

    /**
     * The spinner shows only for LOADING; any other status, or a null resource, hides it.
     */
    val observer = Observer<Resource<Service>> { resource ->
        getSwipeRefreshLayout().isRefreshing = resource?.status == Resource.Status.LOADING
        // The data is passed on even when it is null, for example after a failure with nothing
        // stored, so showService must accept null.
        showService(resource?.data)
    }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ServiceBinding

    abstract fun getRecyclerView(): RecyclerView

    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout

    abstract fun createAdapter(): ChannelMessagesViewModel

    abstract fun showService(data: Service?)

    /** Pull to refresh: the service is asked for anew. */
    abstract fun reload()

    /**
     * The binding is stored before its root is returned, so the getters called in onViewCreated
     * can reach it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(inflater, container).also { viewBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getRecyclerView().layoutManager = LinearLayoutManager(requireContext())
        getRecyclerView().adapter = adapter
        // The spinner started by the pull stays until the observer receives a resource that is not
        // LOADING.
        getSwipeRefreshLayout().setOnRefreshListener { reload() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    fun showError(@StringRes message: Int) {
        // When there is no view, nothing is shown.
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
    }
}
