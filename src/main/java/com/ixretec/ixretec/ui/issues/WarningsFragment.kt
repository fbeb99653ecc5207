/*
 * Shows issues as a swipe-refreshable, endlessly scrolling list together with a Google map that
 * has one marker per issue that has a location. Results from viewModel.getIssues() reach
 * resourceObserver, which leads to onDataChanged: the base handling runs first, then updateMarkers
 * rebuilds the map from the adapter's items. Data and map readiness can arrive in either order, so
 * markers are rebuilt both on new data and in onMapReady. A tapped row or marker info window leads
 * to onIssueClicked, which navigates to the message screen. The view model's filter state is
 * mirrored into filterBundle, and map_open is kept across recreation.
 */
package com.ixretec.ixretec.ui.issues

import android.os.Bundle
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Issue
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.messages.ActionJournalDirections
import com.ixretec.ixretec.ui.messages.MessageFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.analytics.FirebaseAnalytics
import app.navigation.DefaultNavOptions
import app.scroll.BaseEndlessScrollListener
import dagger.hilt.android.AndroidEntryPoint
import extensions.setupToolbar
import databinding.FragmentWarningsBinding
import dev.chrisbanes.insetter.applyInsetter
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint(WarningListFragment::class)
class WarningsFragment : BaseIssueListFragment<IssueAdapter, FragmentWarningsBinding, List<Issue>>(R.layout.fragment_warnings), ChannelMessagesViewModel {

    companion object {
        const val PAGE_SIZE = 8
    }

    val viewModel by viewModels<WarningListViewModel>()

    @Inject
    lateinit var analytics: FirebaseAnalytics

    private var map_open: Boolean = false
    /**
     * This stays null until onMapReady, and updateMarkers does nothing while it is null.
     */
    private var googleMap: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null

    /**
     * Holds the keys cat, type and status, plus rme and ame when those filters are set. The
     * filterState observer in onViewCreated fills it.
     */
    private var filterBundle: Bundle = Bundle();
    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefreshLayout

    override fun onDataChanged(resource: Resource<List<Issue>>) {
        super.onDataChanged(resource)
        updateMarkers()
    }

    override fun onIssueClicked(issue: Issue) {
        findNavController().navigate(
                ActionJournalDirections.toMessage(issue.id, MessageFragment.Origin.WARNING),
                DefaultNavOptions.create()
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWarningsBinding {
        return FragmentWarningsBinding.inflate(inflater)
    }

    override fun createAdapter() = IssueAdapter(requireContext(), this)

    override fun setData(data: List<Issue>?) {
        // A null list leaves the adapter's items unchanged.
        data?.let {adapter.setItems(it)}
    }

    /**
     * A SupportMapFragment is added only when the container does not already hold one. The map is
     * only usable after the async callback runs.
     */
    private fun initMap() {
        // After recreation the child fragment manager already holds the map fragment, so it is
        // reused instead of a second one being added.
        mapFragment = childFragmentManager.findFragmentById(R.id.map_container) as? SupportMapFragment
        val isNew = mapFragment == null
        if (isNew) mapFragment = SupportMapFragment.newInstance()
        // The callback is registered before the commit and runs later, once the map is ready.
        mapFragment!!.getMapAsync {
            onMapReady(it)
        }
        if (isNew) childFragmentManager.beginTransaction().add(R.id.map_container, mapFragment!!).commit()
    }

    private fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        updateMarkers()
    }

    private fun updateMarkers() {
        googleMap?.let {
            // All earlier markers are removed, so each call rebuilds the markers from the current
            // items.
            it.clear()
            val builder = LatLngBounds.Builder()
            val dateFormat = DateFormat.getDateFormat(context)
            // Maps each marker id to its issue so that an info window tap can find the issue.
            val hashmapIssues: HashMap<String, Issue> = HashMap()

            adapter.items.forEach { issue ->
                val location = issue.location

                location?.let {
                    // Coordinates are stored as [longitude, latitude]
                    val latLng = LatLng(location.coordinates[1], location.coordinates[0])

                    val options = MarkerOptions()
                            .position(latLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_red))
                            .title(issue.title)
                            .snippet(if(issue.issueTime == null) "" else dateFormat.format(Date.from(issue.issueTime!!.toInstant())))
                    val marker = googleMap!!.addMarker(options)

                    // Only issues with a location extend the bounds the camera will fit.
                    builder.include(latLng)
                    hashmapIssues[marker!!.id] = issue
                }
            }

            // The camera moves only once the map has loaded, so the bounds can be applied to a
            // laid-out map.
            googleMap!!.setOnMapLoadedCallback {
                fitCameraToBounds(hashmapIssues, builder)
            }

            googleMap!!.setOnInfoWindowClickListener {
                onMarkerClick(hashmapIssues, it)
            }
        }
    }

    private fun fitCameraToBounds(hashmapIssues: HashMap<String, Issue>, builder: LatLngBounds.Builder) {
        // An empty map means no point was included, and building LatLngBounds from an empty
        // builder throws, so the camera is left unchanged.
        if (hashmapIssues.isNotEmpty() ) {
            // Converts 50dp to pixels: at a density of 2.0 this gives 100 px of padding.
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, resources.displayMetrics)

            val cu = CameraUpdateFactory.newLatLngBounds(builder.build(), padding.toInt())
            googleMap!!.moveCamera(cu)
        }
    }

    private fun onMarkerClick(hashmapIssues: HashMap<String, Issue>, marker: Marker) {
        // A marker id missing from the map is ignored.
        val issue = hashmapIssues[marker.id]
        if (issue != null)
            onIssueClicked(issue)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under "mapOpen" and read back in onViewCreated.
        outState.putBoolean("mapOpen", map_open)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.includedToolbar.toolbar)

        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(horizontal = true, vertical = true)
            }
        }

        binding.swipeRefreshLayout.applyInsetter {
            type(navigationBars = true) {
                padding(bottom = true)
            }
        }

        // Each time the scroll listener calls onLoadMore, viewModel.updateFirstIssueScore() is
        // invoked.
        recyclerView.addOnScrollListener(object : BaseEndlessScrollListener(recyclerView.layoutManager as LinearLayoutManager) {
            override fun onLoadMore() {
                viewModel.updateFirstIssueScore()
            }
        })

        if(savedInstanceState != null) {
            map_open = savedInstanceState.getBoolean("mapOpen")
        }

        // Runs after map_open is restored. It either reattaches the existing map fragment or
        // creates a new one.
        initMap()

        val param = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        param.addRule(RelativeLayout.ALIGN_PARENT_LEFT)

        val margin = (resources.displayMetrics.density * 12).toInt()

        param.setMargins(margin, margin, margin, margin)

        // Passes true only on a fresh start and false when the view is recreated from saved state.
        viewModel.reload(savedInstanceState == null)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even though
        // the fragment itself may live on.
        viewModel.getIssues().observe(viewLifecycleOwner, resourceObserver)

        viewModel.filterState.asLiveData().observe(viewLifecycleOwner) {
            filterBundle.putString("cat", it.category)
            filterBundle.putSerializable("type", it.type)
            filterBundle.putSerializable("status", it.status)
            // The flag is stored as true whenever the filter value is non-null. Otherwise the key
            // is removed so a cleared filter does not linger.
            if(it.reportedByMe != null) filterBundle.putBoolean("rme", true)
            else filterBundle.remove("rme");
            if(it.assignedToMe != null) filterBundle.putBoolean("ame", true)
            else filterBundle.remove("ame")
        }

    }

    /**
     * Asks the view model to reload rather than reloading here.
     */
    override fun refresh() {
        viewModel.requestReload()
    }
}
