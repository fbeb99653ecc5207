/*
 * Checks that flag evaluation reads the settings bundled for a mobile key and falls back to false
 * for a key that has none.
 */
package featureflag

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ixretec.ixretec.featureflag.Flag
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeatureFlagTest {

    /**
     * Each call initializes the LaunchDarkly client with an anonymous "community" context and a
     * start wait of 0 seconds, so init returns without waiting for flag data.
     */
    private fun featureFlag(mobileKey: String) = FeatureFlag(
        LDClient.init(
            ApplicationProvider.getApplicationContext<Application>(),
            LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Enabled).mobileKey(mobileKey).build(),
            LDContext.builder("community").anonymous(true).build(),
            0,
        )
    )

    @Test
    fun evaluateReadsTheLocalSettingsAndFallsBackToFalse() {
        // assets/launchdarkly/YOUR_LAUNCHDARKLY_MOBILE_KEY.json turns the homescreen flag on.
        assertTrue(featureFlag("YOUR_LAUNCHDARKLY_MOBILE_KEY").evaluate(Flag.Homescreen))
        // No settings for this key, so the flag is unknown and evaluates to false.
        assertFalse(featureFlag("unknown-environment").evaluate(Flag.Homescreen))
    }
}
