/*
 * The kind of a link: web page, phone number or mail.
 */
package com.ixretec.ixretec.api.model

enum class LinkType {
    WEB,
    PHONE,
    MAIL,
}
