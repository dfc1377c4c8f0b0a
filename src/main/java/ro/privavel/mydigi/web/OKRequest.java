/*
 * Builds the app's HTTP requests and runs GETs through one shared OkHttp client owned by a lazily
 * created singleton. getInst creates the instance on first use, and that step also builds the
 * client with fixed timeouts. okGETRequest and okPostRequest only assemble Request objects and do
 * not send them. okWVResponse builds a GET with caller-supplied headers and executes it at once.
 * okPostRequest wraps a payload in a JSON-RPC 2.0 envelope whose method is the mode argument.
 * disconnect drops the singleton, so the next getInst call builds a fresh instance and client.
 */
package ro.privavel.mydigi.web;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import ro.privavel.mydigi.Singleton;
import ro.privavel.mydigi.gson.crobject.CRData;
import ro.privavel.mydigi.gson.crobject.Params;
import ro.privavel.mydigi.gson.crobject.Params_;

public class OKRequest {

    /**
     * Volatile so the double-checked locking in getInst never publishes a half-built instance to
     * another thread; null before the first getInst and again after disconnect.
     */
    private static volatile OKRequest instance;
    private OkHttpClient client;

    private OKRequest() {
        initClient();
    }

    /**
     * The first null check keeps later calls lock-free; the second check inside the lock stops two
     * threads that both saw null from each building an instance.
     */
    public static OKRequest getInst() {
        if (instance == null) {
            synchronized (OKRequest.class) {
                if (instance == null) {
                    instance = new OKRequest();
                }
            }
        }

        return instance;
    }

    private void initClient() {
        // Connect and write give up after 10 seconds and reads after 15; a timeout surfaces as an
        // IOException from the executing call.
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    public Request okGETRequest(String url) {
        return new Request.Builder()
                .url(url)
                .addHeader("User-Agent", "Android/MyDigi/2.1.15")
                .addHeader("X-Requested-With", "ro.privavel.mydigi")
                .build();
    }

    /**
     * encrypionReq becomes the JSON-RPC method. Only the exact string "encrypt" leaves the version
     * out; any other value copies the shared-preference value stored under "sVer" into the inner
     * params next to the payload. A null encrypionReq throws NullPointerException at the equals
     * check.
     */
    public Request okPostRequest(String url, String payload, String encrypionReq) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        CRData mainData = new CRData();
        mainData.setJsonrpc("2.0");
        mainData.setMethod(encrypionReq);
        mainData.setId(1);
        Params params  = new Params();
        Params_ params_ = new Params_();
        params_.setPayload(payload);
        String json = "";

        if (encrypionReq.equals("encrypt")) {
            params.setParams(params_);
            mainData.setParams(params);
            json = gson.toJson(mainData);
        } else {
            params_.setVersion(Singleton.getInstance().getFromShPrefStr("sVer"));
            params.setParams(params_);
            mainData.setParams(params);
            json = gson.toJson(mainData);
        }

        RequestBody body = RequestBody.create(JSON, json);
        // Every POST carries Basic authorization built from fixed credentials, plus the same
        // User-Agent and X-Requested-With values that GET requests use.
        return new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("User-Agent", "Android/MyDigi/2.1.15")
                .addHeader("X-Requested-With", "ro.privavel.mydigi")
                .addHeader("Authorization", Credentials.basic("API_USER_PLACEHOLDER", "API_PASSWORD_PLACEHOLDER"))
                .build();
    }

    /**
     * Sends a plain GET synchronously on the calling thread, through the Firebase Performance
     * wrapper that times the call; null headers add none. The returned Response holds an open body
     * that the caller must close.
     */
    public Response okWVResponse(String url, HashMap<String, String> headers) throws IOException {
        Request.Builder builder = new Request.Builder()
                .url(url);
        if (headers != null) {
            for (String key : headers.keySet()) {
                builder.addHeader(key, headers.get(key));
            }
        }

        Request request = builder.build();
        return FirebasePerfOkHttpClient.execute(client.newCall(request));
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Clears only the singleton reference; the old client is not shut down, and code still holding
     * the old instance keeps using it.
     */
    public void disconnect() {
        instance = null;
    }
}
