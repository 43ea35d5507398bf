package com.selvador.ang

import ff.e0_2
import ff.w_2
import ff.x_2

// Adds the point-wall token as Authorization header to requests whose URL matches.
internal class LoginInterceptor(private val onMatch: (w_2) -> Boolean): x_2 {
    /**
     * Requests that do not match pass through unchanged; matching ones get a copy with the current
     * point-wall token added.
     */
    override fun intercept(chain: x_2.a_2): e0_2 {
        val req = if (!onMatch(chain.f0().j())) {
            chain.f0()
        } else {
            chain.f0()
                .h()
                .a("Authorization", UserManager.pointWallToken)
                .b()
        }
        return chain.a(req)
    }
}
