package com.ixretec.ixretec.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixretec.ixretec.api.model.Notification
import com.ixretec.ixretec.mvp.Resource
import databinding.NotificationsBinding

/**
 * The list screen NotificationsFragment is built on: the view's binding, the notifications' adapter, pull
 * to refresh, and the observer that hands each resource to onResourceChanged and its notifications, once
 * there are any or loading is over, to submitNotifications.
 */
abstract class NotificationListFragment(@LayoutRes layout: Int) : Fragment(layout) {
    abstract val swipeRefreshLayout: SwipeRefreshLayout
    abstract val recyclerView: RecyclerView

    private var viewBinding: NotificationsBinding? = null

    /** The view's binding, from onCreateView until onDestroyView. */
    val binding: NotificationsBinding get() = viewBinding!!

    val adapter: NotificationsAdapter by lazy { createAdapter() }

    val observer = Observer<Resource<List<Notification>>> { resource ->
        onResourceChanged(resource)
        if (resource != null && (resource.status != Resource.Status.LOADING || resource.data != null)) {
            submitNotifications(resource.data)
        }
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NotificationsBinding

    abstract fun createAdapter(): NotificationsAdapter

    abstract fun submitNotifications(data: List<Notification>?)

    abstract fun handleNotificationClick(notification: Notification)

    /** Pull to refresh: the notifications are asked for anew. */
    abstract fun refreshNotifications()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).also { viewBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout.setOnRefreshListener { refreshNotifications() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /** The refresh spinner turns while the resource loads. */
    open fun onResourceChanged(resource: Resource<out List<Notification>>?) {
        swipeRefreshLayout.isRefreshing = resource?.status == Resource.Status.LOADING
    }
}
