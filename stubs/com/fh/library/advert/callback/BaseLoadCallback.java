// Stand-in for the ad service's client library: how an ad load answers.
package com.fh.library.advert.callback;

public interface BaseLoadCallback {

    void onFinish();

    void onError(int errorCode, String errorMsg);
}
