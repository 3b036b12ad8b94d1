// Stand-in for ByteDance's Pangle ad SDK (an ad service, not rebuilt): its config keeps the app id and name; the other options are taken and not used.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
	final String appId;
	final String appName;

	private TTAdConfig(Builder builder) {
		appId = builder.appId;
		appName = builder.appName;
	}

	public static class Builder {
		private String appId;
		private String appName;

		public Builder appId(String appId) {
			this.appId = appId;
			return this;
		}

		public Builder appName(String appName) {
			this.appName = appName;
			return this;
		}

		public Builder useTextureView(boolean use) {
			return this;
		}

		public Builder titleBarTheme(int theme) {
			return this;
		}

		public Builder allowShowNotify(boolean allow) {
			return this;
		}

		public Builder debug(boolean debug) {
			return this;
		}

		public Builder directDownloadNetworkType(int... types) {
			return this;
		}

		public Builder supportMultiProcess(boolean support) {
			return this;
		}

		public TTAdConfig build() {
			return new TTAdConfig(this);
		}
	}
}
