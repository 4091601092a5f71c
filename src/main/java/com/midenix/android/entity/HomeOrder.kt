/*
 * Plain holder for one order's details: all fields are strings except the integer type and the
 * mutable list of names.
 */
package com.midenix.android.entity

/**
 * As a data class, equals and hashCode cover all twenty properties.
 */
data class HomeOrder(
    var statusDesc: String,
    var type: Int,
    var segmentInfo: String,
    var segmentDate: String,
    var goSegment: String,
    var backSegment: String,
    var createTime: String,
    var names: MutableList<String>,
    var status: String,
    var totalMoney: String,
    var orderId: String,
    var seatNo: String,
    var line: String,
    var arriveDate: String,
    var directionalUrl: String,
    var level: String,
    var segmentTime: String,
    var tripTime: String,
    var segmentWeek: String,
    var segmentStationInfo: String
)
