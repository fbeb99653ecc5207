@file:JvmName("FeatureFlagKt")

package featureflag

import com.launchdarkly.sdk.android.FeatureFlagChangeListener
import com.launchdarkly.sdk.android.LDClient
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

// Emits the flag's value each time the client reports a change to it.
fun LDClient.variantAsFlow(flag: String): Flow<Boolean> = channelFlow {
  // trySendBlocking waits for buffer space instead of dropping a change.
  val listener = FeatureFlagChangeListener { key -> trySendBlocking(boolVariation(key, false)) }
  registerFeatureFlagListener(flag, listener)
  // The same listener instance must reach unregisterFeatureFlagListener, which is why it is kept in a local.
  awaitClose { unregisterFeatureFlagListener(flag, listener) }
}
