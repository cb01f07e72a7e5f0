// Stand-in for the ad service's banner library: how a banner asks the app to open an inner page.
package com.fh.xbanner.callback;

public interface InnerPageCallBack {

    void goInnerPage(String type, String targetUrl);
}
