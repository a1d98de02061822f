// Stand-in for the app's own server (Service_Name's task_multi and work_multi paths), which can't
// be had: keeps per user a balance (0 at first) and the spins left today, reads the form's `data`
// encrypted as the app's EncDecRipt does, and answers each request with a new random token in the
// `rendom` header. Plain Java on 127.0.0.1, a free port.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AppServer {

    public static final String TASK_MULTI = "/abcdb/abcdbdb30";
    public static final String WORK_MULTI = "/abcdb/abcdbdb31";

    private static final byte[] KEY = "spinner-key-0001".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "spinner-iv-00001".getBytes(StandardCharsets.UTF_8);

    private final HttpServer http;
    private final int spinsPerDay;
    /** user_id to {balance, spins left today}. */
    private final Map<String, int[]> users = new ConcurrentHashMap<>();
    /** Requests answered so far, one at a time. */
    public final AtomicInteger requests = new AtomicInteger();
    public volatile String lastToken;

    public AppServer(int spinsPerDay) throws IOException {
        this.spinsPerDay = spinsPerDay;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext(TASK_MULTI, exchange -> answer(exchange, true));
        http.createContext(WORK_MULTI, exchange -> answer(exchange, false));
        http.start();
    }

    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void put(String userId, int balance, int spinsLeft) {
        users.put(userId, new int[] {balance, spinsLeft});
    }

    public int balance(String userId) {
        return user(userId)[0];
    }

    public int spinsLeft(String userId) {
        return user(userId)[1];
    }

    private int[] user(String userId) {
        return users.computeIfAbsent(userId, id -> new int[] {0, spinsPerDay});
    }

    private void answer(HttpExchange exchange, boolean task) throws IOException {
        String answer;
        try {
            JSONObject in = new JSONObject(new String(cipher(Cipher.DECRYPT_MODE,
                    Base64.getDecoder().decode(formData(exchange.getRequestBody()))), StandardCharsets.UTF_8));
            int[] user = user(in.getString("user_id"));
            synchronized (user) {
                if (task) {
                    JSONObject data = new JSONObject().put("balance", String.valueOf(user[0]))
                            .put("data", new JSONObject().put("task", String.valueOf(user[1])));
                    answer = new JSONObject().put("status", "200").put("message", "balance and spins left")
                            .put("data", Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE,
                                    data.toString().getBytes(StandardCharsets.UTF_8)))).toString();
                } else if (user[1] > 0) {
                    user[0] += Integer.parseInt(in.getString("task"));
                    user[1]--;
                    answer = "{\"status\":\"200\",\"message\":\"work added\"}";
                } else {
                    answer = "{\"status\":\"422\",\"message\":\"no spin left today\"}";
                }
            }
        } catch (Exception e) {
            answer = "{\"status\":\"422\",\"message\":\"unreadable data\"}";
        }
        lastToken = UUID.randomUUID().toString();
        exchange.getResponseHeaders().set("rendom", lastToken);
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        requests.incrementAndGet();
    }

    private static String formData(InputStream body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = body.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        for (String pair : bytes.toString("UTF-8").split("&")) {
            if (pair.startsWith("data=")) {
                return URLDecoder.decode(pair.substring(5), "UTF-8");
            }
        }
        return "";
    }

    private static byte[] cipher(int mode, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher.doFinal(input);
    }
}
