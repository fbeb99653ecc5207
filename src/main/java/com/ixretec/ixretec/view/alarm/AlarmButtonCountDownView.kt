/*
 * Drives a hold-to-confirm alarm button with a three-second CountDownTimer. Pressing the button
 * starts the timer, and each tick writes the whole seconds left onto the button. Lifting or
 * cancelling the touch stops the timer and puts back the hold label. When the timer finishes, it
 * clears itself, restores the label and passes the test box's state at that moment to the
 * listener, if one is set. The timer field is shared by start, stop and onFinish, and each of them
 * clears it.
 */
package com.ixretec.ixretec.view.alarm

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import com.ixretec.ixretec.R

/**
 * The alarm button: holding it counts down from three, and when the count reaches zero the
 * listener is told, with whether the test box is ticked. Letting go earlier stops the count.
 */
class AlarmButtonCountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Receives a single call per completed hold, with isTest taken from the checkbox when the
     * count ends, not when it began.
     */
    fun interface Listener {
        fun onCountDownFinished(isTest: Boolean)
    }

    private var listener: Listener? = null
    private val button = Button(context).apply { setText(R.string.alarm_button_hold) }
    private val testBox = CheckBox(context).apply { setText(R.string.alarm_button_test) }
    /**
     * Holds the running countdown so that stop can cancel it; it is null while no hold is in
     * progress.
     */
    private var timer: CountDownTimer? = null

    init {
        orientation = VERTICAL
        addView(button)
        addView(testBox)
        button.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stop()
            }
            // Returning true consumes every touch event, so the button's own press and click
            // handling does not run.
            true
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    private fun start() {
        timer = object : CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up so that the label shows whole seconds still to go. For example, 2400
                // ms gives (2400 + 999) / 1000 = 3, and 1000 ms gives 1.
                button.text = ((millisUntilFinished + 999) / 1000).toString()
            }

            override fun onFinish() {
                timer = null
                button.setText(R.string.alarm_button_hold)
                listener?.onCountDownFinished(testBox.isChecked)
            }
        }.start()
    }

    private fun stop() {
        // Cancelling before onFinish runs means the listener is not told about a hold that was
        // released early.
        timer?.cancel()
        timer = null
        button.setText(R.string.alarm_button_hold)
    }

    private companion object {
        const val COUNT_DOWN_MILLIS = 3000L
    }
}
