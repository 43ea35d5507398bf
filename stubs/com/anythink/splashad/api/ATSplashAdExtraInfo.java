// Stand-in for the TopOn (AnyThink) ad SDK (not served here): no network; loads fill with a local placeholder ad.
package com.anythink.splashad.api;

/** Extra dismiss details; the stand-in has none to give. */
public class ATSplashAdExtraInfo {
}
