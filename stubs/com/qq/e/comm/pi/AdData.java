// Stand-in for the Tencent ads SDK (com.qq.e): what a loaded ad is (pattern 2 is a video ad).
package com.qq.e.comm.pi;

public interface AdData {
    int getAdPatternType();
}
