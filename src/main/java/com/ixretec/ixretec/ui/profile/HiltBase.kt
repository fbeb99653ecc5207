package com.ixretec.ixretec.ui.profile

/** CompanyFragment's base under the name it is written with: the class Hilt generates for it. */
typealias BaseFragment = Hilt_CompanyFragment
