/*
 * Shows one company's profile: the view model loads it by the id from the navigation arguments,
 * and three LiveData streams (refresh state, company, contacts) drive the header, action button,
 * info cards, contact list and a lite-mode map. The contact list is cached in profileItems and
 * shown only once a company is present, so either observer may be the one that renders it. The map
 * arrives asynchronously, so the marker is placed by whichever comes second: the map callback, if
 * the company is already loaded, or bindCompany, if the map is already ready. Edit and invite menu
 * items open web pages through a confirm dialog that sets a pending-refresh flag, which onResume
 * consumes to reload. Pull-to-refresh, the snackbar retry and that flag all reload through
 * onRefresh.
 */
package com.ixretec.ixretec.ui.profile

import android.content.ContentValues
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.ixretec.ixretec.R
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.EntityType
import com.ixretec.ixretec.api.model.FullCompany
import com.ixretec.ixretec.databinding.ActivityCompanyFragmentBinding
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.util.HtmlTextUtil
import com.ixretec.ixretec.util.Profile
import com.ixretec.ixretec.util.resolveThemeColor
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialContainerTransform
import com.google.firebase.analytics.FirebaseAnalytics
import browser.BrowserFallback as BrowserCallback
import browser.BrowserHelper
import dev.chrisbanes.insetter.applyInsetter
import extensions.gone
import extensions.setupToolbar
import extensions.show
import extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.nav.dialPhone
import app.nav.navigateToDirections
import app.nav.openFullsizeImage
import app.nav.sendEmail

/**
 * Serves as the listener for both account taps in the profile list and pull-to-refresh gestures on
 * the swipe layout.
 */
