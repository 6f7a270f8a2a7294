/*
 * Stand-in for the ad network's ad item; the real network is not available here.
 */
package com.dolphin.ads.mediation.ad;

public final class MediationAdItem {
	private final String adSource;
	private final String bannerUrl;
	private final String iconUrl;
	private final String title;
	private final String description;

	public MediationAdItem(String adSource, String bannerUrl, String iconUrl, String title, String description) {
		this.adSource = adSource;
		this.bannerUrl = bannerUrl;
		this.iconUrl = iconUrl;
		this.title = title;
		this.description = description;
	}

	public String getAdSource() {
		return adSource;
	}

	public String getBannerUrl() {
		return bannerUrl;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}
}
