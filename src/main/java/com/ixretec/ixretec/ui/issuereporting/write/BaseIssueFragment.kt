package com.ixretec.ixretec.ui.issuereporting.write

import androidx.fragment.app.Fragment

/** The base of the issue form's screen. */
abstract class BaseIssueFragment : Fragment()
