/*
 * Shows one service as a list of content blocks below a collapsing toolbar with a cover image.
 * Once the view exists, it asks the shared ServicesViewModel for the service named in the
 * navigation arguments and observes its detail. showService sets the title and cover, swaps the
 * content of non-custom services for a notice and a web button, and passes the blocks to the
 * adapter. Block clicks come back through the adapter listener to download files, open images full
 * size, or open web, phone and mail links, using a custom tabs helper that is bound on resume and
 * unbound on detach.
 */
package com.ixretec.ixretec.ui.services

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixretec.ixretec.R
import com.ixretec.ixretec.activity.FullsizeImageActivity
import com.ixretec.ixretec.api.model.ButtonContentBlock
import com.ixretec.ixretec.api.model.IxretecService
import com.ixretec.ixretec.api.model.ContentBlockType
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.LinkType
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.api.model.TextContentBlock
import com.ixretec.ixretec.util.getColorFromAttr
import com.ixretec.ixretec.util.HtmlTextUtil
import com.google.firebase.analytics.FirebaseAnalytics
import browser.BrowserFallback
import browser.BrowserHelper
import dagger.hilt.android.AndroidEntryPoint
import databinding.ServiceBinding
import com.google.android.material.transition.MaterialContainerTransform
import dev.chrisbanes.insetter.applyInsetter
import app.download.DownloadCallback
import app.files.FileDownloader
import extensions.setupToolbar
import javax.inject.Inject

@AndroidEntryPoint(ServicePageFragment::class)
class CustomServiceFragment : RecyclerFragment<ChannelMessagesViewModel, ServiceBinding, Service>(2131558442) {

    companion object

    // Shared with the other screens of the enclosing navigation graph
    private val viewModel: ServicesViewModel by hiltNavGraphViewModels(2131363347)

    /**
     * Supplies companyId and serviceId, which onViewCreated uses to select the service and to name
     * the shared-element transition view.
     */
    val args: CustomServiceFragmentArgs by navArgs()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ServiceBinding =
            ServiceBinding.inflate(inflater, container, false)
    override fun getRecyclerView(): RecyclerView = binding.recyclerView
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeRefreshLayout

    @Inject
    lateinit var analytics: FirebaseAnalytics

    @Inject
    lateinit var fileDownloader: FileDownloader

    /**
     * Assigned in onViewCreated; being lateinit, any web-button click that read it before then
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var customTabsIntent: CustomTabsIntent
    /**
     * Created in onCreate, so it already exists when onResume binds it and showService asks it to
     * preload links.
     */
    lateinit var customTabsHelper: BrowserHelper

