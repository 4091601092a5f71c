package com.midenix.android.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The login answer, stored by MMKVManager as a Parcelable; fields keep the server's snake_case
 * names.
 */
data class User(
    var app_token: String,
    var session_id: String,
    var user_info: UserInfo,
    var company_info: CompanyInfo,
    var home_user_news: List<HomeUserNews>
) : Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(UserInfo::class.java.classLoader)!!,
        parcel.readParcelable(CompanyInfo::class.java.classLoader)!!,
        parcel.createTypedArrayList(HomeUserNews)!!
    )

    /**
     * Write order must match the Parcel constructor's read order; reordering only one side shifts
     * every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(app_token)
        parcel.writeString(session_id)
        parcel.writeParcelable(user_info, flags)
        parcel.writeParcelable(company_info, flags)
        // Read back with createTypedArrayList(HomeUserNews), so the list must be written as a
        // typed list.
        parcel.writeTypedList(home_user_news)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR so Android can rebuild a User from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Parcelled inside User. writeToParcel and the constructor must keep the same field order: aid,
 * name, dept_name.
 */
data class UserInfo(var aid: String, var name: String, var dept_name: String) : Parcelable {
    /**
     * Each readString()!! throws on a null string, so every field must be non-null when written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aid)
        parcel.writeString(name)
        parcel.writeString(dept_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
