/*
 * Reads boolean LaunchDarkly flags and identifies the client by community and brand. Construction
 * registers a listener that copies every flag value into Crashlytics custom keys whenever the
 * client reports flag updates. All reads default to false, so an unknown key yields false.
 * setContext builds a multi-context and waits for identify to finish before returning.
 */
package featureflag

import app.repository.ActiveEnvironment
import com.ixretec.ixretec.util.FutureUtils
import com.ixretec.ixretec.util.HtmlTextUtil
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixretec.ixretec.featureflag.Flag
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.ContextKind
import kotlinx.coroutines.Dispatchers
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeatureFlag @Inject constructor(
  private val ldClient: LDClient,
) {
  init {
    ldClient.registerAllFlagsListener { flags -> reportFlags(flags) }
  }

  // Reports the value of every flag to Crashlytics as custom keys.
  private fun reportFlags(flags: List<String>?) {
    val reportFlags = CustomKeysAndValues.Builder()
    // A null list adds no keys, but an empty set is still sent. Each key gets a prefix, so flag
    // "x" becomes "flag_x".
    flags?.forEach { flag -> reportFlags.putBoolean("flag_$flag", ldClient.boolVariation(flag, false)) }
    FirebaseCrashlytics.getInstance().setCustomKeys(reportFlags.build())
  }

  fun evaluate(flag: Flag): Boolean {
    val evaluation = ldClient.boolVariation(flag.value, false)
    return evaluation
  }

  // Emits the flag's current value, then every later change to it.
  fun evaluateFlow(flag: Flag): Flow<Boolean> = flow {
    // The current value goes out first because variantAsFlow emits only on later changes.
    emit(ldClient.boolVariation(flag.value, false))
    emitAll(ldClient.variantAsFlow(flag.value))
  }

  /**
   * Sets the context for the LaunchDarkly client from the community and brand
   * of the active environment.
   *
   * @param activeEnviroment the active environment
   */
  suspend fun setContext(activeEnviroment: ActiveEnvironment) {
    withContext(Dispatchers.IO) {
      // With no environment, identify is skipped and the client keeps its previous context.
      val environment = activeEnviroment.environment ?: return@withContext null
      val mContext = LDContext.multiBuilder()
      // The community name falls back to "None", and any HTML is turned into plain text.
      val cCbuilder = LDContext.builder(ContextKind.of("community"), environment.communityId)
        .name(HtmlTextUtil.fromHtml(environment.community?.name ?: "None").toString())

      environment.community?.createdAt?.let { createdAt ->
        cCbuilder.set("created_at", createdAt.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
      }
      mContext.add(cCbuilder.build())

      // The brand context is added only when a brand exists. Otherwise the multi-context holds
      // just the community.
      environment.community?.communityMetaData?.brand?.let { brand ->
        mContext.add(
          LDContext.builder(ContextKind.of("brand"), brand.id)
            .name(HtmlTextUtil.fromHtml(brand.name).toString())
            .build(),
        )
      }

      val newContext = mContext.build()

      // The IO thread blocks on the identify future, so callers resume only once identification
      // has completed.
      FutureUtils.await(ldClient.identify(newContext))
    }
  }
}
