/*
 * Holds an account's email, password and client id, maps each field to a JSON key for Gson, and
 * passes the three values between Android components as a Parcelable. The Parcel constructor must
 * read the strings in the same order that writeToParcel writes them: email, password, client id.
 */
package ro.privavel.mydigi.data.model.gson;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UA implements Parcelable {
    @Expose
    @SerializedName("email")
    private String sEmail = ""; //user name
    @Expose
    @SerializedName("pass")
    private String sPassword = ""; //password
    @Expose
    @SerializedName("idclient")
    private String sClientID = "";


    /**
     * Each field keeps its empty-string default until a setter runs or Gson fills it from the
     * email, pass or idclient key.
     */
    public UA() {

    }

    /**
     * The reads must follow the write order exactly; swapping two of them would still work but
     * silently exchange values, since all three are strings.
     */
    protected UA(Parcel in) {
        sEmail = in.readString();
        sPassword = in.readString();
        sClientID = in.readString();
    }

    public static final Creator<UA> CREATOR = new Creator<UA>() {
        @Override
        public UA createFromParcel(Parcel in) {
            return new UA(in);
        }

        @Override
        public UA[] newArray(int size) {
            return new UA[size];
        }
    };

    public String getEmail() {
        return sEmail;
    }

    public void setsEmail(String sEmail) {
        this.sEmail = sEmail;
    }

    public String getPassword() {
        return sPassword;
    }

    public void setsPassword(String sPassword) {
        this.sPassword = sPassword;
    }

    public String getID() {
        return sClientID;
    }

    public void setsClientID(String sClientID) {
        this.sClientID = sClientID;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sEmail);
        dest.writeString(sPassword);
        dest.writeString(sClientID);
    }
}
