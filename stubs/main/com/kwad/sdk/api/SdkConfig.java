// Stand-in for Kuaishou's ad SDK (an ad service, not rebuilt): its config keeps the app id; the other options are taken and not used.
package com.kwad.sdk.api;

public class SdkConfig {
	final String appId;

	private SdkConfig(String appId) {
		this.appId = appId;
	}

	public static class Builder {
		private String appId;

		public Builder appId(String appId) {
			this.appId = appId;
			return this;
		}

		public Builder showNotification(boolean show) {
			return this;
		}

		public Builder debug(boolean debug) {
			return this;
		}

		public SdkConfig build() {
			return new SdkConfig(appId);
		}
	}
}
