package com.ixretec.ixretec.ui.services

/**
 * CustomServiceFragment's base under the name it is written with: the class Hilt generates for it, over
 * ServicePageFragment. The type arguments are the adapter, binding and data that base is written for.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias RecyclerFragment<A, B, D> = Hilt_CustomServiceFragment
