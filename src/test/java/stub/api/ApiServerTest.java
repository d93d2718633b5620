package stub.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class ApiServerTest {
    private static String api;

    @BeforeClass
    public static void startServer() {
        api = ApiServer.ensureStarted() + "/lucky_day/public/api/";
    }

    @Test
    public void registerChecksTheCrcOfTheDeviceId() throws Exception {
        assertEquals(403, call("POST", "register", "device_id=dev-a&device_os=android&channel=t&crc="
                + md5("dev-bPredictionValidUserImpl"), null).code);

        Answer ok = call("POST", "register", "device_id=dev-a&device_os=android&channel=t&crc="
                + md5("dev-aPredictionValidUserImpl"), null);
        assertEquals(200, ok.code);
        assertEquals(200, ok.json().get("status_code").getAsInt());
    }

    @Test
    public void unknownUsersAndTokensGet401() throws Exception {
        assertEquals(401, call("POST", "login", "name=nobody&crc=" + md5("nobodyPredictionValidUserImpl"), null).code);
        assertEquals(401, call("GET", "masters", null, "no-such-token").code);

        JsonObject user = call("POST", "register", "device_id=dev-c&device_os=android&channel=t&crc="
                + md5("dev-cPredictionValidUserImpl"), null).json();
        String name = user.get("name").getAsString();
        Answer login = call("POST", "login", "name=" + name + "&crc=" + md5(name + "PredictionValidUserImpl"), null);
        assertEquals(200, login.code);
        assertNotEquals(user.get("token").getAsString(), login.json().get("token").getAsString());
        assertEquals(200, call("GET", "masters", null, login.json().get("token").getAsString()).code);
    }

    private static final class Answer {
        int code;
        String body;

        JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }

    /** Sends what the app sends: a form body labelled as JSON, and a Bearer token. */
    private static Answer call(String method, String path, String form, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(api + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        Answer a = new Answer();
        a.code = c.getResponseCode();
        try (InputStream in = a.code < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; in != null && (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            a.body = new String(buf.toByteArray(), StandardCharsets.UTF_8);
        }
        return a;
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }
}
