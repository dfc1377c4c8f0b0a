/*
 * Gson model pairing a "main" and an "extra" object. Beside the plain setters, the with* variants
 * set a field and return this so calls chain, as in new UserDigi().withMain(m).withExtra(e).
 */
package ro.privavel.mydigi.gson.userdigi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class UserDigi {

    @SerializedName("main")
    @Expose
    private Main main;
    @SerializedName("extra")
    @Expose
    private Extra extra;

    public UserDigi() {
    }

    public UserDigi(final Main main, final Extra extra) {
        this.main = main;
        this.extra = extra;
    }

    public Main getMain() {
        return main;
    }

    public void setMain(final Main main) {
        this.main = main;
    }

    public UserDigi withMain(final Main main) {
        this.main = main;
        return this;
    }

    public Extra getExtra() {
        return extra;
    }

    public void setExtra(final Extra extra) {
        this.extra = extra;
    }

    public UserDigi withExtra(final Extra extra) {
        this.extra = extra;
        return this;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("main", main).append("extra", extra).toString();
    }

    /**
     * Declares no fields, so any content under "extra" is dropped on parsing, and a non-null
     * instance is written back as an empty object.
     */
    public static class Extra {

        @Override
        public String toString() {
            return new ToStringBuilder(this).toString();
        }

    }

    /**
     * Carries one string read from the key "r" inside "main".
     */
    public static class Main {

        @SerializedName("r")
        @Expose
        private String r;

        public Main() {
        }

        public Main(final String r) {
            this.r = r;
        }

        public String getR() {
            return r;
        }

        public void setR(final String r) {
            this.r = r;
        }

        /**
         * Changes this instance rather than copying it, so every holder of the reference sees the
         * new value.
         */
        public Main withR(final String r) {
            this.r = r;
            return this;
        }

        @Override
        public String toString() {
            return new ToStringBuilder(this).append("r", r).toString();
        }

    }
}
