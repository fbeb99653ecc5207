package com.ixretec.ixretec.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.ixretec.ixretec.api.model.File

/**
 * An image file (extra "file") full size on black, with the watermark text (extra "watermark") over it
 * when one is given. The image view is the shared element "image" of the screen that opens it.
 */
class FullsizeImageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val file = intent.getSerializableExtra("file") as File
        val frame = FrameLayout(this).apply { setBackgroundColor(Color.BLACK) }
        val image = ImageView(this).apply {
            transitionName = "image"
            scaleType = ImageView.ScaleType.FIT_CENTER
            contentDescription = file.name
        }
        frame.addView(image, MATCH_PARENT, MATCH_PARENT)
        intent.getStringExtra("watermark")?.let { watermark ->
            frame.addView(TextView(this).apply {
                text = watermark
                gravity = Gravity.CENTER
                setTextColor(0x80FFFFFF.toInt())
            }, MATCH_PARENT, MATCH_PARENT)
        }
        setContentView(frame)
        Glide.with(this).load(file.resizedUrlLargeOrOriginal).into(image)
    }
}
