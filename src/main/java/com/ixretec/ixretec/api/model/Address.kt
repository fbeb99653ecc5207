package com.ixretec.ixretec.api.model

/**
 * A postal address with its location; geohash encodes latitude and longitude.
 */
class Address {
    var street: String? = null
    var number: String? = null
    var unit: String? = null
    var zipcode: String? = null
    var city: String? = null
    var state: String? = null
    var countryCode: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var geohash: String? = null
}
