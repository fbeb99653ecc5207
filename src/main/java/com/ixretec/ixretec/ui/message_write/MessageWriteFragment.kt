/*
 * Base fragment for composing a message of a given type: a factory picks a subclass per type and
 * stores the type, shared file and issue type in its arguments. On view creation it attaches or
 * reuses a child file picker, wires the summary line and settings toggle, and passes files from a
 * share intent into the picker. It also observes a view model owned by its grandparent fragment
 * for message, account, group and channel updates. Subclasses supply the bindings and validation
 * rules; when validation succeeds through setValidationListener, form values are copied into the
 * loaded message and pushed to the shared view model before the outer listener is told.
 */
package com.ixretec.ixretec.ui.message_write

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.IssueType
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.ui.uploader.FilePickerFragment
import com.ixretec.ixretec.view.channels.MessageWriteSummaryLine
import com.google.firebase.analytics.FirebaseAnalytics
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator.ValidationListener
import databinding.MessageWriteFormBinding
import databinding.MessageWriteSummaryBinding
import navdirections.Actions
import extensions.hide
import extensions.show
import messagewrite.DynamicSupplyWriteFragment
import messagewrite.EventWriteFragment
import messagewrite.GeneralWriteFragment
import messagewrite.QuestionWriteFragment
import messagewrite.IssueWriteFragment
import javax.inject.Inject

