/*
 * Gson model for version and last-update data. lastupdate.ts is an Integer, so Gson rejects any
 * value beyond the 32-bit range, such as a millisecond timestamp near 1.7 × 10^12.
 */
package ro.privavel.mydigi.gson.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Meta {

	@SerializedName("version")
	@Expose
	private Integer version;
	@SerializedName("lastupdate.ts")
	@Expose
	private Integer lastupdateTs;
	@SerializedName("lastupdate.dt")
	@Expose
	private String lastupdateDt;

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public Integer getLastupdateTs() {
		return lastupdateTs;
	}

	public void setLastupdateTs(Integer lastupdateTs) {
		this.lastupdateTs = lastupdateTs;
	}

	public String getLastupdateDt() {
		return lastupdateDt;
	}

	public void setLastupdateDt(String lastupdateDt) {
		this.lastupdateDt = lastupdateDt;
	}

}
