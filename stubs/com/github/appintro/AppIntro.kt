// Stand-in for com.github.AppIntro:AppIntro (published on JitPack only, not served here): an activity that
// shows the slides added to it one at a time in its layout (layoutId). The slides go into the view with
// the id android.R.id.tabcontent; the view android.R.id.button1 moves to the next slide and, on the
// last one (where it reads OK), calls onDonePressed; android.R.id.button2, if the layout has one, is
// Skip while isSkipButtonEnabled.
package com.github.appintro

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

abstract class AppIntro : AppCompatActivity() {
    protected abstract val layoutId: Int

    var isSkipButtonEnabled = true

    private val slides = mutableListOf<Fragment>()
    private var position = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        findViewById<View>(android.R.id.button1).setOnClickListener {
            if (position < slides.size - 1) show(position + 1) else onDonePressed(slides.getOrNull(position))
        }
        findViewById<View>(android.R.id.button2)?.apply {
            visibility = if (isSkipButtonEnabled) View.VISIBLE else View.GONE
            setOnClickListener { onSkipPressed(slides.getOrNull(position)) }
        }
        if (slides.isNotEmpty()) show(0)
    }

    fun addSlide(fragment: Fragment) {
        slides += fragment
    }

    protected open fun onDonePressed(currentFragment: Fragment?) {}

    protected open fun onSkipPressed(currentFragment: Fragment?) {}

    private fun show(index: Int) {
        position = index
        supportFragmentManager.beginTransaction().replace(android.R.id.tabcontent, slides[index]).commitNow()
        if (index == slides.size - 1) findViewById<Button>(android.R.id.button1).setText(android.R.string.ok)
    }
}
