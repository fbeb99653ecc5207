/*
 * Shows a directory's contents as a pull-to-refresh list and reacts to taps on its files and
 * folders. When the view is created, it sets up the toolbar and insets, calls loadData, and then
 * observes three view-model streams. The directory resource drives the refresh spinner and error
 * handling, the item list feeds the adapter, and the account is pushed into the adapter with a
 * full rebind. Tapping a file downloads it and opens the downloaded path, and a snackbar reports
 * any failure. Tapping a folder navigates one level deeper, passing the current directory's id as
 * the parent. loadData is open so that subclasses can choose which directory to load.
 */
package com.ixretec.ixretec.ui.files

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Directory
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.utils.ContentComparable
import com.ixretec.ixretec.featureflag.Flag
import com.ixretec.ixretec.mvp.Resource
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import dev.chrisbanes.insetter.applyInsetter
import app.download.DownloadCallback
import app.files.FileDownloader
import databinding.FragmentFilesBinding
import extensions.setupToolbar
import featureflag.FeatureFlag
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(FileListBaseFragment::class)
open class FilesFragment : BaseListFragment<FilesAdapter, FragmentFilesBinding, List<ContentComparable>>(
    R.layout.fragment_files
), FileActionListener {

    @Inject lateinit var fileDownloader: FileDownloader
    @Inject lateinit var analytics: FirebaseAnalytics
    @Inject lateinit var featureFlag: FeatureFlag

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes,
     * and subclasses reach it through protected access.
     */
    protected val viewModel: FilesViewModel by viewModels()

    protected override val recyclerView: RecyclerView
        get() = binding.recyclerView

    protected override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefreshLayout

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFilesBinding.inflate(inflater, container, false)

    /**
     * Restoration starts as PREVENT so that a saved scroll position is not applied to an empty
     * list; onObjectsChanged relaxes this once items arrive.
     */
    override fun createAdapter() = FilesAdapter(context, this).apply {
        setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT)
    }

    open fun loadData(savedInstanceState: Bundle?) {
        // The last argument is true only on a first creation, and false when the fragment is
        // recreated with saved state.
        viewModel.loadObjects("group", null, savedInstanceState == null)
    }

    /**
     * A null list is ignored, so the adapter keeps showing its previous contents.
     */
    override fun showItems(items: List<ContentComparable>?) {
        if (items != null) {
            adapter.submitList(items)
        }
    }

    @Suppress("IntroduceWhenSubject")
    private fun onResourceChanged(resource: Resource<Directory?>?) {
        (resource?.data)?.apply {
        }
        // The spinner shows only while loading, and a success, an error or a null resource all
        // hide it.
        swipeRefreshLayout.isRefreshing = resource?.status == Resource.Status.LOADING
        if (resource?.status == Resource.Status.ERROR) {
            handleErrors(resource)
        }
    }

    private fun onObjectsChanged(items: List<ContentComparable>) {
        // With 3 items the policy becomes PREVENT_WHEN_EMPTY and the scroll position can be
        // restored, while 0 to 2 items keep PREVENT. The policy is set before submitting so it
        // applies when these items land.
        if (items.size > 2) adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
        else adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT)

        showItems(items)
    }

    private fun onAccountChanged(account: Account?) {
        // The account is not part of the list items, so every row is rebound to pick it up.
        adapter.account = account
        adapter.notifyDataSetChanged()
    }

    override fun onFileClicked(file: File) {
        analytics.logEvent("files_open_file", null)
        // The file is opened only from onSuccess, using the path that the downloader reports.
        fileDownloader.download(file, object : DownloadCallback {
            override fun onSuccess(filePath: String) {
                try {
                    fileDownloader.open(filePath, file)
                } catch (e: ActivityNotFoundException) {
                    // bindingOrNull is null if the view was destroyed during the download, and
                    // then no snackbar is shown; ActivityNotFoundException means no app can open
                    // this file.
                    bindingOrNull?.recyclerView?.run { Snackbar.make(this, R.string.error_missing_application_for_file, Snackbar.LENGTH_LONG).show() }
                } catch (e: IllegalArgumentException) {
                    e.message
                    bindingOrNull?.recyclerView?.run { Snackbar.make(recyclerView, R.string.error_opening_file, Snackbar.LENGTH_SHORT).show() }
                }

            }

            override fun onError(e: Exception) {
                e.message
                bindingOrNull?.recyclerView?.run { Snackbar.make(recyclerView, R.string.error_opening_file, Snackbar.LENGTH_SHORT).show() }
            }
        })
    }

    override fun onFolderClicked(dir: Directory) {
        // The parent id is null if the directory resource has not loaded yet.
        findNavController().navigate(
            FilesFragmentDirections.toSubDirectory(dir.id, viewModel.getObjects().value?.data?.id)
        )
    }

    // region lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The Homescreen flag result is passed into the toolbar setup.
        setupToolbar(binding.appbar.toolbar, featureFlag.evaluate(Flag.Homescreen))

        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true, captionBar = true) {
                padding(top = true, horizontal = true)
            }
        }

        // Bottom padding goes on the refresh layout rather than the root, so that the list content
        // clears the navigation bar.
        binding.swipeRefreshLayout.applyInsetter {
            type(navigationBars = true) {
                padding(bottom = true)
            }
        }

        // Without an item animator, no animation runs when every row is rebound, as happens after
        // an account change.
        recyclerView.itemAnimator = null
        loadData(savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they are removed at onDestroyView and not
        // duplicated when the view is recreated.
        viewModel.getObjects().observe(viewLifecycleOwner, ::onResourceChanged)
        viewModel.getFiles().observe(viewLifecycleOwner, ::onObjectsChanged)
        viewModel.getAccount().observe(viewLifecycleOwner, ::onAccountChanged)
    }
    // endregion

    override fun onRefresh() {
        viewModel.refresh()
    }

    companion object
}
