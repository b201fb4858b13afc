// Stand-in for the Pangle ad SDK's TTAdConfig: holds what its builder was given.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public String appId;
    /** Custom data, e.g. the personal-ads setting as JSON. */
    public String data;
    public int[] directDownloadNetworkType;
    public boolean useTextureView;
    public boolean debug;
    public boolean allowShowNotify;
    public boolean supportMultiProcess;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            config.directDownloadNetworkType = types;
            return this;
        }

        public Builder data(String data) {
            config.data = data;
            return this;
        }

        public Builder useTextureView(boolean use) {
            config.useTextureView = use;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            config.allowShowNotify = allow;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            config.supportMultiProcess = support;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
