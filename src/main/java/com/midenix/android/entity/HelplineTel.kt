/*
 * Pairs a product name with a contact telephone number and makes it Parcelable, so it can pass
 * between Android components.
 */
package com.midenix.android.entity

import android.os.Parcel
import android.os.Parcelable

data class HelplineTel(var product_name: String, var contact_tel: String):Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them; swapping either order mixes up the
     * values, and a null string throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(product_name)
        parcel.writeString(contact_tel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HelplineTel> {
        override fun createFromParcel(parcel: Parcel): HelplineTel {
            return HelplineTel(parcel)
        }

        override fun newArray(size: Int): Array<HelplineTel?> {
            return arrayOfNulls(size)
        }
    }
}
