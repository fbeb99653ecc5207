/*
 * Shows a bottom sheet dialog whose content is inflated from the tab description layout.
 */
package com.ixretec.ixretec.ui.issuereporting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixretec.ixretec.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class IssueRepliesTabDescriptionFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the view to the dialog fragment itself.
        return inflater.inflate(R.layout.fragment_tab_description, container, false)
    }
}
