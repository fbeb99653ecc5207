// Stand-in for com.github.AppIntro:AppIntro's AppIntroFragment (see AppIntro.kt): a slide with an image,
// a title and a description on a background colour.
package com.github.appintro

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

class AppIntroFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            if (args.getInt("bg") != 0) setBackgroundColor(ContextCompat.getColor(context, args.getInt("bg")))
            if (args.getInt("image") != 0) addView(ImageView(context).apply { setImageResource(args.getInt("image")) })
            for (key in listOf("title", "description")) {
                addView(TextView(context).apply {
                    text = args.getCharSequence(key)
                    gravity = Gravity.CENTER
                    // The text is always white in this stub, unlike AppIntro, whose createInstance
                    // also takes titleColorRes and descriptionColorRes to colour the title and
                    // description.
                    setTextColor(Color.WHITE)
                    setPadding(32, 16, 32, 16)
                })
            }
        }
    }

    companion object {
        @JvmStatic
        fun createInstance(
            title: CharSequence? = null,
            description: CharSequence? = null,
            imageDrawable: Int = 0,
            backgroundColorRes: Int = 0,
        ): AppIntroFragment = AppIntroFragment().apply {
            arguments = bundleOf("title" to title, "description" to description, "image" to imageDrawable, "bg" to backgroundColorRes)
        }
    }
}
