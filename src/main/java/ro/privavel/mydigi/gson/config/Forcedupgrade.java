/*
 * Gson model of an upgrade prompt tied to a "lastavailable" version string. It holds a message
 * text and show count for before that version, a message text, a start-app flag and an action for
 * after it, and lists of supported versions per platform. Every field is a boxed value or a
 * reference, so each stays null when its key is missing. No versions are compared here; all of
 * them are plain strings.
 */
package ro.privavel.mydigi.gson.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Forcedupgrade {

	@SerializedName("lastavailable")
	@Expose
	private String lastavailable;
	@SerializedName("lastavailable.before.dialog.message.text")
	@Expose
	private String lastavailableBeforeDialogMessageText;
	/**
	 * Integer, so an absent count is null rather than 0, and a fractional JSON number such as 2.5
	 * makes Gson reject the document.
	 */
	@SerializedName("lastavailable.before.dialog.message.show.count")
	@Expose
	private Integer lastavailableBeforeDialogMessageShowCount;
	@SerializedName("lastavailable.after.dialog.message.text")
	@Expose
	private String lastavailableAfterDialogMessageText;
	/**
	 * Three states: true, false, or null when the key is missing.
	 */
	@SerializedName("lastavailable.after.dialog.startapp.allow")
	@Expose
	private Boolean lastavailableAfterDialogStartappAllow;
	@SerializedName("lastavailable.after.dialog.action")
	@Expose
	private String lastavailableAfterDialogAction;
	/**
	 * Gson replaces this null only when the key is present, so callers can receive null; an empty
	 * JSON array gives an empty list.
	 */
	@SerializedName("lastavailable.after.supportedversions.android")
	@Expose
	private List<String> lastavailableAfterSupportedversionsAndroid = null;
	@SerializedName("lastavailable.after.supportedversions.ios")
	@Expose
	private List<String> lastavailableAfterSupportedversionsIos = null;

	public String getLastavailable() {
		return lastavailable;
	}

	public void setLastavailable(String lastavailable) {
		this.lastavailable = lastavailable;
	}

	public String getLastavailableBeforeDialogMessageText() {
		return lastavailableBeforeDialogMessageText;
	}

	public void setLastavailableBeforeDialogMessageText(String lastavailableBeforeDialogMessageText) {
		this.lastavailableBeforeDialogMessageText = lastavailableBeforeDialogMessageText;
	}

	public Integer getLastavailableBeforeDialogMessageShowCount() {
		return lastavailableBeforeDialogMessageShowCount;
	}

	public void setLastavailableBeforeDialogMessageShowCount(Integer lastavailableBeforeDialogMessageShowCount) {
		this.lastavailableBeforeDialogMessageShowCount = lastavailableBeforeDialogMessageShowCount;
	}

	public String getLastavailableAfterDialogMessageText() {
		return lastavailableAfterDialogMessageText;
	}

	public void setLastavailableAfterDialogMessageText(String lastavailableAfterDialogMessageText) {
		this.lastavailableAfterDialogMessageText = lastavailableAfterDialogMessageText;
	}

	public Boolean getLastavailableAfterDialogStartappAllow() {
		return lastavailableAfterDialogStartappAllow;
	}

	public void setLastavailableAfterDialogStartappAllow(Boolean lastavailableAfterDialogStartappAllow) {
		this.lastavailableAfterDialogStartappAllow = lastavailableAfterDialogStartappAllow;
	}

	public String getLastavailableAfterDialogAction() {
		return lastavailableAfterDialogAction;
	}

	public void setLastavailableAfterDialogAction(String lastavailableAfterDialogAction) {
		this.lastavailableAfterDialogAction = lastavailableAfterDialogAction;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes are visible through this object.
	 */
	public List<String> getLastavailableAfterSupportedversionsAndroid() {
		return lastavailableAfterSupportedversionsAndroid;
	}

	public void setLastavailableAfterSupportedversionsAndroid(List<String> lastavailableAfterSupportedversionsAndroid) {
		this.lastavailableAfterSupportedversionsAndroid = lastavailableAfterSupportedversionsAndroid;
	}

	public List<String> getLastavailableAfterSupportedversionsIos() {
		return lastavailableAfterSupportedversionsIos;
	}

	public void setLastavailableAfterSupportedversionsIos(List<String> lastavailableAfterSupportedversionsIos) {
		this.lastavailableAfterSupportedversionsIos = lastavailableAfterSupportedversionsIos;
	}

}
