/*
 * Holds details of an app release: build, version text and description, release time, a software
 * address and a force-update marker, all stored as Strings with plain accessors.
 */
package com.alpha.origin.entity.homepage;

public class VersionInfo {

	private String build; 
	private String releaseTime;
	private String softUrl;
	/**
	 * A String, not a boolean; this class does not interpret it, so any check must compare its
	 * text.
	 */
	private String updateForce;
	private String version;
	private String versionDesc;
	public String getBuild() {
		return build;
	}
	public String getReleaseTime() {
		return releaseTime;
	}
	public String getSoftUrl() {
		return softUrl;
	}
	public String getUpdateForce() {
		return updateForce;
	}
	public String getVersion() {
		return version;
	}
	public String getVersionDesc() {
		return versionDesc;
	}
	public void setBuild(String build) {
		this.build = build;
	}
	public void setReleaseTime(String releaseTime) {
		this.releaseTime = releaseTime;
	}
	public void setSoftUrl(String softUrl) {
		this.softUrl = softUrl;
	}
	public void setUpdateForce(String updateForce) {
		this.updateForce = updateForce;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public void setVersionDesc(String versionDesc) {
		this.versionDesc = versionDesc;
	}
	
}
