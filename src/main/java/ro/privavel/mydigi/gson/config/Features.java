/*
 * Gson model of on/off values for five features, keyed like the matching sections of
 * Configuration. Boxed Booleans let a missing key stay null, distinct from false, so readers face
 * three states.
 */
package ro.privavel.mydigi.gson.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Features {

	@SerializedName("maintenance")
	@Expose
	private Boolean maintenance;
	@SerializedName("forcedupgrade")
	@Expose
	private Boolean forcedupgrade;
	@SerializedName("notifications.receive")
	@Expose
	private Boolean notificationsReceive;
	@SerializedName("notifications.tracking")
	@Expose
	private Boolean notificationsTracking;
	@SerializedName("analytics.tracking")
	@Expose
	private Boolean analyticsTracking;

	/**
	 * Returns Boolean, not boolean: for example, if (getMaintenance()) throws NullPointerException
	 * when the key was absent.
	 */
	public Boolean getMaintenance() {
		return maintenance;
	}

	public void setMaintenance(Boolean maintenance) {
		this.maintenance = maintenance;
	}

	public Boolean getForcedupgrade() {
		return forcedupgrade;
	}

	public void setForcedupgrade(Boolean forcedupgrade) {
		this.forcedupgrade = forcedupgrade;
	}

	public Boolean getNotificationsReceive() {
		return notificationsReceive;
	}

	public void setNotificationsReceive(Boolean notificationsReceive) {
		this.notificationsReceive = notificationsReceive;
	}

	public Boolean getNotificationsTracking() {
		return notificationsTracking;
	}

	public void setNotificationsTracking(Boolean notificationsTracking) {
		this.notificationsTracking = notificationsTracking;
	}

	public Boolean getAnalyticsTracking() {
		return analyticsTracking;
	}

	public void setAnalyticsTracking(Boolean analyticsTracking) {
		this.analyticsTracking = analyticsTracking;
	}

}
