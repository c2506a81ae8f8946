// Stands in for RongCloud RTC's engine configuration; no media engine runs here, the options are only kept.
package cn.rongcloud.rtc.api;

public class RCRTCConfig {

    public static class Builder {
        private boolean encoderTexture;

        public static Builder create() {
            return new Builder();
        }

        public Builder enableEncoderTexture(boolean enable) {
            encoderTexture = enable;
            return this;
        }
    }
}
