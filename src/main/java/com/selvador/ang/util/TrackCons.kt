/*
 * Defines the analytics event names as string constants and maps each one to a short code for
 * Adjust event tracking. TrackManager.track sends the same name unchanged to SelfTracker and,
 * through toAdjustEventIdCode, to AdjustTracker. So a new event needs both a constant here and a
 * matching branch in the when below.
 */
package com.selvador.ang.util

import androidx.annotation.Keep

/**
 * Keeps the object and its members from being removed or renamed by code shrinking.
 */
@Keep
object TrackCons {
    /**
     * The string value, not the constant name, is what SelfTracker receives, so editing a value
     * changes the reported event name.
     */
    const val CONNECT_SUCCESS = "c_connect_sucess"
    const val CONNECT_FAIL = "c_connect_fail"
    const val CONNECT_START = "c_connect_start"
    const val CONNECT_STOP = "c_connect_stop"

    const val SERVER_LIST_LOAD_START = "c_server_list_load_start"
    const val SERVER_LIST_LOAD_FAIL = "c_server_list_load_fail"
    const val SERVER_LIST_LOAD_SUCCESS = "c_server_list_load_success"
    const val SERVER_LIST_EMPTY = "c_server_list_empty"

    const val APP_OPEN_SHOW_APP_OPEN = "a_app_open_show_app_open"
    const val APP_OPEN_SHOW_WARM_LAUNCH = "a_app_open_show_warm_launch"
    const val APP_OPEN_FILL = "a_app_open_fill"
    const val APP_OPEN_NOFILL = "a_app_open_nofill"
    const val APP_OPEN_REQ = "a_app_open_req"
    const val APP_OPEN_FAIL = "c_app_open_fail"

    const val BANNER_SHOW_CONNECT = "a_banner_show_connect"
    const val BANNER_SHOW_CONNECT_SUCCESS = "a_banner_show_connect_success"
    const val BANNER_FILL = "a_banner_fill"
    const val BANNER_NOFILL = "a_banner_nofill"
    const val BANNER_REQ = "a_banner_req"

    const val INTERSTITIAL_SHOW_ADD_SPEED = "a_interstitial_show_add_speed"
    const val INTERSTITIAL_SHOW_WARM_LAUNCH = "a_interstitial_show_warm_launch"
    const val INTERSTITIAL_FILL = "a_interstitial_fill"
    const val INTERSTITIAL_NOFILL = "a_interstitial_nofill"
    const val INTERSTITIAL_REQ = "a_interstitial_req"
    /**
     * The INTERSTITIAL_REWARD group has its own names and its own codes, separate from the plain
     * interstitial events above.
     */
    const val INTERSTITIAL_REWARD_SHOW_ADD_SPEED = "a_interstitial_reward_show_add_speed"
    const val INTERSTITIAL_REWARD_FILL = "a_interstitial_reward_fill"
    const val INTERSTITIAL_REWARD_NOFILL = "a_interstitial_reward_nofill"
    const val INTERSTITIAL_REWARD_REQ = "a_interstitial_reward_req"


    const val NATIVE_SHOW_CONNECT_REPORT = "a_native_show_connect_report"
    const val NATIVE_FILL = "a_native_fill"
    const val NATIVE_NOFILL = "a_native_nofill"
    const val NATIVE_REQ = "a_native_req"

    /**
     * Matches by string equality, so any caller string equal to a constant's value gets that
     * branch; for example "c_connect_start" selects the CONNECT_START code. Names with no branch,
     * including typos, fall to else and yield an empty string, which TrackManager still passes to
     * AdjustTracker.trackEvent.
     */
    fun toAdjustEventIdCode(event: String): String = when (event) {
        TrackCons.CONNECT_SUCCESS -> "h74y2w"
        TrackCons.CONNECT_FAIL -> "xjurjx"
        TrackCons.CONNECT_START -> "gtnm3p"
        TrackCons.CONNECT_STOP -> "3dani5"
        TrackCons.SERVER_LIST_LOAD_START -> "eh9013"
        TrackCons.SERVER_LIST_LOAD_FAIL -> "fd6nd2"
        TrackCons.SERVER_LIST_LOAD_SUCCESS -> "kpg0q3"
        TrackCons.SERVER_LIST_EMPTY -> "jqtouk"
        TrackCons.APP_OPEN_SHOW_APP_OPEN -> "uhqyqu"
        TrackCons.APP_OPEN_SHOW_WARM_LAUNCH -> "u95d16"
        TrackCons.APP_OPEN_FILL -> "emthwo"
        TrackCons.APP_OPEN_NOFILL -> "83f8j6"
        TrackCons.APP_OPEN_REQ -> "125x6r"
        TrackCons.APP_OPEN_FAIL -> "dho5lp"
        TrackCons.BANNER_SHOW_CONNECT -> "2gkj8d"
        TrackCons.BANNER_SHOW_CONNECT_SUCCESS -> "hpxzbo"
        TrackCons.BANNER_FILL -> "6kiw0p"
        TrackCons.BANNER_NOFILL -> "gtnuk3"
        TrackCons.BANNER_REQ -> "d7503t"
        TrackCons.INTERSTITIAL_SHOW_ADD_SPEED -> "rki0h5"
        TrackCons.INTERSTITIAL_SHOW_WARM_LAUNCH -> "nu6k9l"
        TrackCons.INTERSTITIAL_FILL -> "oqb4ep"
        TrackCons.INTERSTITIAL_NOFILL -> "sdy2j4"
        TrackCons.INTERSTITIAL_REQ -> "wojkcm"
        TrackCons.INTERSTITIAL_REWARD_SHOW_ADD_SPEED -> "p5jla6"
        TrackCons.INTERSTITIAL_REWARD_FILL -> "19aukw"
        TrackCons.INTERSTITIAL_REWARD_NOFILL -> "62ke42"
        TrackCons.INTERSTITIAL_REWARD_REQ -> "cz7cyh"
        TrackCons.NATIVE_SHOW_CONNECT_REPORT -> "6ou7zi"
        TrackCons.NATIVE_FILL -> "1vay9i"
        TrackCons.NATIVE_NOFILL -> "fwe7ls"
        TrackCons.NATIVE_REQ -> "jvoarv"
        else -> ""
    }

}
