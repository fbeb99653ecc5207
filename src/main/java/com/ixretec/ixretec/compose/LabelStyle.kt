package com.ixretec.ixretec.compose

/** The kind of a label (app.compose.Label), which picks its colours. */
enum class TYPE { NEGATIVE, PRIMARY, WARNING, NEUTRAL, POSITIVE }

/** The size of a label (app.compose.Label). */
enum class SIZE { NORMAL }
