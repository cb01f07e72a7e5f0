// Stand-in for the ad service's banner view: a plain view that FhBannerLoader fills.
package com.fh.xbanner;

import android.content.Context;
import android.widget.TextView;

public class FhBanner extends TextView {

    public FhBanner(Context context) {
        super(context);
    }
}
