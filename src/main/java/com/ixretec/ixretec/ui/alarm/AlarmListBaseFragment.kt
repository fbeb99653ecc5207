/*
 * Builds the alarm list screen from abstract pieces that a subclass supplies. It inflates the
 * binding, attaches one lazily built adapter to the recycler view, and sends a pull-to-refresh to
 * onRefresh. The binding exists only between onCreateView and onDestroyView, so binding and
 * onError must be used within that span. The adapter outlives view recreation and is reattached
 * each time the view is made.
 */
package com.ixretec.ixretec.ui.alarm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import binding.AlarmListBinding
import com.google.android.material.snackbar.Snackbar
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.ChatChannelListItem
import com.ixretec.ixretec.mvp.Resource

/**
 * The list screen AlarmListFragment is built on: the view's binding, the list's adapter on the
 * recycler view, and pull to refresh calling onRefresh. An error shows a snackbar.
 */
abstract class AlarmListBaseFragment(@LayoutRes layout: Int) : Fragment(layout) {
    /**
     * Null outside the view's lifetime; reading binding then throws a NullPointerException.
     */
    private var viewBinding: AlarmListBinding? = null

    /** The view's binding, from onCreateView until onDestroyView. */
    val binding: AlarmListBinding get() = viewBinding!!

    /**
     * Built by createAdapter on first access and kept for the fragment's life, so a recreated view
     * gets the same adapter and its data.
     */
    val adapter: RecyclerView.Adapter<*> by lazy { createAdapter() }

    abstract fun getRecyclerView(): RecyclerView

    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout

    abstract fun createAdapter(): RecyclerView.Adapter<*>

    abstract fun setItems(items: List<ChatChannelListItem>)

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AlarmListBinding

    abstract fun onRefresh()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(inflater, container).also { viewBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getRecyclerView().layoutManager = LinearLayoutManager(requireContext())
        getRecyclerView().adapter = adapter
        getSwipeRefreshLayout().setOnRefreshListener { onRefresh() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no destroyed view between onDestroyView and the next
        // onCreateView.
        viewBinding = null
    }

    open fun onError(resource: Resource<*>) {
        // Needs the binding, so an error delivered after onDestroyView throws here.
        Snackbar.make(binding.root, R.string.error_general, Snackbar.LENGTH_LONG).show()
    }

    open fun onSuccess(resource: Resource<*>) {}

    open fun onLoading(resource: Resource<*>) {}
}
