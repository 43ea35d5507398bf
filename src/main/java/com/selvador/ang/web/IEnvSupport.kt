package com.selvador.ang.web

/**
 * Marks a bridge that is injected into the web app's JS environment; each sub-interface adds the
 * [android.webkit.JavascriptInterface] methods for one area.
 */
interface IEnvSupport
