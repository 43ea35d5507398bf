// Stand-in for the TopOn (AnyThink) ad SDK (not served here): no network; loads fill with a local placeholder ad.
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The views of a self-rendered ad; the clickable ones report clicks once prepared. */
public class ATNativePrepareInfo {
    private List<View> clickViewList = new ArrayList<>();

    /**
     * These view setters keep nothing here, unlike the SDK.
     */
    public void setParentView(View parentView) {
    }

    public void setTitleView(View titleView) {
    }

    public void setDescView(View descView) {
    }

    public void setIconView(View iconView) {
    }

    public void setMainImageView(View mainImageView) {
    }

    public void setCtaView(View ctaView) {
    }

    public void setClickViewList(List<View> clickViewList) {
        this.clickViewList = clickViewList;
    }

    public List<View> getClickViewList() {
        return clickViewList;
    }
}
