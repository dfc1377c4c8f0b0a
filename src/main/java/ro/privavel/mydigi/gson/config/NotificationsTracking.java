/*
 * Gson model with five optional sub-objects, one for each tracking key from "onreceive" to
 * "onpingnotification". Each field is filled only when its key appears in the input and otherwise
 * stays null. The getters and setters only read and replace those references.
 */
package ro.privavel.mydigi.gson.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationsTracking {
    @SerializedName("onreceive")
    @Expose
    private Onreceive onreceive;
    @SerializedName("onaccess")
    @Expose
    private Onaccess onaccess;
    @SerializedName("onsubscribe")
    @Expose
    private Onsubscribe onsubscribe;
    @SerializedName("onunsubscribe")
    @Expose
    private Onunsubscribe onunsubscribe;
    @SerializedName("onpingnotification")
    @Expose
    private Onpingnotification onpingnotification;

    public Onreceive getOnreceive() {
        return onreceive;
    }

    public void setOnreceive(Onreceive onreceive) {
        this.onreceive = onreceive;
    }

    public Onaccess getOnaccess() {
        return onaccess;
    }

    public void setOnaccess(Onaccess onaccess) {
        this.onaccess = onaccess;
    }

    public Onsubscribe getOnsubscribe() {
        return onsubscribe;
    }

    public void setOnsubscribe(Onsubscribe onsubscribe) {
        this.onsubscribe = onsubscribe;
    }

    public Onunsubscribe getOnunsubscribe() {
        return onunsubscribe;
    }

    public void setOnunsubscribe(Onunsubscribe onunsubscribe) {
        this.onunsubscribe = onunsubscribe;
    }

    public Onpingnotification getOnpingnotification() {
        return onpingnotification;
    }

    public void setOnpingnotification(Onpingnotification onpingnotification) {
        this.onpingnotification = onpingnotification;
    }
}
