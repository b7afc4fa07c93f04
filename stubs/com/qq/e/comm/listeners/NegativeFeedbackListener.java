// Stand-in for the Tencent ads SDK (com.qq.e): the listener told when the user's complaint about an ad was sent.
package com.qq.e.comm.listeners;

public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
