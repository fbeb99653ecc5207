// Stand-in for vvalidator's InputAssertions (com.afollestad:vvalidator, not served here): the rules the app puts
// on text fields: not empty, a length range or exact length, a whole number.
package com.afollestad.vvalidator.assertion.input

import com.afollestad.vvalidator.assertion.Assertion

class InputAssertions private constructor() {

    class NotEmptyAssertion internal constructor() : Assertion<NotEmptyAssertion, String>() {
        override fun isValid(value: String) = value.isNotEmpty()
        override fun defaultDescription() = "cannot be empty"
    }

    /** The text's length is checked against every bound set; with none set, any length passes. */
    class LengthAssertion internal constructor() : Assertion<LengthAssertion, String>() {
        private var atLeast: Int? = null
        private var atMost: Int? = null
        private var exactly: Int? = null

        fun atLeast(length: Int) = apply { atLeast = length }

        fun atMost(length: Int) = apply { atMost = length }

        fun exactly(length: Int) = apply { exactly = length }

        override fun isValid(value: String) =
            atLeast.let { it == null || value.length >= it } &&
                atMost.let { it == null || value.length <= it } &&
                exactly.let { it == null || value.length == it }

        override fun defaultDescription() = listOfNotNull(
            atLeast?.let { "at least $it" },
            atMost?.let { "at most $it" },
            exactly?.let { "exactly $it" },
        ).joinToString(" and ", prefix = "length must be ", postfix = " characters")
    }

    class NumberAssertion internal constructor() : Assertion<NumberAssertion, String>() {
        override fun isValid(value: String) = value.toBigIntegerOrNull() != null
        override fun defaultDescription() = "must be a number"
    }
}
