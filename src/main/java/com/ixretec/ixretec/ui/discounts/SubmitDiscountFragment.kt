/*
 * Collects a title, description, optional terms and expiry date for a discount, validates them,
 * and sends them through the screen's own view model, keyed by the message id from the navigation
 * arguments. Views are wired in onViewCreated; the submit button then runs validation and, only on
 * success, builds a CreateDiscount and observes the returned resource. A successful result is
 * pushed into the graph-scoped submissionViewModel so that other screens in the flow see it, and
 * then the form is cleared and the screen navigates back.
 */
package com.ixretec.ixretec.ui.discounts

import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.afollestad.vvalidator.form
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.CreateDiscount
import com.ixretec.ixretec.api.model.DiscountSubmission
import com.ixretec.ixretec.databinding.DiscountsFragmentDiscountFormBinding
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.util.getColorFromAttr
import com.google.android.material.transition.MaterialContainerTransform
import dagger.hilt.android.AndroidEntryPoint
import dateformat.DateFormats
import dev.chrisbanes.insetter.applyInsetter
import errors.handleError
import extensions.gone
import extensions.viewBinding
import extensions.visible
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

@AndroidEntryPoint(Fragment::class)
class SubmitDiscountFragment : ViewBindingFragment(R.layout.discounts_fragment_discount_form) {

    private val binding by viewBinding(DiscountsFragmentDiscountFormBinding::bind)

    private val navArgs by navArgs<MessageDaoBase>()
    private val discountViewModel by viewModels<DiscountViewModel>()

    // Scoped to the navigation graph so the submission is shared with the other screens of the flow
    private val submissionViewModel by navGraphViewModels<DiscountsViewModel>(2131363342) {
        defaultViewModelProviderFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets the shared-element enter transition in onCreate so that it is in place before the
        // fragment's view is created and the transition starts.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment
            duration = 450L
            scrimColor = Color.TRANSPARENT
            setAllContainerColors(requireContext().getColorFromAttr(R.attr.colorSurface))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the root view by the status-bar and navigation-bar insets so the form is not drawn
        // under the system bars.
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(horizontal = true, vertical = true)
            }
        }
        setupToolbar()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.discountExpireDateLayout.editText?.setOnClickListener(::onDateFieldClicked)
        binding.submit.setOnClickListener(::onSubmitClicked)
    }

    private fun onSubmitClicked(view: View): Unit = submitDiscount()

    private fun onDateFieldClicked(view: View): Unit = showDatePicker()

    /**
     * Opens the picker on the date already in the field, or on today when the field is blank; the
     * field only ever receives text written by onDateSet, so it matches the formatter used to
     * parse it.
     */
    private fun showDatePicker() {
        val localDateText = binding.discountExpireDateLayout.editText?.text.toString()
        val defaultDate = if (localDateText.isNotBlank()) {
            LocalDate.parse(localDateText, DateFormats.YearMonthDayFormatter)
        } else {
            LocalDate.now()
        }
        // DatePickerDialog takes months from 0 to 11, so March (monthValue 3) is passed as 2.
        val dialog = DatePickerDialog(
            requireContext(),
            { view, year, month, dayOfMonth -> onDateSet(view, year, month, dayOfMonth) },
            defaultDate.year,
            defaultDate.monthValue - 1,
            defaultDate.dayOfMonth
        )
        // Blocks earlier days in the picker, so an expiry date can only be today or later.
        dialog.datePicker.minDate = System.currentTimeMillis()
        dialog.show()
    }

    /**
     * Reverses the 0-based month offset: a picked month of 2 becomes March before the date is
     * formatted into the field.
     */
    private fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        binding.discountExpireDateLayout.editText?.setText(
            LocalDate.of(year, month + 1, dayOfMonth)
                .format(DateFormats.YearMonthDayFormatter)
        )
    }

    /**
     * Casts the host activity to AppCompatActivity and uses non-null assertions on its action bar,
     * so this screen requires an AppCompatActivity host whose support action bar is set by the
     * first call.
     */
    private fun setupToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar.toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back)
        (activity as AppCompatActivity).supportActionBar!!.title = ""
    }

    private fun submitDiscount() {
        // The rules are title 1 to 10 characters, description 1 to 200, terms 0 to 200 (so terms
        // may be empty), and an expiry date that must not be empty.
        val discountForm = form {
            inputLayout(binding.discountTitleLayout) {
                isNotEmpty().description(2132017510)
                length().atLeast(1).atMost(10).description(2132017492)
            }
            inputLayout(binding.discountDescriptionLayout) {
                isNotEmpty().description(2132017510)
                length().atLeast(1).atMost(200).description(2132017492)
            }
            inputLayout(binding.discountTermsLayout) {
                length().atLeast(0).atMost(200).description(2132017492)
            }
            inputLayout(binding.discountExpireDateLayout) {
                isNotEmpty().description(2132017510)
            }
        }

        // Nothing is sent unless every field passes; validate() shows each failing rule's
        // description on its layout.
        val shouldSubmit = discountForm.validate().success()
        if (shouldSubmit) {
            // The chosen day is turned into the start of that day (00:00) in the device's time
            // zone and sent with that zone's offset, for example +02:00.
            val expireDate = ZonedDateTime.of(
                LocalDate.parse(
                    binding.discountExpireDateLayout.editText?.text.toString(),
                    DateFormats.YearMonthDayFormatter
                ),
                LocalTime.MIN, ZoneId.systemDefault()
            ).toOffsetDateTime()

            val title = binding.discountTitleLayout.editText?.text.toString()
            val description = binding.discountDescriptionLayout.editText?.text.toString()
            val terms = binding.discountTermsLayout.editText?.text.toString()
            val discount = CreateDiscount(expireDate, title, description, terms)

            // The non-null assertion means that this screen throws if it is opened without a
            // messageId argument.
            discountViewModel.createDiscount(discount, navArgs.messageId!!)
                .observe(
                    viewLifecycleOwner,
                    object : ResourceObserver<DiscountSubmission>() {
                        override fun onSuccess(resource: Resource<DiscountSubmission>?) {
                            // Only a result that carries data updates the shared submission; a
                            // success without data still clears the form and navigates back.
                            resource?.data?.let { submission ->
                                submissionViewModel.updateSubmission(submission)
                            }

                            // Fields are cleared before leaving, so a return to this same fragment
                            // instance finds an empty form.
                            with(binding) {
                                discountTitleLayout.editText?.setText("")
                                discountDescriptionLayout.editText?.setText("")
                                discountTermsLayout.editText?.setText("")
                                discountExpireDateLayout.editText?.setText("")
                                progressBar.gone()
                            }
                            findNavController().navigateUp()
                        }

                        override fun onLoading(resource: Resource<DiscountSubmission>?) {
                            binding.progressBar.visible()
                        }

                        // Hides the loading indicator and leaves error display to handleError,
                        // which receives this fragment; the form keeps its input so the user can
                        // submit again.
                        override fun onError(resource: Resource<DiscountSubmission>?) {
                            binding.progressBar.gone()
                            resource?.let {
                                handleError(this@SubmitDiscountFragment, it)
                            }
                        }
                    }
                )
        }
    }
}
