package featureflag

import app.repository.ActiveEnvironment
import com.ixretec.ixretec.util.FutureUtils
import com.ixretec.ixretec.util.HtmlTextUtil
import com.google.firebase.crashlytics.a_2
import com.google.firebase.crashlytics.b_2
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.S_2
import com.launchdarkly.sdk.c_2
import Oi.f0_2
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class FeatureFlag(
  private val ldClient: S_2,
) {
  init {
    // Runs in the constructor, so the callback is set before any flag is evaluated through this
    // instance.
    ldClient.v { flags -> reportFlags(flags) }
  }

  // Reports the value of every flag to Crashlytics as custom keys.
  private fun reportFlags(flags: List<String>?) {
    val reportFlags = a_2.a_3()
    // A null list reports nothing. Each key gets the flag_ prefix and is read with false, the same
    // as evaluate, so reported values match what callers see.
    flags?.forEach { flag -> reportFlags.c("flag_$flag", ldClient.a(flag, false)) }
    b_2.b().i(reportFlags.b())
  }

  fun evaluate(flag: Flag): Boolean {
    val evaluation = ldClient.a(flag.value, false)
    return evaluation
  }

  // Emits the flag's current value, then every later change to it.
  fun evaluateFlow(flag: Flag): Flow<Boolean> = flow {
    emit(ldClient.a(flag.value, false))
    // The change listener is registered only when this inner flow starts, so a change between the
    // read above and that point is not emitted.
    emitAll(ldClient.variantAsFlow(flag.value))
  }

  /**
   * Sets the context for the LaunchDarkly client from the community and brand
   * of the active environment.
   *
   * @param activeEnviroment the active environment
   */
  suspend fun setContext(activeEnviroment: ActiveEnvironment) {
    withContext(f0_2.b()) {
      // With no environment, no context is built or sent.
      val environment = activeEnviroment.environment ?: return@withContext null
      val mContext = LDContext.x()
      val cCbuilder = LDContext.a(c_2.n("community"), environment.communityId)
        .g(HtmlTextUtil.fromHtml(environment.community?.name ?: "None").toString())

      // The created_at attribute is left out when the date is unknown.
      environment.community?.createdAt?.let { createdAt ->
        cCbuilder.k("created_at", createdAt.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
      }
      mContext.a(cCbuilder.b())

      // No brand means the context carries the community only.
      environment.community?.communityMetaData?.brand?.let { brand ->
        mContext.a(
          LDContext.a(c_2.n("brand"), brand.id)
            .g(HtmlTextUtil.fromHtml(brand.name).toString())
            .b(),
        )
      }

      val newContext = mContext.b()

      FutureUtils.await(ldClient.h(newContext))
    }
  }
}
