package com.ixretec.ixretec.ui.form

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ixretec.ixretec.R

/**
 * A form in steps: the adapter's step fragments one at a time under the step's title, with Back and
 * Next; on the last step Next is the confirm button. A step that is a [Step] is checked before the
 * form moves on or confirms.
 */
class MultiStepFormLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    interface Listener {
        fun onStepChanged(position: Int)
        fun onConfirm()
    }

    /** A step whose fields are checked (and their errors shown) before the form leaves it. */
    interface Step {
        fun validate(): Boolean
    }

    abstract class StepAdapter(val fragmentManager: FragmentManager) {
        abstract val count: Int
        abstract fun getTitle(position: Int): String
        abstract fun createStep(position: Int): Fragment
    }

    private val title = TextView(context)
    private val container = FrameLayout(context).apply { id = R.id.form_step }
    private val back = Button(context).apply { setText(R.string.issue_form_back) }
    private val next = Button(context)
    private var adapter: StepAdapter? = null
    private var listener: Listener? = null
    private var confirmText: CharSequence = ""
    private var position = 0

    init {
        orientation = VERTICAL
        title.setTextAppearance(android.R.style.TextAppearance_Material_Title)
        addView(title)
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(LinearLayout(context).apply { addView(back); addView(next) })
        back.setOnClickListener { previousStep() }
        next.setOnClickListener {
            val steps = adapter ?: return@setOnClickListener
            if ((steps.fragmentManager.findFragmentById(container.id) as? Step)?.validate() == false) return@setOnClickListener
            if (position == steps.count - 1) listener?.onConfirm() else show(position + 1)
        }
    }

    fun setStepAdapter(adapter: StepAdapter) {
        this.adapter = adapter
        show(position)
    }

    fun setConfirmButtonText(text: String) {
        confirmText = text
        adapter?.let { if (position == it.count - 1) next.text = text }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun getCurrentStepPosition(): Int = position

    fun previousStep() {
        if (position > 0) show(position - 1)
    }

    private fun show(step: Int) {
        val steps = adapter ?: return
        position = step
        title.text = steps.getTitle(step)
        back.visibility = if (step == 0) INVISIBLE else VISIBLE
        next.text = if (step == steps.count - 1) confirmText else context.getString(R.string.issue_form_next)
        steps.fragmentManager.beginTransaction().replace(container.id, steps.createStep(step)).commitNow()
        listener?.onStepChanged(step)
    }
}
