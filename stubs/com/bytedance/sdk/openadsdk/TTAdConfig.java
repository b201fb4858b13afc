// Stand-in for the Pangle ad SDK's TTAdConfig: holds the app id and custom data its builder was given; the
// display and download options do not change the placeholder ads and are not kept.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public String appId;
    /** Custom data, e.g. the personal-ads setting as JSON. */
    public String data;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder data(String data) {
            config.data = data;
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
