/*
 * Shared pool that keeps at most two released Paint objects for reuse.
 */
package app.painter

import androidx.compose.ui.graphics.Paint
import androidx.core.util.Pools.SimplePool

val pool = SimplePool<Paint>(2)
