package com.ixretec.ixretec.activity

import android.content.Context
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric runs no RenderScript: creating one fails as on a phone without it, so a library that
 * tries it falls back (haze, the home screen's blur, then draws its plain scrim into the PNGs).
 */
@Implements(RenderScript::class)
class ShadowRenderScript {
    companion object {
        @JvmStatic
        @Implementation
        fun create(context: Context): RenderScript = throw RSRuntimeException("no RenderScript under Robolectric")
    }
}
