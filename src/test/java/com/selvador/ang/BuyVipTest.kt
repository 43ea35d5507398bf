package com.selvador.ang

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.navigation.NavigationView
import com.selvador.ang.ui.BuyVipActivity
import com.selvador.ang.ui.MainActivity
import com.selvador.backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Buying VIP days with point-wall coins, against the backend stand-in (a new user there has none: the test gives 100). */
@RunWith(RobolectricTestRunner::class)
class BuyVipTest {
    /**
     * Set through reflection with a null receiver, so the field is static. An empty value stands
     * for being logged out; any other value is a token the point wall does not know.
     */
    private val tokenField = UserManager::class.java.getDeclaredField("pointWallToken").apply { isAccessible = true }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // Unlike the screen walker, this keeps blank texts as well.
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Gives the logged-in user 100 coins, opens the screen from the home screen's drawer, as a user does, and waits for the options and the balance. */
    private fun openFromDrawer(): BuyVipActivity {
        AppHost.start()
        // Coins can only be given once the user is logged in, because giveCoins needs the token.
        AppHost.runUntil(10000) { if (UserManager.isPointWallLogin()) true else null }
        Backend.giveCoins(UserManager.getPointWallToken(), 100)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Opening from the menu starts BuyVipActivity, and nextStartedActivity hands its intent to
        // the next line.
        main.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(R.id.buy_vip, 0)
        val buy = Robolectric.buildActivity(BuyVipActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        AppHost.runUntil(10000) {
            // Waits for four options, a balance other than 0 (the 100 coins) and a loaded guide
            // image.
            if (UserManager.isPointWallLogin() && buy.binding.rv.childCount == 4 && buy.binding.stvBalance.text != "0" &&
                buy.binding.ivWallGuide.drawable != null) true else null
        }
        return buy
    }

    /** Taps an option and waits until the loading popup shows an answer or the earning prompt opens. */
    private fun tapOption(buy: BuyVipActivity, position: Int): String? {
        buy.binding.rv.getChildAt(position).performClick()
        return AppHost.runUntil(10000) {
            // "Success!" and "Error!…" come from the loading popup. Any dialog counts as the
            // earning prompt.
            texts(buy.window.decorView).firstOrNull { it == "Success!" || it.startsWith("Error!") }
                ?: ShadowDialog.getLatestDialog()?.let { "prompt" }
        }
    }

    @Test
    fun purchaseLogsInSpendsCoinsAndShowsNewExpiry() {
        val buy = openFromDrawer()
        val rv = buy.binding.rv
        assertEquals(2, (rv.layoutManager as GridLayoutManager).spanCount)
        // Options 0 and 3 are the first and the last, the cheapest and the dearest.
        assertEquals(listOf("1天\n\nCoin 60", "90天\n\nCoin 2500"), listOf(0, 3).map { texts(rv.getChildAt(it)).single() })
        // the wall guide shows the server config's image (3:2), not the bundled one (4:1)
        val guide = buy.binding.ivWallGuide.drawable
        // A 3:2 image satisfies 3 × height = 2 × width; for example, 300 × 200 gives 600 on both
        // sides.
        assertEquals(3 * guide.intrinsicHeight, 2 * guide.intrinsicWidth)
        val coins = buy.binding.stvBalance.text.toString().toInt()

        // With an empty token the purchase has to log in before it can spend.
        tokenField.set(null, "") // logged out: the purchase logs in first
        val start = System.currentTimeMillis()
        assertEquals("Success!", tapOption(buy, 0))
        assertTrue(UserManager.isPointWallLogin())
        AppHost.runUntil { if (buy.binding.stvBalance.text == "${coins - 60}") true else null }
        assertEquals("${coins - 60}", buy.binding.stvBalance.text)
        // upVip.php, called back by the point wall, gave the new expiry: one day on
        val expire = UserManager.userInfoState.value.vipExpireTime!!
        // start is rounded down to whole seconds, so 1 234 567 ms becomes 1 234 000. An expiry
        // kept in whole seconds still passes.
        assertTrue(expire >= start / 1000 * 1000 + 86400_000)
        assertEquals(View.VISIBLE, buy.binding.tvVipExpired.visibility)
        assertEquals("Vip Expired At: " + TimeUtils.millis2String(expire), buy.binding.tvVipExpired.text)
        // The stored user info catches up with the expiry shown on screen.
        assertEquals(expire, AppHost.runUntil { UserManager.getStoreUserInfo()?.vipExpireTime?.takeIf { it == expire } })
        // the VIP state read on start (getVip.php) agrees
        var vip: Boolean? = null
        UserManager.getVipState { vip = it }
        assertEquals(true, AppHost.runUntil { vip })
        assertEquals(expire, UserManager.userInfoState.value.vipExpireTime)
        AppHost.runUntil(2000) { null }
        // After 2 s the success popup is gone.
        assertTrue(texts(buy.window.decorView).none { it == "Success!" })
    }

    @Test
    fun tooFewCoinsOpensEarningPromptOtherErrorsShowTheirMessage() {
        val buy = openFromDrawer()
        val coins = buy.binding.stvBalance.text.toString()
        // a token the point wall does not know: its error is shown and nothing is spent
        val good = UserManager.getPointWallToken()
        // The real token comes back in finally, so the steps after this one use it.
        tokenField.set(null, "stale")
        try {
            assertEquals("Error! not logged in", tapOption(buy, 0))
        } finally {
            tokenField.set(null, good)
        }
        // Waits for the error popup to clear so the next tap's answer is not confused with it.
        AppHost.runUntil(3000) { if (texts(buy.window.decorView).none { it.startsWith("Error!") }) true else null }

        // 2500 coins: 411, the earning prompt leads to the offer wall
        assertEquals("prompt", tapOption(buy, 3))
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(prompt.isShowing)
        fun started() = generateSequence { shadowOf(buy).nextStartedActivity?.component?.className }.toList()
        // Takes off the list every start made so far, so only the prompt's start is left to find.
        started()
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val web = WebViewActivity::class.java.name
        assertEquals(web, AppHost.runUntil(3000) { started().firstOrNull { it == web } })
        UserManager.fetchPointWallUserInfo()
        AppHost.runUntil(2000) { null }
        // The balance is unchanged: neither error spent any coins.
        assertEquals(coins, buy.binding.stvBalance.text.toString())
    }
}
