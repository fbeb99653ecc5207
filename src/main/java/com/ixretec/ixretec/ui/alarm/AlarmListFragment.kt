/*
 * Shows the alarm chat channels in a pull-to-refresh list and opens a channel's messages when one
 * is tapped. The fragment supplies its binding, recycler view, swipe layout and adapter to
 * BaseListFragment, and reads its data from a view model shared across the chat navigation graph.
 * When the view is created it asks the view model to update and then observes its list. Each
 * emitted Resource fills the adapter and sets the refresh spinner, then triggers the success,
 * error or loading hook. A swipe calls refresh on the same view model.
 */
package com.ixretec.ixretec.ui.alarm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import binding.AlarmListBinding
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.ChatChannelListItem
import com.ixretec.ixretec.mvp.Resource
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import extensions.setupToolbar

@AndroidEntryPoint(AlarmListBaseFragment::class)
class AlarmListFragment :
    BaseListFragment<List<ChatChannelListItem>, AlarmListBinding>(R.layout.fragment_alarm_list),
    ChatChannelClickListener {
    /**
     * Scoped to chat_nav_graph, so every destination in that graph gets this same instance, and
     * the loaded list outlives this fragment's view.
     */
    private val viewModel: AlarmListViewModel by hiltNavGraphViewModels(R.id.chat_nav_graph)

    override fun getRecyclerView(): RecyclerView = binding.recyclerView
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeRefreshLayout

    override fun createAdapter(): AlarmChannelAdapter = AlarmChannelAdapter(context, this)

    override fun setItems(items: List<ChatChannelListItem>) {
        (adapter as AlarmChannelAdapter).setData(items)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AlarmListBinding =
        AlarmListBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.chatHeader.toolbar)
        // Apply the system bar insets to the root layout
        binding.root.applyInsetter {
            type(false, true, true, false, false, false, false, false) {
                padding(false, false, false, false, true, true, false)
            }
        }

        // The flag is true only when there is no saved state, which separates a first creation
        // from a recreation such as a rotation.
        viewModel.update(savedInstanceState == null)
        // Using viewLifecycleOwner stops delivery once the view is destroyed, so handleResource
        // never touches a torn-down binding.
        viewModel.list.observe(viewLifecycleOwner) { handleResource(it) }
    }

    override fun openChannel(chatChannel: ChatChannelListItem) {
        // Only the channel id is passed as the navigation argument.
        findNavController().navigate(
            AlarmListFragmentDirections.actionAlarmListFragmentToAlarmMessageFragment(
                chatChannel.id
            )
        )
    }

    override fun onRefresh() {
        viewModel.refresh()
    }

    /**
     * Data is applied before the status is checked, so a LOADING or ERROR resource that still
     * carries a list keeps it shown. The spinner is on only while the status is LOADING, and each
     * status check matches at most one hook.
     */
    private fun handleResource(resource: Resource<*>) {
        // Resource is star-projected, so the element type cannot be checked at runtime, and the
        // cast depends on the list LiveData emitting ChatChannelListItem lists.
        @Suppress("UNCHECKED_CAST")
        resource.data?.let { setItems(it as List<ChatChannelListItem>) }
        getSwipeRefreshLayout().isRefreshing = resource.status == Resource.Status.LOADING
        if (resource.status == Resource.Status.ERROR) {
            onError(resource)
        }
        if (resource.status == Resource.Status.SUCCESS) {
            onSuccess(resource)
        }
        if (resource.status == Resource.Status.LOADING) {
            onLoading(resource)
        }
    }
}
