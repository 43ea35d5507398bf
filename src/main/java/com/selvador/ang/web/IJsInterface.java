package com.selvador.ang.web;

import android.app.Activity;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

/**
 * The JS bridge a web screen implements: every bridge area, plus what the native side needs from
 * its host screen. Declared in Java so Kotlin callers may read {@code theLifecycle} while the
 * screen overrides {@code getTheLifecycle()}.
 */
public interface IJsInterface extends IUser, IUsageState {

    WebView getWebView();

    Lifecycle getTheLifecycle();

    Activity getActivity();

    /**
     * Calls the web app's global function of that name, without arguments.
     */
    default void evaluateJs(String function) {
        // Only a name is passed, so "onBack" runs "onBack()". The result is dropped, and
        // evaluateJavascript has to be called on the WebView's thread.
        getWebView().evaluateJavascript(function + "()", null);
    }
}
