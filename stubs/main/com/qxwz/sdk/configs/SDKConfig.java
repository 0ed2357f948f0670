package com.qxwz.sdk.configs;

import com.qxwz.sdk.core.IRtcmSDKCallback;

/** Stand-in for the Qianxun RTCM SDK's configuration (not on Maven Central). */
public class SDKConfig {
    public AccountInfo accountInfo;
    public IRtcmSDKCallback callback;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final SDKConfig config = new SDKConfig();

        public Builder setAccountInfo(AccountInfo accountInfo) {
            config.accountInfo = accountInfo;
            return this;
        }

        public Builder setRtcmSDKCallback(IRtcmSDKCallback callback) {
            config.callback = callback;
            return this;
        }

        public SDKConfig build() {
            return config;
        }
    }
}
