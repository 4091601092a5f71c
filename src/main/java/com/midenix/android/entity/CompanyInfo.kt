/*
 * Holds a company's identifiers, phone numbers and grouped helpline numbers, and is Parcelable so
 * it can be passed in Intents or Bundles.
 */
package com.midenix.android.entity

import android.os.Parcel
import android.os.Parcelable

data class CompanyInfo(
    var cid: String,
    var cname: String,
    var product: String,
    var agent_id: String,
    var service_tel: String,
    var helpline_tel: List<Map<String, List<HelplineTel>>>
) : Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them, and the !! throws if a null string
     * was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<Map<String, List<HelplineTel>>>().apply {
            // Fills a new mutable list, using HelplineTel's class loader for the elements.
            parcel.readList(this, HelplineTel::class.java.classLoader)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cid)
        parcel.writeString(cname)
        parcel.writeString(product)
        parcel.writeString(agent_id)
        parcel.writeString(service_tel)
        // Written last, to match the read order in the constructor.
        parcel.writeList(helpline_tel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyInfo> {
        override fun createFromParcel(parcel: Parcel): CompanyInfo {
            return CompanyInfo(parcel)
        }

        override fun newArray(size: Int): Array<CompanyInfo?> {
            return arrayOfNulls(size)
        }
    }

}
