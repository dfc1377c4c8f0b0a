/*
 * Gson model for the content object: a set of URLs, each read from a dotted JSON key such as
 * "url.home" and kept as a plain String. Nothing here checks or parses them, so a missing key
 * leaves its field null and a malformed URL is stored unchanged.
 */
package ro.privavel.mydigi.gson.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Content {

	@SerializedName("url.firstrun")
	@Expose
	private String urlFirstrun;
	@SerializedName("url.home")
	@Expose
	private String urlHome;
	@SerializedName("url.widget")
	@Expose
	private String urlWidget;
	@SerializedName("url.menu.list")
	@Expose
	private String urlMenuList;
	@SerializedName("url.menu.tree")
	@Expose
	private String urlMenuTree;
	/**
	 * The field name differs from its key: the value is read from "url.googleplaystore". Renaming
	 * the Java field does not change the JSON it accepts, but editing the annotation does.
	 */
	@SerializedName("url.googleplaystore")
	@Expose
	private String urlPlaystore;
	/**
	 * Read from "url.termsandconditions"; here too the annotation, not the field name, decides the
	 * key.
	 */
	@SerializedName("url.termsandconditions")
	@Expose
	private String urlTerms;
	@SerializedName("url.privacypolicy")
	@Expose
	private String urlPrivacyPolicy;
	@SerializedName("url.notificationsmanagement")
	@Expose
	private String urlNotificationsManagement;
	@SerializedName("url.gdpr")
	@Expose
	private String urlGDPR;
	@SerializedName("url.encryption")
	@Expose
	private String urlEncryption;

	public String getUrlFirstrun() {
		return urlFirstrun;
	}

	public void setUrlFirstrun(String urlFirstrun) {
		this.urlFirstrun = urlFirstrun;
	}

	public String getUrlHome() {
		return urlHome;
	}

	public void setUrlHome(String urlHome) {
		this.urlHome = urlHome;
	}

	public String getUrlWidget() {
		return urlWidget;
	}

	public void setUrlWidget(String urlWidget) {
		this.urlWidget = urlWidget;
	}

	public String getUrlMenuList() {
		return urlMenuList;
	}

	public void setUrlMenuList(String urlMenuList) {
		this.urlMenuList = urlMenuList;
	}

	public String getUrlMenuTree() {
		return urlMenuTree;
	}

	public void setUrlMenuTree(String urlMenuTree) {
		this.urlMenuTree = urlMenuTree;
	}

	public String getUrlPlaystore() {
		return urlPlaystore;
	}

	public void setUrlPlaystore(String urlPlaystore) {
		this.urlPlaystore = urlPlaystore;
	}

	public String getUrlTerms() {
		return urlTerms;
	}

	public void setUrlTerms(String urlTerms) {
		this.urlTerms = urlTerms;
	}

	public String getUrlPrivacyPolicy() {
		return urlPrivacyPolicy;
	}

	public void setUrlPrivacyPolicy(String urlPrivacyPolicy) {
		this.urlPrivacyPolicy = urlPrivacyPolicy;
	}

	public String getUrlNotificationsManagement() {
		return urlNotificationsManagement;
	}

	public void setUrlNotificationsManagement(String urlNotificationsManagement) {
		this.urlNotificationsManagement = urlNotificationsManagement;
	}

	public String getUrlGDPR() {
		return urlGDPR;
	}

	public void setUrlGDPR(String urlGDPR) {
		this.urlGDPR = urlGDPR;
	}

	public String getUrlEncryption() {
		return urlEncryption;
	}

	public void setUrlEncryption(String urlEncryption) {
		this.urlEncryption = urlEncryption;
	}

}