@Suppress("unused")
abstract class MessageWriteFragment<V : ViewBinding>(@LayoutRes layoutId: Int) :
    Fragment(layoutId) {

    companion object Factory {

        /**
         * Any type other than the four listed falls to GeneralWriteFragment; shareFile and
         * issueType may be null and are stored as they are.
         */
        fun create(
            type: MsgTypeEnum,
            shareFile: Bundle?,
            issueType: IssueType?
        ): MessageWriteFragment<*> {
            val fragment = when (type) {
                MsgTypeEnum.ISSUE -> IssueWriteFragment()
                MsgTypeEnum.DYNAMICSUPPLY -> DynamicSupplyWriteFragment()
                MsgTypeEnum.EVENT -> EventWriteFragment()
                MsgTypeEnum.QUESTION -> QuestionWriteFragment()
                else -> GeneralWriteFragment()
            }
            // The "MsgType" key must match the one read in onCreate, which casts it back and fails
            // if it is absent.
            fragment.arguments = Bundle().apply {
                putSerializable("MsgType", type)
                putBundle("shareFile", shareFile)
                putSerializable("issueType", issueType)
            }
            return fragment
        }
    }

    /**
     * Assigned in onViewCreated, either newly created or found in the child fragment manager after
     * recreation; reading it earlier throws.
     */
    lateinit var filePicker: FilePickerFragment
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): V
    abstract val contentBinding: MessageWriteFormBinding
    abstract val summaryBinding: MessageWriteSummaryBinding

    /**
     * Configure the fragment to handle validation.
     *
     * Override this to provide validation rules.
     * */
    protected abstract fun registerValidationListener(listener: ValidationListener)
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var bindingOrNull: V? = null
    protected val binding: V
        get() = bindingOrNull!!
    lateinit var msgType: MsgTypeEnum
    @Inject
    lateinit var analytics: FirebaseAnalytics

    /**
     * Scoped to the grandparent fragment so every write fragment under that ancestor shares one
     * instance; this fragment must be nested two levels deep or requireParentFragment throws.
     */
    protected val viewModel: MessageFormViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() },
        factoryProducer = { requireParentFragment().requireParentFragment().defaultViewModelProviderFactory }
    )
    /**
     * Refreshed whenever the account flow emits a non-null account.
     */
    private var activeCompany: String? = null
    /**
     * Set by onMessageLoaded; applyToMessage needs a message to have arrived first, or access
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var message: Message

    /**
     * Order matters: form values are written into message before it is handed to updateMessage,
     * and then the silent flag is stored separately.
     */
    private fun onValidationSucceeded() {
        applyToMessage()
        viewModel.updateMessage(message)
        viewModel.setSilent(contentBinding.settingSilent.isChecked)
    }

    /**
     * Overrides must call super so that targets, the reply setting and the files are still
     * applied.
     */
    @CallSuper
    protected open fun applyToMessage() {
        // Set the target group
        message.targets = viewModel.groupLiveData.value

        message.repliesDisabled = contentBinding.settingDisableReplies.isChecked

        // Files are handed to the view model, not stored on the message.
        viewModel.setFiles(filePicker.selectedFiles)
    }

    /**
     * If the picker's lifecycle is exactly CREATED, the files are added at once; in any other
     * state an observer waits for ON_CREATE, adds them, then removes itself. For example, a picker
     * that was just added and is still INITIALIZED gets its files once it is created.
     */
    private fun addPendingFiles(files: List<Uri>) {
        filePicker.apply {
            when {
                lifecycle.currentState == Lifecycle.State.CREATED -> addFiles(files)
                else -> {
                    lifecycle.addObserver(object : LifecycleObserver {
                        @Suppress("unused")
                        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
                        fun onFragmentCreated() {
                            filePicker.addFiles(files)
                            filePicker.lifecycle.removeObserver(this)
                        }
                    })
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the arguments lack this key, so instances must come from Factory.create or set
        // it the same way.
        msgType = requireArguments().getSerializable("MsgType") as MsgTypeEnum
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        bindingOrNull = createBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops it from referencing destroyed views while the fragment
        // instance lives on.
        bindingOrNull = null
    }

    /**
     * Runs each time the view model emits a non-null message; subclasses fill their fields here
     * and must call super so message is set.
     */
    @CallSuper
    protected open fun onMessageLoaded(msg: Message, savedInstanceState: Bundle?) {
        message = msg
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reuses the picker that the child fragment manager restored, for example after a
        // configuration change, instead of adding a second one.
        if (childFragmentManager.findFragmentById(R.id.uploader_picker) == null) {
            filePicker = FilePickerFragment.newInstance(
                FilePickerFragment.LayoutManager.GRID,
                FilePickerFragment.PickerOrientation.VERTICAL,
                scrollEnabled = false,
                imagesOnly = true
            )
            childFragmentManager
                .beginTransaction()
                .add(R.id.uploader_picker, filePicker, FilePickerFragment::class.java.simpleName)
                .commit()
        } else {
            filePicker = childFragmentManager.findFragmentById(R.id.uploader_picker) as FilePickerFragment
        }

        // Tapping a group in the summary logs an analytics event and navigates to that group's
        // view.
        summaryBinding.summaryLine.setOnClickListener(object : MessageWriteSummaryLine.OnGroupClickListener {
            override fun onGroupClick(group: QuickList) {
                analytics.logEvent("view_group", bundleOf("origin" to "write_message_compose"))
                findNavController().navigate(
                    Actions.actionViewGroup(
                        communityID = group.communityId,
                        groupID = group.id
                    )
                )
            }
        })

        contentBinding.settingsButton.setOnClickListener { onSettingsToggleClick(it) }

        // Check for share intent arguments
        findNavController().currentBackStackEntry?.arguments?.let { args ->
            val intent = args[NavController.KEY_DEEP_LINK_INTENT] as Intent?
            if (intent != null) {
                val action = intent.action
                val type = intent.type
                val extras = intent.extras
                if (action == Intent.ACTION_SEND && type != null) {
                    val extraFiles = extras?.getParcelable<Uri>(Intent.EXTRA_STREAM)
                    if (extraFiles != null) {
                        addPendingFiles(listOf(extraFiles))
                    }
                } else if (action == Intent.ACTION_SEND_MULTIPLE && type?.startsWith("text/") == false) {
                    val extraFiles = extras!!
                        .getParcelableArrayList<Uri>(Intent.EXTRA_STREAM)!!
                    addPendingFiles(extraFiles)
                }
            }
        }

        // Asks the view model to load a message for this type; the result arrives through
        // messageLiveData below.
        viewModel.loadMsgType(msgType)
        // A null message skips onMessageLoaded but still resets the summary line's type to null.
        viewModel.messageLiveData.observe(viewLifecycleOwner) { msg ->
            if (msg != null) {
                onMessageLoaded(msg, savedInstanceState)
            }
            summaryBinding.summaryLine.setMsgType(msg?.msgType)
        }

        // The notice is shown only for PRIVATE accounts; a null account leaves both the notice and
        // activeCompany unchanged.
        viewModel.accountFlow.asLiveData().observe(viewLifecycleOwner) { account ->
            if (account != null) {
                activeCompany = account.activeCompany

                contentBinding.notice.apply {
                    if (account.visibility == Account.Visibility.PRIVATE)
                        show()
                    else
                        hide()
                }
            }
        }

        viewModel.groupLiveData.observe(viewLifecycleOwner) { group ->
            summaryBinding.summaryLine.setGroup(group)
        }

        // Each channel emission overwrites the disable-replies switch, and a null channel unchecks
        // it.
        viewModel.channelFlow.asLiveData().observe(viewLifecycleOwner) { channel ->
            summaryBinding.summaryLine.setChannel(channel)
            contentBinding.settingDisableReplies.isChecked = channel?.repliesDisabled ?: false
        }
    }

    /**
     * Each click flips the silent and disable-replies visibilities independently, so the two stay
     * in step only if they start in the same state.
     */
    private fun onSettingsToggleClick(view: View) {
        contentBinding.apply {
            //Toggle the visibility of the settings.
            if (settingSilent.visibility == View.VISIBLE) {
                settingSilent.hide()
            } else {
                settingSilent.show()
            }

            //Toggle the visibility of the settings.
            if (settingDisableReplies.visibility == View.VISIBLE) {
                settingDisableReplies.hide()
            } else {
                settingDisableReplies.show()
            }

            //Toggle the visibility of the event settings and capacity/date/time fields.
            if (this@MessageWriteFragment is EventWriteFragment) {
                if (settingsEvents.visibility == View.GONE) {
                    settingsEvents.show()
                    if (settingsSignUpSwitch.isChecked) {
                        settingsSignUpEvents.show()
                        if (capacityToggle.isChecked) {
                            textViewCapacity.show()
                        }
                        if (dateTimeToggle.isChecked) {
                            textViewEventDate.show()
                            textViewEventTime.show()
                        }
                    } else {
                        settingsSignUpEvents.hide()
                    }
                } else {
                    settingsEvents.hide()
                    settingsSignUpEvents.hide()
                    textViewEventDate.hide()
                    textViewEventTime.hide()
                    textViewCapacity.hide()
                }
            } else {
                settingsEvents.hide()
                settingsSignUpEvents.hide()
                textViewEventDate.hide()
                textViewEventTime.hide()
                textViewCapacity.hide()
            }
        }
    }

    /**
     * Wraps the outer listener so that form values are applied to the message before the outer
     * success callback runs; failures pass straight through.
     */
    fun setValidationListener(listener: ValidationListener) {
        registerValidationListener(object : ValidationListener {
            override fun onValidationFailed(errors: MutableList<ValidationError>) {
                listener.onValidationFailed(errors)
            }

            override fun onValidationSucceeded() {
                this@MessageWriteFragment.onValidationSucceeded()
                listener.onValidationSucceeded()
            }
        })
    }
}
