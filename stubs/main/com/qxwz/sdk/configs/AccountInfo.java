package com.qxwz.sdk.configs;

import com.qxwz.sdk.types.KeyType;

/** Stand-in for the Qianxun RTCM SDK's account settings (not on Maven Central). */
public class AccountInfo {
    public KeyType keyType;
    public String key;
    public String secret;
    public String deviceId;
    public String deviceType;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final AccountInfo info = new AccountInfo();

        public Builder setKeyType(KeyType keyType) {
            info.keyType = keyType;
            return this;
        }

        public Builder setKey(String key) {
            info.key = key;
            return this;
        }

        public Builder setSecret(String secret) {
            info.secret = secret;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            info.deviceId = deviceId;
            return this;
        }

        public Builder setDeviceType(String deviceType) {
            info.deviceType = deviceType;
            return this;
        }

        public AccountInfo build() {
            return info;
        }
    }
}
