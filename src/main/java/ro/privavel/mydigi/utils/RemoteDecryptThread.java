/*
 * Fetches a Base64 payload on a worker thread, decodes it as UTF-8 JSON into a list of UA, and
 * reports the list to a ResultListener. run starts decrypt, which registers a response callback on
 * OKSR and then calls handleResponse with the stored "CrLink" and "sPayL" values. Every failure
 * path turns multiple accounts off through Singleton. Whenever the callback runs, onDone is
 * called, and onSuccess comes before it only on a successful decode.
 */
package ro.privavel.mydigi.utils;

import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import ro.privavel.mydigi.Singleton;
import ro.privavel.mydigi.gson.UA;
import ro.privavel.mydigi.gson.crobject.result.CRDataResult;
import ro.privavel.mydigi.web.OKSR;

public class RemoteDecryptThread extends Thread {
  private ResultListener listener;
  private ArrayList<UA> arrayList = new ArrayList<>();
  public RemoteDecryptThread(ResultListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    Log.d("WUT","RemoteDecryptThread.run()");
    decrypt();
    super.run();
  }

  private void decrypt() {
    OKSR okSR = new OKSR();
    // Only the result string "ok" leads to parsing. Any other value disables multiple accounts and
    // hands the untouched list to onDone.
    okSR.setResponseListener((result, response) -> {
      Log.d("WUT","result="+result);
      if (result.equals("ok")) {
        Log.d("WUT","IF result = ok");
        try {

          Gson gson;
          gson = new Gson();

          if (response != null && response.body() != null) {
            CRDataResult jsonResponse = gson.fromJson(response.body().string(), CRDataResult.class);

            // A reply that parses but has no result, no payload, or success set to false skips
            // onSuccess without disabling multiple accounts, and onDone still follows.
            if (jsonResponse.getResult() != null
                && jsonResponse.getResult().getPayload() != null
                && jsonResponse.getResult().getSuccess()) {
              // The payload is Base64 text whose decoded bytes are read as UTF-8 JSON: a list of
              // UA objects, parsed through a TypeToken so Gson keeps the generic element type.
              byte[] decoded = Base64.decode(jsonResponse.getResult().getPayload(), Base64.DEFAULT);
              String servers = new String(decoded, "UTF-8");

              Type listType = new TypeToken<ArrayList<UA>>(){}.getType();
              arrayList = gson.fromJson(servers, listType);

              listener.onSuccess(arrayList);
            }
          }

        } catch (NullPointerException e) {
          Log.e("AccountInitError", "Parse error");
          Log.e("WUT","CATCH - AccountInitError");
          Singleton.getInstance().setMultipleAccountsEnabled(false);
        } catch (UnsupportedEncodingException e) {
          Log.e("AccountInitError", "UnsupportedEncodingException");
          Log.e("WUT","CATCH - AccountInitError");
          Singleton.getInstance().setMultipleAccountsEnabled(false);
        } catch (IOException e) {
          Log.e("AccountInitError", "IOException");
          Log.e("WUT","CATCH - AccountInitError");
          Singleton.getInstance().setMultipleAccountsEnabled(false);
        } catch (JsonParseException | IllegalArgumentException e) {
          // Malformed JSON or a payload that is not Base64
          Singleton.getInstance().setMultipleAccountsEnabled(false);
        } finally {
          Log.e("WUT","TRY - finally");
          // The finally block makes onDone run after success and after every caught error, so
          // listeners can rely on it as the end signal for an "ok" result.
          listener.onDone(arrayList);
        }
      } else {
        Log.d("WUT","IF not OK");
        Singleton.getInstance().setMultipleAccountsEnabled(false);
        listener.onDone(arrayList);
      }

      Log.d("WUT","After if");


    });
    // The callback is registered before this call so that it is in place when the response is
    // handled. The literal arguments "decrypt" and 5L are passed as given.
    okSR.handleResponse(Singleton.getInstance().getFromShPrefStr("CrLink"),
            Singleton.getInstance().getFromShPrefStr("sPayL"),
        "decrypt",
        5L);
  }

  public interface ResultListener {
    void onSuccess(ArrayList<UA> arrayList);
    void onDone(ArrayList<UA> arrayList);
  }
}
