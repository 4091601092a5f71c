/*
 * Carries one mutable Boolean flag per product area plus two permission strings; as a data class,
 * equality and hashCode compare all twelve fields.
 */
package com.midenix.android.entity

data class ProductPermission(
        var train: Boolean,
        var hotel: Boolean,
        var domesticAir: Boolean,
        var internationalAir : Boolean,
        var expense : Boolean,
        var internationalAirDemand : Boolean,
        var travel: Boolean,
        var outDomesticAir: Boolean,
        var outHotel : Boolean,
        var car: Boolean ,
        var permissonString : String,
        var groupPermissonString : String
)
