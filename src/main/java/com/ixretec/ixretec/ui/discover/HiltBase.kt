package com.ixretec.ixretec.ui.discover

/** DiscoverFragment's base under the name it is written with: the class Hilt generates for it. */
typealias FeatureFlagManager = Hilt_DiscoverFragment
