/*
 * Holds a user ID and optional VIP expiry, parcelled by hand: Creator must read fields in exactly
 * the order writeToParcel writes them.
 */
package com.selvador.ang.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.blankj.utilcode.util.DeviceUtils

@Keep
data class UserInfo(
    val userId: String = DeviceUtils.getAndroidID(),
    val vipExpireTime: Long?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        // A 0/1 flag precedes the long so a null expiry round-trips; null writes only 0.
        if (vipExpireTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(vipExpireTime)
        }
    }

    class Creator : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(
                parcel.readString()!!, if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = Creator()
    }
}
