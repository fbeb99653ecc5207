@file:JvmName("FeatureFlagKt")

package featureflag

import com.launchdarkly.sdk.android.L_2
import com.launchdarkly.sdk.android.S_2
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

// Emits the flag's value each time the client reports a change to it.
fun S_2.variantAsFlow(flag: String): Flow<Boolean> = channelFlow {
  // trySendBlocking waits for buffer space instead of dropping a change.
  val listener = L_2 { key -> trySendBlocking(a(key, false)) }
  y(flag, listener)
  // The same listener instance must reach B, which is why it is kept in a local.
  awaitClose { B(flag, listener) }
}
