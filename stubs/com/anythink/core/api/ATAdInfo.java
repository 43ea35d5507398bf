// Stand-in for the TopOn (AnyThink) ad SDK (not served here): no network; loads fill with a local placeholder ad.
package com.anythink.core.api;

/** What the stand-in hands the listeners about a shown ad: nothing that the app reads. */
public class ATAdInfo {
}