    /**
     * The adapter gets a listener whose callbacks run the click actions, so all navigation out of
     * this screen starts here.
     */
    override fun createAdapter(): ChannelMessagesViewModel {
        return ChannelMessagesViewModel(requireContext(), object : ChannelMessagesViewModel.Listener {
            override fun onFileClicked(file: File) {
                // Opening waits for the download callback; a download failure and a file that
                // cannot be handled both show the same file-handling message.
                fileDownloader.download(file, object : DownloadCallback {
                    override fun onSuccess(filePath: String) {
                        try {
                            // ActivityNotFoundException means no installed app takes the file,
                            // which gets its own message; an IllegalArgumentException gets the
                            // file-handling message.
                            fileDownloader.open(filePath, file)
                        } catch (e: ActivityNotFoundException) {
                            showError(R.string.error_filedownloader_app)
                        } catch (e: IllegalArgumentException) {
                            showError(R.string.error_filedownloader_filehandling)
                        }
                    }

                    override fun onError(e: Exception) {
                        showError(R.string.error_filedownloader_filehandling)
                    }
                })
            }

            override fun onImageClicked(file: File, v: View?, watermark: String?) {
                // Logged before the branch, so each image click counts once with origin
                // custom_service, whether or not a view was passed.
                analytics.logEvent("open_attachment", bundleOf("origin" to "custom_service"))
                // With a clicked view, it becomes the shared element named "image" so the
                // full-size screen animates out of it; without one, the same extras are sent with
                // no transition.
                if (v != null) {
                    val intent = Intent(v.context, FullsizeImageActivity::class.java)
                    intent.putExtra("file", file)
                    if (watermark != null) {
                        intent.putExtra("watermark", watermark)
                    }
                    val sharedElement = Pair.create(v, "image")
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), sharedElement)
                    startActivity(intent, options.toBundle())
                }
                else {
                    val intent = Intent(requireContext(), FullsizeImageActivity::class.java)
                    intent.putExtra("file", file)
                    if (watermark != null) {
                        intent.putExtra("watermark", watermark)
                    }
                    startActivity(intent)
                }
            }

            override fun onButtonClicked(item: ButtonContentBlock) {
                when (item.linkType) {
                    LinkType.WEB -> {
                        // Web links go through BrowserHelper with the prepared custom tabs intent
                        // and a BrowserFallback.
                        BrowserHelper.open(requireContext(), customTabsIntent, Uri.parse(item.url), BrowserFallback())
                    }
                    LinkType.PHONE -> {
                        // The url field holds the bare number, e.g. "123" becomes tel:123;
                        // ACTION_DIAL only fills in the dialer and does not place the call.
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.url))
                        try {
                            requireContext().startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No dialer installed falls back to the same no-app message as file
                            // opening.
                            showError(R.string.error_filedownloader_app)
                        }
                    }
                    LinkType.MAIL -> {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + item.url))
                        try {
                            requireContext().startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            showError(R.string.error_filedownloader_app)
                        }
                    }
                    else -> {
                        // Any other link type does nothing.
                        return
                    }
                }
            }
        })
    }

    override fun showService(data: Service?) {
        if (data != null) {
            // Releases the enter transition postponed in onCreate; a null service leaves the
            // screen as it is and the transition stays postponed.
            startPostponedEnterTransition()

            val name = data.name
            (activity as AppCompatActivity).supportActionBar?.title = HtmlTextUtil.fromHtml(name)
            binding.collapsingToolbar.title = HtmlTextUtil.fromHtml(name)

            Glide.with(requireContext())
                    .load(data.cover?.resizedUrlLargeOrOriginal)
                    .centerCrop()
                    .placeholder(R.drawable.news_placeholder)
                    .listener(object : RequestListener<Drawable> {
                        // Both the failure and the success callbacks release the activity's
                        // postponed transition, so a missing cover cannot stall the animation;
                        // returning false lets Glide go on and set the image or the error state
                        // itself.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            activity?.supportStartPostponedEnterTransition()
                            return false
                        }

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            activity?.supportStartPostponedEnterTransition()
                            return false
                        }
                    })
                    .into(binding.coverImage)

            // Services that are not custom only get a notice and a link to their web page
            if (data.serviceType != IxretecService.CUSTOM.value) {
                // Replaces the content on the data object itself before it reaches the adapter; a
                // null webUrl yields a button with an empty url.
                data.content = listOf(
                        TextContentBlock(
                                type = ContentBlockType.TEXT,
                                text = getString(R.string.error_no_service)
                        ),
                        ButtonContentBlock(
                                type = ContentBlockType.BUTTON,
                                linkType = LinkType.WEB,
                                text = getString(R.string.action_view),
                                url = data.webUrl ?: ""
                        )
                )
            }
            // The adapter is handed the replaced list for non-custom services and the service's
            // own blocks otherwise.
            adapter.setContent(data.content)

            // Let custom tabs prepare the web links of the buttons
            val customTabsPreload = data.content?.filterIsInstance<ButtonContentBlock>()
                    ?.filter { it.linkType == LinkType.WEB }
                    ?.map { Uri.parse(it.url) } ?: emptyList()
            // With web buttons for A and B, mayLaunchUrl gets A as the likely URL and bundles for
            // both A and B as other likely ones; with no web buttons nothing is preloaded.
            if (customTabsPreload.isNotEmpty()) {
                val preloadData = customTabsPreload.map {
                    Bundle().apply { putParcelable(CustomTabsService.KEY_URL, it) }
                }
                customTabsHelper.mayLaunchUrl(customTabsPreload.first(), null, preloadData)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Postponing here keeps the shared-element animation waiting until showService or the
        // cover load releases it.
        super.onCreate(savedInstanceState)
        customTabsHelper = BrowserHelper()
        // The container transform on enter draws within the view with id main.
        sharedElementEnterTransition = MaterialContainerTransform().apply { drawingViewId = R.id.main }
        sharedElementReturnTransition = MaterialContainerTransform()
        postponeEnterTransition()
    }

    override fun onDetach() {
        super.onDetach()
        // Unbinds what onResume binds, so the custom tabs service connection ends when the
        // fragment leaves its activity.
        customTabsHelper.unbindCustomTabsService(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // Binding on every resume keeps the custom tabs service connected whenever the screen is
        // visible, so mayLaunchUrl has a session to use.
        customTabsHelper.bindCustomTabsService(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.companyToolbar
        setupToolbar(toolbar)

        val root = binding.root
        root.applyInsetter {
            // The root is padded for both status and navigation bars, while the list only gets
            // bottom padding for the navigation bar so its last item can scroll clear of it.
            type(navigationBars = true, statusBars = true) { padding(horizontal = true, vertical = true) }
        }
        val recyclerView = binding.recyclerView
        recyclerView.applyInsetter {
            type(navigationBars = true) { padding(bottom = true) }
        }

        // The transition name carries the service id, e.g. serviceId 7 gives "service_7", so the
        // shared-element match is specific to each service.
        ViewCompat.setTransitionName(binding.transitionView, "service_${args.serviceId}")

        // The last argument is true only on first creation and false after the fragment is
        // recreated from saved state.
        viewModel.selectService(args.companyId, args.serviceId, savedInstanceState == null)
        viewModel.serviceDetail.observe(viewLifecycleOwner, observer)

        val builder = CustomTabsIntent.Builder()
        // The toolbar colour of the custom tab is read from a theme attribute, so it follows the
        // current theme.
        customTabsIntent = builder.setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(requireContext().getColorFromAttr(R.attr.colorPrimarySurfaceLowEmphasis))
                        .build()
        )
                .setShareState(CustomTabsIntent.SHARE_STATE_ON)
                .setShowTitle(true)
                .setUrlBarHidingEnabled(true)
                .setStartAnimations(requireContext(), R.anim.slide_in_right, R.anim.slide_out_left)
                .setExitAnimations(requireContext(), R.anim.slide_in_left, R.anim.slide_out_right)
                .build()
        BrowserHelper.launch(requireContext(), customTabsIntent.intent)
    }

    override fun reload() {
        // Pull to refresh goes to the shared view model, and the updated detail arrives through
        // the same serviceDetail observer.
        viewModel.refresh()
    }
}
