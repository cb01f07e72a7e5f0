// Stand-in for the ad service's client library: how a reward video answers; onFinish means the
// reward is earned.
package com.fh.library.advert.callback;

public interface RewardLoadCallback extends BaseLoadCallback {

    void onSkip();
}
