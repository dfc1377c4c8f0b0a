/*
 * Gson model of a server-time reply with three keys. "current.ts" and "current.dt" are matched as
 * literal dotted names, not nested paths.
 */
package ro.privavel.mydigi.gson.servertime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Main {
    /**
     * A boxed Integer, so a missing key leaves null, and a JSON number outside int range fails
     * parsing.
     */
    @SerializedName("current.ts")
    @Expose
    private Integer currentTs;
    @SerializedName("current.dt")
    @Expose
    private String currentDt;
    @SerializedName("ip")
    @Expose
    private String ip;

    public Integer getCurrentTs() {
        return currentTs;
    }

    public void setCurrentTs(Integer currentTs) {
        this.currentTs = currentTs;
    }

    public String getCurrentDt() {
        return currentDt;
    }

    public void setCurrentDt(String currentDt) {
        this.currentDt = currentDt;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
