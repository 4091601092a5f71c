package com.midenix.android.entity

/**
 * Paths of the web pages the app opens, relative to the data host; personal lists the My page
 * entries.
 */
data class UrlConfig(
    var agreement: String,
    var privacy: String,
    var forgetPassword: String,
    var menuAir: String,
    var menuHotel: String,
    var menuTrain: String,
    var menuCar: String,
    var menuTravel: String,
    var menuExpense: String,
    var menuApproval: String,
    var menuOrder: String,
    var personal: List<Personal>
)
