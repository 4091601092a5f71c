/*
 * Parcelable holder for three strings (title, des, url), so instances can be passed between
 * Android components; writeToParcel and the Parcel constructor must use the same field order.
 */
package com.midenix.android.entity

import android.os.Parcel
import android.os.Parcelable

data class HomeUserNews(
    var title: String,
    var des: String,
    var url: String
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel wrote them, and any null read back throws
     * through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(des)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeUserNews> {
        override fun createFromParcel(parcel: Parcel): HomeUserNews {
            return HomeUserNews(parcel)
        }

        override fun newArray(size: Int): Array<HomeUserNews?> {
            return arrayOfNulls(size)
        }
    }
}
