package com.ixretec.ixretec.ui.forms

import androidx.navigation.NavArgs

/** The arguments of the request form submission screen: the submission and where it is opened from. */
data class FormDetailFragmentArgs(val id: String, val origin: String) : NavArgs
