// Stand-in for the Pangle ad SDK's CSJAdError: code and message of a failed splash load.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    final int code;
    final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
