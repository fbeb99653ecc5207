package com.ixretec.ixretec.ui.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.ixretec.ixretec.R
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.About
import com.ixretec.ixretec.api.model.Contact
import com.ixretec.ixretec.api.model.FullCompany
import com.ixretec.ixretec.util.parseHtml

/** A card of the company profile: its lines of text, one a row; without any it hides. */
open class ProfileTextCard(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    protected fun showLines(vararg lines: CharSequence?) {
        removeViews(fixedChildren, childCount - fixedChildren)
        lines.filterNot { it.isNullOrBlank() }.forEach { addView(TextView(context).apply { text = it; setPadding(0, 8, 0, 8) }) }
        isVisible = childCount > fixedChildren
    }

    protected open val fixedChildren: Int get() = 0
}

/** The about card: the logo, what the company says about itself and its address. */
class AboutCard(context: Context, attrs: AttributeSet? = null) : ProfileTextCard(context, attrs) {
    class Binding(@JvmField val ImageViewProfile: ImageView)

    val binding = Binding(ImageView(context).also { addView(it, LayoutParams(160, 160)) })
    private var about: CharSequence? = null
    private var address: CharSequence? = null

    override val fixedChildren get() = 1

    fun setAbout(company: FullCompany) {
        about = company.about?.aboutText?.let { parseHtml(it) }
        showLines(about, address)
    }

    fun setAddress(company: FullCompany) {
        address = company.address?.let { a -> listOfNotNull(listOfNotNull(a.street, a.number).joinToString(" "), listOfNotNull(a.zipcode, a.city).joinToString(" ")).filter { it.isNotBlank() }.joinToString(", ") }
            ?.takeIf { it.isNotBlank() } ?: company.addressLine
        showLines(about, address)
    }
}

/** The contact card: phone, email, website and the remark. */
class ContactCard(context: Context, attrs: AttributeSet? = null) : ProfileTextCard(context, attrs) {
    fun setContact(contact: Contact?) = showLines(contact?.phone, contact?.email, contact?.website, contact?.remark)
}

/** The company's mission and founding year. */
class IndustryCard(context: Context, attrs: AttributeSet? = null) : ProfileTextCard(context, attrs) {
    fun setAbout(about: About?) = showLines(about?.mission, about?.founded?.let { context.getString(R.string.company_founded, it) })
}

/** The company's sector, branch and kind of retail. */
class AdditionalInfoCard(context: Context, attrs: AttributeSet? = null) : ProfileTextCard(context, attrs) {
    fun setAdditionalInfo(company: FullCompany) = showLines(company.sector?.name, company.branche?.name, company.retail?.name)
}

/** The company's accounts under their title; a tap on one is handed to the listener. */
class ProfileItemsCard(context: Context, attrs: AttributeSet? = null) : ProfileTextCard(context, attrs) {
    private var listener: AccountActionListener? = null

    fun setAccountActionListener(listener: AccountActionListener) {
        this.listener = listener
    }

    fun setProfileItems(items: List<ProfileListItem>) {
        removeAllViews()
        if (items.isEmpty()) return run { isVisible = false }
        isVisible = true
        addView(TextView(context).apply { setText(R.string.company_contacts) })
        items.forEach { item ->
            addView(TextView(context).apply {
                text = parseHtml(item.title)
                setPadding(0, 16, 0, 16)
                setOnClickListener { v -> listener?.onAccountAction(item, v) }
            })
        }
    }
}
