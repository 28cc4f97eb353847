/*
 * Background task that posts a request and reads the JSON reply, then moves to the UI thread to
 * act on the result. run builds a POST whose body comes from r.u. It reads the whole reply as
 * UTF-8 and parses it. Any failure along the way leaves the parsed object null. On the main
 * thread, a null result sends the errorConnect string to r.j2. A reply without "devId" goes to
 * r.i2. Otherwise the id goes to r.a.
 */
package app.ui2;

import app.resources.StringIds;
import android.app.Activity;
import android.util.Base64;

import b.b.k.r;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public final class DevIdFetcher implements Runnable {

    public final Activity activity;

    public DevIdFetcher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // The endpoint is kept Base64-encoded and decoded here with flag 0, Base64.DEFAULT.
        String url = new String(Base64.decode("aHR0cHM6Ly9kZXYuZGVzYS52bi9hcGkvdjEzL21vcmUvZ2V0X2Rldl9pZA==", 0));
        JSONObject json = null;

        try {

            URL link = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) link.openConnection();
            // Output must be enabled before getOutputStream can send a request body.
            connection.setDoOutput(true);
            // The timeout is 10000 ms, that is 10 seconds. A connect attempt that takes longer
            // throws, which leaves json null.
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");

            OutputStream os = connection.getOutputStream();
            // Concatenating with "" makes a string of any result, so a null from r.u would be sent
            // as the text "null".
            os.write(("" + r.u(activity)).getBytes());
            os.close();

            InputStream in = connection.getInputStream();
            char[] buffer = new char[1024];
            StringBuilder sb = new StringBuilder();

            try {
                Reader reader = new InputStreamReader(in, "UTF-8");
                int len;
                // read returns -1 at end of stream. Each pass appends up to 1024 characters.
                while ((len = reader.read(buffer, 0, buffer.length)) >= 0) {
                    sb.append(buffer, 0, len);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Whatever text was collected is parsed, even after a read error. Empty or malformed
            // text throws JSONException, which the outer catch handles.
            json = new JSONObject(sb.toString());

        } catch (Exception e) {
            // A bad URL, a timeout, an error status from getInputStream or a parse failure all end
            // here, with json left null.
            e.printStackTrace();
        }

        // The anonymous class below can capture only effectively final locals, and json is
        // assigned more than once, so it is copied here.
        final JSONObject result = json;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (result != null) {
                    try {

                        // getString throws JSONException when "devId" is absent, which routes to
                        // r.i2 below.
                        String devId = result.getString("devId");

                        r.a(activity, devId);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        r.i2(activity);
                    }
                } else {
                    r.j2(activity, activity.getString(StringIds.errorConnect));
                }

            }
        });
    }
}