@AndroidEntryPoint(Fragment::class)
class CompanyFragment : BaseFragment(R.layout.activity_company_fragment), AccountActionListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the company, contacts and refresh-state streams plus the pending-refresh flag, scoped
     * to this fragment so they outlive view recreation.
     */
    private val viewModel: CompanyFragmentViewModel by viewModels()
    private val binding by viewBinding(ActivityCompanyFragmentBinding::bind)

    private val args by navArgs<CompanyFragmentArgs>()

    /**
     * The map child fragment is kept in a field so a recreated view reuses it rather than adding a
     * second one.
     */
    private var mapFragment: SupportMapFragment? = null
    /**
     * Last contact list received from the view model, or null before the first emission; the
     * company observer re-renders from it.
     */
    private var profileItems: List<ProfileListItem>? = null
    /**
     * Null until the getMapAsync callback runs; bindCompany checks it before drawing the marker.
     */
    private var googleMap: GoogleMap? = null

    @Inject
    lateinit var analytics: FirebaseAnalytics
    /**
     * Built in onViewCreated and read by confirmOpenUrl, so the menu must not open a URL before
     * the view exists.
     */
    lateinit var customTabsIntent: CustomTabsIntent
    /**
     * Assigned in onCreate.
     */
    lateinit var browserHelper: BrowserHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enter and return transitions are configured identically; card_header is excluded so it
        // is not morphed with the container.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment
            excludeTarget(R.id.card_header, true)
            scrimColor = Color.TRANSPARENT
            setAllContainerColors(requireContext().resolveThemeColor(R.attr.colorSurface))
        }
        sharedElementReturnTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment
            excludeTarget(R.id.card_header, true)
            scrimColor = Color.TRANSPARENT
            setAllContainerColors(requireContext().resolveThemeColor(R.attr.colorSurface))
        }
        // The enter transition stays held until bindCompany calls startPostponedEnterTransition,
        // so it only runs once a company is bound.
        postponeEnterTransition()
        browserHelper = BrowserHelper()
    }

    override fun onResume() {
        super.onResume()
        analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf("screen_name" to "company_profile")
        )

        // The flag is set when the user confirms opening a web page; on returning, the company is
        // reloaded once and the flag cleared so later resumes do not reload again.
        if (viewModel.isPendingRefresh) {
            onRefresh()
            viewModel.setPendingRefresh(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.companyToolbar)
        onMenuSetup()

        // Pads right and bottom by the navigation and status bar insets so content stays clear of
        // the system bars.
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(right = true, bottom = true)
            }
        }
        binding.collapser.apply {
            setExpandedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.app_font_bold))
            setCollapsedTitleTypeface(
                ResourcesCompat.getFont(
                    requireContext(),
                    R.font.app_font_bold
                )
            )
        }
        binding.swipeRefresh.setOnRefreshListener(this)

        // The name is built from the company id, e.g. id 42 gives "profile_42", and must match the
        // name on the view this screen was opened from.
        ViewCompat.setTransitionName(binding.logo, "profile_${args.companyId}")
        // Only the first view creation adds the map; executePendingTransactions runs the commit
        // immediately so the child fragment is attached before getMapAsync below.
        if (null == mapFragment) {
            val options = GoogleMapOptions()
                .liteMode(true)
                .mapType(GoogleMap.MAP_TYPE_NORMAL)
            mapFragment = SupportMapFragment.newInstance(options)
            childFragmentManager.beginTransaction()
                .add(R.id.map, mapFragment!!, "mapFragment")
                .commit()
            childFragmentManager.executePendingTransactions()
        }
        // If the company is already loaded when the map becomes ready, the marker is drawn here at
        // zoom 16; otherwise bindCompany draws it later at zoom 15.
        mapFragment!!.getMapAsync { googleMap ->
            this.googleMap = googleMap
            googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL

            viewModel.company.value?.let { company ->
                if (company.address != null && company.address!!.latitude != null) {
                    val latitude = company.address!!.latitude
                    val longitude = company.address!!.longitude
                    val location = LatLng(latitude!!, longitude!!)
                    this.googleMap!!.addMarker(
                        MarkerOptions()
                            .position(location)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin))
                    )
                    this.googleMap!!.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(location, 16.0f)
                    )
                }
            }
        }

        // The second argument is true on a fresh creation with no cached contacts and false when
        // the view is rebuilt with contacts already held; onRefresh always passes true.
        viewModel.loadCompany(args.companyId, savedInstanceState == null && profileItems == null)
        binding.list.setAccountActionListener(this)

        // The spinner shows only while the status is LOADING; an ERROR status also raises the
        // retry snackbar.
        viewModel.refreshState.observe(viewLifecycleOwner) { state ->
            binding.swipeRefresh.isRefreshing = state.status == Resource.Status.LOADING

            if (state.status == Resource.Status.ERROR) {
                handleError(state)
            }
        }

        // Runs even for a null company, in which case only the list is updated (empty when nothing
        // is cached); invalidating the options menu makes onPrepareMenu re-check permissions
        // against the new company.
        viewModel.company.observe(viewLifecycleOwner) { company ->
            if (null != company) {
                bindCompany(company)
            }

            binding.list.setProfileItems(profileItems ?: listOf())
            requireActivity().invalidateOptionsMenu()
        }

        // Contacts are cached first and pushed to the list only if a company is present; otherwise
        // the company observer renders them when it arrives.
        viewModel.contacts.observe(viewLifecycleOwner) { listResource ->
            profileItems = listResource?.data
            viewModel.company.value?.let {
                binding.list.setProfileItems(profileItems ?: listOf())
            }

            if (listResource?.status == Resource.Status.ERROR) {
                handleError(listResource)
            }
        }

        // Toolbar colour comes from the theme attribute, with custom enter and exit animations for
        // the tab.
        val builder = CustomTabsIntent.Builder()
        builder.setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(requireContext().resolveThemeColor(R.attr.basicBaseTintFillLeast))
                .build()
        )
            .setShareState(1)
            .setShowTitle(true)
            .setUrlBarHidingEnabled(true)
            .setStartAnimations(
                requireContext(),
                R.anim.chrome_custom_tab_enter,
                R.anim.chrome_custom_tab_exit
            )
            .setExitAnimations(
                requireContext(),
                R.anim.android_slide_in_left,
                R.anim.slide_out_right
            )
        customTabsIntent = builder.build()

        BrowserHelper.launch(
            requireContext(),
            customTabsIntent.intent
        )
    }

    /**
     * Only the positive button acts: it sets the pending-refresh flag before opening the URL, so
     * onResume reloads after the browser returns; dismissing the dialog does nothing.
     */
    private fun confirmOpenUrl(url: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.continue_to_web))
            .setMessage(getString(R.string.open_ixretec_web))
            .setPositiveButton(R.string.open) { _, _ ->
                viewModel.setPendingRefresh(true)
                BrowserHelper.open(
                    requireContext(),
                    customTabsIntent,
                    Uri.parse(url),
                    BrowserCallback()
                )
            }
            .show()
    }

    /**
     * The analytics event is logged on every tap, but the dialer opens only if the company has a
     * phone number.
     */
    private fun dialPhone(company: FullCompany) {
        analytics.logEvent("company_profile_open_phone", null)
        company.contact?.phone?.let { phone ->
            findNavController().dialPhone(phone)
        }
    }

    /**
     * Logs on every tap; the mail app opens only if an email address is present.
     */
    private fun sendEmail(company: FullCompany) {
        analytics.logEvent("company_profile_open_email", null)
        company.contact?.email?.let { email ->
            findNavController().sendEmail(email)
        }
    }

    /**
     * Navigates to the profile of the tapped account's id.
     */
    override fun onAccountAction(account: ProfileListItem, image: View) {
        navigateToDirections(
            CompanyFragmentDirections.actionToProfile(account.id)
        )
    }

    /**
     * Forces a reload of the same company id.
     */
    override fun onRefresh() {
        viewModel.loadCompany(args.companyId, true)
    }

    private fun handleError(error: Resource<*>) {
        showErrorSnackbar(error)
    }

    /**
     * Expects an error Resource whose error payload is set; SERVER_ERROR shows R.string.error, any
     * other type shows R.string.error_loading, and the action retries through onRefresh.
     */
    fun showErrorSnackbar(error: Resource<*>?) {
        val message = when (error!!.error!!.errorType) {
            Resource.ErrorType.SERVER_ERROR -> R.string.error
            else -> R.string.error_loading
        }
        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
            .setAction("Opnieuw") { onRefresh() }
            .show()
    }

    /**
     * Starts the postponed enter transition first, then fills the toolbar title, the collapsing
     * title, the cards, the avatar, the header and the map from one company.
     */
    private fun bindCompany(company: FullCompany) {
        startPostponedEnterTransition()
        (activity as AppCompatActivity).supportActionBar!!.title = HtmlTextUtil.fromHtml(company.name ?: "")
        binding.collapser.title = HtmlTextUtil.fromHtml(company.name ?: "")
        // The button defaults to dialing; phone wins over email, e.g. a contact with only an email
        // gets the mail icon and sendEmail, and one with neither hides the button.
        binding.fab.setOnClickListener { v: View? -> dialPhone(company) }
        if (company.contact?.phone != null) {
            binding.fab.show()
        } else if (company.contact?.email != null) {
            binding.fab.setOnClickListener { v: View? -> sendEmail(company) }
            binding.fab.setImageResource(R.drawable.ic_mail)
            binding.fab.show()
        } else {
            binding.fab.hide()
        }
        binding.about.setAbout(company)
        binding.about.setAddress(company)
        binding.contactCard.setContact(company.contact)
        binding.industry.setAbout(company.about)
        binding.additionalInfo.setAdditionalInfo(company)
        Profile.loadImage(
            requireContext(),
            company,
            binding.about.binding.ImageViewProfile,
            Profile.Size.LARGE
        )
        // Expects a non-null covers list; with at least one cover, the first is shown as the
        // header and tapping it opens it full size.
        if (company.covers!!.size != 0) {
            binding.companyToolbarTypeImage.gone()
            binding.companyToolbarHeader.show()
            binding.scrimTop.show()
            val cover = company.covers!![0]
            Glide.with(requireContext())
                .load(cover.resizedUrlLargeOrOriginal)
                .centerCrop()
                .dontAnimate()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.companyToolbarHeader)
            binding.collapser.setContentScrimResource(R.drawable.gradient_black_transparent)
            binding.companyToolbarHeader.setOnClickListener { v: View? ->
                findNavController().openFullsizeImage(cover!!)
            }
        } else {
            // Without a cover, households and communities get the theme tint, while every other
            // type gets the brand blue.
            if (company.entityType == EntityType.HOUSEHOLD
                || company.entityType == EntityType.COMMUNITY
            ) {
                binding.collapser.background.setTint(
                    requireContext().resolveThemeColor(
                        R.attr.basicBaseTintFillLeast
                    )
                )
            } else {
                binding.collapser.background.setTint(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.ixretec_blue_high
                    )
                )
            }
            binding.companyToolbarTypeImage.show()
            binding.companyToolbarHeader.gone()
            binding.scrimTop.gone()
            // Only HOUSEHOLD gets the household icon; COMMUNITY shares the tint above but uses the
            // company icon.
            val logo =
                if (company.entityType == EntityType.HOUSEHOLD) R.drawable.ic_default_household_noborder else R.drawable.ic_default_company_noborder
            binding.companyToolbarTypeImage.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    logo
                )
            )
        }

        // The map section is shown only when a latitude exists; the marker is drawn only if the
        // map is already ready, otherwise the getMapAsync callback draws it.
        if (company.address != null && company.address!!.latitude != null) {
            binding.mapLayout.visibility = View.VISIBLE
            if (googleMap != null) {
                val latitude = company.address!!.latitude
                val longitude = company.address!!.longitude
                val location = LatLng(latitude!!, longitude!!)
                googleMap!!.addMarker(
                    MarkerOptions()
                        .position(location)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin))
                )
                googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15f))
            }
        } else {
            binding.mapLayout.visibility = View.GONE
        }
    }

    /**
     * The provider is bound to viewLifecycleOwner, so it is removed when the view is destroyed and
     * added again for each new view.
     */
    private fun onMenuSetup() {
        val menuHost = requireActivity() as MenuHost
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_company_fragment, menu)
                // Each icon is mutated before tinting so that changing it to white does not alter
                // other users of the same drawable resource.
                for (i in 0 until menu.size()) {
                    val menuItem = menu.getItem(i)
                    if (menuItem.icon != null) {
                        var d = menuItem.icon
                        d = d?.mutate()
                        d?.let {
                            DrawableCompat.setTint(it, Color.WHITE)
                        }
                        menuItem.icon = d
                    }
                }
            }

            // Edit and invite stay hidden until a company with the matching permission strings is
            // loaded; the company observer invalidates the menu to re-run this.
            override fun onPrepareMenu(menu: Menu) {
                val permissions = viewModel.company.value?.permissions
                menu.findItem(R.id.menu_item_edit).isVisible =
                    permissions != null && permissions.contains("entity.profile.edit")
                menu.findItem(R.id.menu_item_invite_user).isVisible =
                    permissions != null && permissions.contains("entity.users.invite")
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.menu_item_add_contact -> {
                        viewModel.company.value?.let {
                            saveToContacts(it)
                        }
                    }
                    R.id.menu_item_edit -> {
                        viewModel.company.value?.id?.let { id ->
                            val url = "https://" + getString(R.string.ixretec_host)
                            confirmOpenUrl("$url/$id/edit")
                        }
                    }
                    R.id.menu_item_invite_user -> {
                        viewModel.company.value?.id?.let { id ->
                            val url = "https://" + getString(R.string.ixretec_host)
                            confirmOpenUrl("$url/$id/users/new")
                        }
                    }
                    else -> {
                        // Returning false for unknown items leaves them to other menu handlers.
                        return false
                    }
                }

                return true
            }

        }, viewLifecycleOwner)
    }

    /**
     * Prefills the system insert-contact screen; name is always passed, while email and phone
     * (typed as work), notes and website are added only when present.
     */
    private fun saveToContacts(comp: FullCompany) {
        val addContactIntent = Intent(ContactsContract.Intents.Insert.ACTION)
        addContactIntent.type = ContactsContract.RawContacts.CONTENT_TYPE
        addContactIntent.putExtra(ContactsContract.Intents.Insert.NAME, comp.name)

        comp.contact?.email?.let {
            addContactIntent.putExtra(
                ContactsContract.Intents.Insert.EMAIL, it
            ).putExtra(
                ContactsContract.Intents.Insert.EMAIL_TYPE,
                ContactsContract.CommonDataKinds.Email.TYPE_WORK
            )
        }

        comp.contact?.phone?.let {
            addContactIntent.putExtra(
                ContactsContract.Intents.Insert.PHONE, it
            ).putExtra(
                ContactsContract.Intents.Insert.PHONE_TYPE,
                ContactsContract.CommonDataKinds.Phone.TYPE_WORK
            )
        }

        comp.contact?.remark?.let {
            addContactIntent.putExtra(
                ContactsContract.Intents.Insert.NOTES, it
            )
        }

        // The website has no dedicated insert extra, so it is passed as a raw data row with its
        // MIME type, type and URL.
        val data = ArrayList<ContentValues?>()

        comp.contact?.website?.let {
            val values = ContentValues()
            values.put(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE
            )
            values.put(ContactsContract.CommonDataKinds.Website.TYPE, ContactsContract.CommonDataKinds.Website.TYPE_HOMEPAGE)
            values.put(ContactsContract.CommonDataKinds.Website.URL, it)
            data.add(values)
        }

        // The data list is attached even when empty, i.e. when the company has no website.
        addContactIntent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data)

        // Only opens the contacts app's insert screen; nothing is saved until the user confirms
        // there.
        startActivity(addContactIntent)
    }
}
