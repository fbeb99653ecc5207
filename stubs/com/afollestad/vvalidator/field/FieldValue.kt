// Stand-in for vvalidator's FieldValue (com.afollestad:vvalidator, not served here): the value a field read from
// its view (id and name: the view's), and the value of a field whose value is a position (a spinner's).
package com.afollestad.vvalidator.field

open class FieldValue<T>(val id: Int, val name: String, val value: T)

class IndexedFieldValue<T>(id: Int, name: String, value: T) : FieldValue<T>(id, name, value)
