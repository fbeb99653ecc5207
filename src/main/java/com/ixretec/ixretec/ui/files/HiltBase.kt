package com.ixretec.ixretec.ui.files

/** Over FileListBaseFragment, the class Hilt generates for FilesFragment; the type arguments are the adapter, binding and data that base is written for. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias BaseListFragment<A, B, D> = Hilt_FilesFragment
