/*
 * Gson model for the "analytics.tracking" section, holding a Crashalytics and a Performance object
 * under keys of the same names; each stays null when its key is missing.
 */
package ro.privavel.mydigi.gson.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnalyticsTracking {

	@SerializedName("crashalytics")
	@Expose
	private Crashalytics crashalytics;
	@SerializedName("performance")
	@Expose
	private Performance performance;

	public Crashalytics getCrashalytics() {
		return crashalytics;
	}

	public void setCrashalytics(Crashalytics crashalytics) {
		this.crashalytics = crashalytics;
	}

	public Performance getPerformance() {
		return performance;
	}

	public void setPerformance(Performance performance) {
		this.performance = performance;
	}

}
