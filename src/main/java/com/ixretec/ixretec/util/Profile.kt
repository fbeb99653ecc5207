package com.ixretec.ixretec.util

import android.content.Context
import android.widget.ImageView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bumptech.glide.Glide
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Company
import databinding.ItemUserLogoBinding
import images.applyProfileStyle

/** Profile images: their sizes, the kinds of placeholder, and loading an account's image into a view. */
object Profile {

    enum class Size(private val dp: Int) {
        EXTRA_SMALL(24),
        SMALL(40),
        MEDIUM(56),
        LARGE(96);

        fun toDp(): Dp = dp.dp

        fun toPx(context: Context): Int = (dp * context.resources.displayMetrics.density).toInt()
    }

    enum class ProfileThumbType { USER, HOUSEHOLD, COMPANY, COMMUNITY }

    /** The account's small image, round, at the size; the placeholder while loading or without image. */
    fun load(context: Context, account: Account, imageView: ImageView, size: Size) {
        Glide.with(context)
            .load(account.image?.let { it.resizedUrlSmall ?: it.url })
            .placeholder(R.drawable.profile_placeholder)
            .override(size.toPx(context))
            .applyProfileStyle(true, context)
            .into(imageView)
    }

    /** The company's square logo, at the size; the placeholder while loading or without logo. */
    fun loadCompanyLogo(context: Context, company: Company?, imageView: ImageView, size: Size) {
        val logo = company?.logoResourceSquare ?: company?.logoResource
        Glide.with(context)
            .load(logo?.let { it.resizedUrlSmall ?: it.url })
            .placeholder(R.drawable.profile_placeholder)
            .override(size.toPx(context))
            .applyProfileStyle(false, context)
            .into(imageView)
    }

    /** A company's logo on its profile: the square logo at the size. */
    fun loadImage(context: Context, company: Company, imageView: ImageView, size: Size) = loadCompanyLogo(context, company, imageView, size)

    /** A reply's author in its logo view: the account's image, else its company's logo. */
    fun bindLogo(binding: ItemUserLogoBinding, account: Account, company: Company, size: Size) {
        if (account.image != null) load(binding.root.context, account, binding.root, size)
        else loadCompanyLogo(binding.root.context, company, binding.root, size)
    }
}
