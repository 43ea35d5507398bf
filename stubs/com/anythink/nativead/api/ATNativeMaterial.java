// Stand-in for the TopOn (AnyThink) ad SDK (not served here): no network; loads fill with a local placeholder ad.
package com.anythink.nativead.api;

/** The self-render material of a placeholder ad: texts only, no images (null URLs). */
public class ATNativeMaterial {
    private final String title;
    private final String descriptionText;
    private final String callToActionText;

    public ATNativeMaterial(String title, String descriptionText, String callToActionText) {
        this.title = title;
        this.descriptionText = descriptionText;
        this.callToActionText = callToActionText;
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public String getCallToActionText() {
        return callToActionText;
    }
}
