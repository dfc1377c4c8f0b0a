/*
 * Gson model for a maintenance window: start and end as unparsed strings, a message with a show
 * count for before the window, and a message for during it. Nothing here parses the dates or
 * compares them with the current time.
 */
package ro.privavel.mydigi.gson.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Maintenance {

	@SerializedName("start_dt")
	@Expose
	private String startDt;
	@SerializedName("end_dt")
	@Expose
	private String endDt;
	@SerializedName("before.dialog.message.text")
	@Expose
	private String beforeDialogMessageText;
	/**
	 * Integer, so a missing count is null, and unboxing it into an int throws
	 * NullPointerException.
	 */
	@SerializedName("before.dialog.message.show.count")
	@Expose
	private Integer beforeDialogMessageShowCount;
	@SerializedName("during.dialog.message.text")
	@Expose
	private String duringDialogMessageText;

	public String getStartDt() {
		return startDt;
	}

	public void setStartDt(String startDt) {
		this.startDt = startDt;
	}

	public String getEndDt() {
		return endDt;
	}

	public void setEndDt(String endDt) {
		this.endDt = endDt;
	}

	public String getBeforeDialogMessageText() {
		return beforeDialogMessageText;
	}

	public void setBeforeDialogMessageText(String beforeDialogMessageText) {
		this.beforeDialogMessageText = beforeDialogMessageText;
	}

	public Integer getBeforeDialogMessageShowCount() {
		return beforeDialogMessageShowCount;
	}

	public void setBeforeDialogMessageShowCount(Integer beforeDialogMessageShowCount) {
		this.beforeDialogMessageShowCount = beforeDialogMessageShowCount;
	}

	public String getDuringDialogMessageText() {
		return duringDialogMessageText;
	}

	public void setDuringDialogMessageText(String duringDialogMessageText) {
		this.duringDialogMessageText = duringDialogMessageText;
	}

}
