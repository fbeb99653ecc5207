package com.ixretec.ixretec.activity

/** MainActivity's base under the name it is written with: the class Hilt generates for it. */
typealias BaseActivity = Hilt_MainActivity
