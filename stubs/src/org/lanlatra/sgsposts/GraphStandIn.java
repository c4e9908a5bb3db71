// A plain stand-in for Facebook's Graph service, which cannot be reached here: once answerMe has
// installed it, every https request of the process comes here; the "me" request gets the profile set
// through answerMe, anything else an empty object.
package org.lanlatra.sgsposts;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class GraphStandIn extends URLStreamHandler {
    private static JSONObject me = new JSONObject();
    private static boolean installed;

    private GraphStandIn() {
    }

    public static synchronized void answerMe(JSONObject profile) {
        me = profile;
        if (!installed) {
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new GraphStandIn() : null);
            installed = true;
        }
    }

    @Override
    protected URLConnection openConnection(URL url) {
        final String body = url.getPath().endsWith("/me") ? me.toString() : "{}";
        return new HttpURLConnection(url) {
            @Override
            public void connect() {
            }

            @Override
            public void disconnect() {
            }

            @Override
            public boolean usingProxy() {
                return false;
            }

            @Override
            public int getResponseCode() {
                return HTTP_OK;
            }

            @Override
            public InputStream getInputStream() {
                return new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8));
            }

            @Override
            public OutputStream getOutputStream() {
                return new ByteArrayOutputStream();
            }
        };
    }
}
