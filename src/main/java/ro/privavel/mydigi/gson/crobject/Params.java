/*
 * Gson wrapper whose single field reads the object under the JSON key "params". Input shaped
 * {"params": {...}} becomes a Params holding one Params_.
 */
package ro.privavel.mydigi.gson.crobject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Params {
    @SerializedName("params")
    @Expose
    private Params_ params;

    public Params_ getParams() {
        return params;
    }

    public void setParams(Params_ params) {
        this.params = params;
    }
}
