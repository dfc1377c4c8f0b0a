/*
 * Gson model for the configuration object: a Features block plus one object each for maintenance,
 * forced upgrade, notification receiving, notification tracking and analytics tracking. Dotted
 * keys such as "notifications.receive" are single literal JSON names, not nested paths. Each field
 * is null when its key is absent.
 */
package ro.privavel.mydigi.gson.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Configuration {

	/**
	 * Features holds Boolean values under the same key names as the sections below; nothing in
	 * these classes ties a flag to its section.
	 */
	@SerializedName("features")
	@Expose
	private Features features;
	@SerializedName("maintenance")
	@Expose
	private Maintenance maintenance;
	@SerializedName("forcedupgrade")
	@Expose
	private Forcedupgrade forcedupgrade;
	@SerializedName("notifications.receive")
	@Expose
	private NotificationsReceive notificationsReceive;
	@SerializedName("notifications.tracking")
	@Expose
	private NotificationsTracking notificationsTracking;
	@SerializedName("analytics.tracking")
	@Expose
	private AnalyticsTracking analyticsTracking;

	public Features getFeatures() {
		return features;
	}

	public void setFeatures(Features features) {
		this.features = features;
	}

	public Maintenance getMaintenance() {
		return maintenance;
	}

	public void setMaintenance(Maintenance maintenance) {
		this.maintenance = maintenance;
	}

	public Forcedupgrade getForcedupgrade() {
		return forcedupgrade;
	}

	public void setForcedupgrade(Forcedupgrade forcedupgrade) {
		this.forcedupgrade = forcedupgrade;
	}

	public NotificationsReceive getNotificationsReceive() {
		return notificationsReceive;
	}

	public void setNotificationsReceive(NotificationsReceive notificationsReceive) {
		this.notificationsReceive = notificationsReceive;
	}

	public NotificationsTracking getNotificationsTracking() {
		return notificationsTracking;
	}

	public void setNotificationsTracking(NotificationsTracking notificationsTracking) {
		this.notificationsTracking = notificationsTracking;
	}

	public AnalyticsTracking getAnalyticsTracking() {
		return analyticsTracking;
	}

	public void setAnalyticsTracking(AnalyticsTracking analyticsTracking) {
		this.analyticsTracking = analyticsTracking;
	}

}
