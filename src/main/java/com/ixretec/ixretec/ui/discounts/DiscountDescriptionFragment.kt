/*
 * Renders text for the discounts flow from a view model shared across the nav_discounts graph.
 * onCreateView inflates the layout, onViewCreated subscribes to two LiveData strings and writes
 * each one as HTML into a text view, and onDestroyView drops the binding.
 */
package com.ixretec.ixretec.ui.discounts

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import com.ixretec.ixretec.R
import com.ixretec.ixretec.util.HtmlTextUtil
import dagger.hilt.android.AndroidEntryPoint
import databinding.DiscountDescriptionBinding

@AndroidEntryPoint(Fragment::class)
class DiscountDescriptionFragment : Hilt_DiscountDescriptionFragment() {
    private var _binding: DiscountDescriptionBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifecycle code may
     * use it.
     */
    private val binding get() = _binding!!

    // Scoped to the navigation graph's back stack entry, created with this fragment's factory
    val viewModel: DiscountsViewModel by navGraphViewModels(R.id.nav_discounts) { defaultViewModelProviderFactory }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DiscountDescriptionBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view hierarchy be freed while the fragment
        // itself stays alive on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes links in the rendered HTML title respond to taps; the state view gets no movement
        // method.
        binding.title.movementMethod = LinkMovementMethod.getInstance()
        // Observers are bound to viewLifecycleOwner, so updates stop with the view and never reach
        // a cleared binding; serviceNote feeds the title and serviceName feeds the state view.
        viewModel.serviceNote.observe(viewLifecycleOwner) { updateTitle(it) }
        viewModel.serviceName.observe(viewLifecycleOwner) { updateState(it) }
    }

    private fun updateTitle(s: String) {
        binding.title.text = HtmlTextUtil.fromHtml(s)
    }

    private fun updateState(s: String) {
        binding.state.text = HtmlTextUtil.fromHtml(s)
    }
}
