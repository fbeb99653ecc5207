/*
 * Gives list screens a shared view lifecycle. onCreateView stores the binding the subclass builds.
 * onViewCreated gives the subclass's recycler view a vertical LinearLayoutManager and the adapter,
 * and routes pull-to-refresh to onRefresh. onDestroyView clears the binding, and showItems and
 * onRefresh are left to subclasses.
 */
package com.ixretec.ixretec.ui.files

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.utils.ContentComparable
import com.ixretec.ixretec.mvp.Resource
import databinding.FragmentFilesBinding

/**
 * The list screen FilesFragment is built on: the view's binding, the files' adapter on the recycler
 * view, and pull to refresh calling onRefresh. An error shows a snackbar.
 */
abstract class FileListBaseFragment(@LayoutRes layout: Int) : Fragment(layout) {
    /**
     * Read only in onViewCreated, after the binding is set, so subclasses may return views from
     * binding.
     */
    protected abstract val recyclerView: RecyclerView
    protected abstract val swipeRefreshLayout: SwipeRefreshLayout

    /** The view's binding, from onCreateView until onDestroyView; null outside that. */
    var bindingOrNull: FragmentFilesBinding? = null
        private set

    /**
     * Throws if used outside the view's lifetime; callers that may run later should check
     * bindingOrNull instead.
     */
    val binding: FragmentFilesBinding get() = bindingOrNull!!

    /**
     * Created on first access and kept for the fragment's whole life. It therefore survives view
     * recreation and is attached again to each new recycler view.
     */
    val adapter: FilesAdapter by lazy { createAdapter() }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFilesBinding

    abstract fun createAdapter(): FilesAdapter

    abstract fun showItems(items: List<ContentComparable>?)

    abstract fun onRefresh()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).also { bindingOrNull = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        swipeRefreshLayout.setOnRefreshListener { onRefresh() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingOrNull = null
    }

    fun handleErrors(resource: Resource<*>) {
        // Always shows the general error text, anchored on the view's root, so it must run while
        // the view exists.
        Snackbar.make(binding.root, R.string.error_general, Snackbar.LENGTH_LONG).show()
    }
}
