/*
 * Stand-in for the project's api.php server, for runs and tests on this machine (127.0.0.1, a free
 * port). It is a sign-in and billing stand-in, not a rebuild: accounts, email codes (printed, never
 * mailed), orders and card keys live in memory; content comes from stubs/data.json. Billing answers
 * unpaid: card keys are refused, orders stay pending (154) and no account is VIP, unless a test's own
 * call registers a key, marks an order paid or expired, or makes an account VIP.
 */
package server;

import com.cyrano.tvlauncher.utils.Constant;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StubServer {
    public static final long PERMANENT = 999999999L;
    private static final SecureRandom RANDOM = new SecureRandom();

    static class Account {
        String pass, email, ckinfo, inv;
        long vip;
        int fen;
    }

    static class Order {
        String id, user, token, state = "pending";
    }

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, Integer> cardKeys = new HashMap<>();
    private boolean eventOn = true;

    public StubServer() throws IOException {
        data = JsonParser.parseString(Files.readString(Path.of("stubs/data.json"))).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/api.php", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // A test's own calls.

    public synchronized void setVip(String user, long expiry) {
        accounts.get(user).vip = expiry;
    }

    public synchronized void addCardKey(String key, int days) {
        cardKeys.put(key, days);
    }

    public synchronized String emailCode(String email, String type) {
        return codes.get(email + "|" + type);
    }

    public synchronized String email(String user) {
        return accounts.get(user).email;
    }

    public synchronized void setEvent(boolean on) {
        eventOn = on;
    }

    /** The account's open order, or null. */
    public synchronized String openOrder(String user) {
        for (Order order : orders.values()) {
            if (order.user.equals(user) && order.state.equals("pending")) {
                return order.id;
            }
        }
        return null;
    }

    /** "paid" (grants 30 days of VIP) or "expired". */
    public synchronized void setOrderState(String id, String state) {
        Order order = orders.get(id);
        order.state = state;
        if (state.equals("paid")) {
            grant(accounts.get(order.user), 30);
        }
    }

    public synchronized String orderState(String id) {
        return orders.get(id).state;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        System.out.println("[stub server] " + query.get("act"));
        byte[] body = answer(query, exchange.getRequestHeaders().getFirst("Authorization")).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized String answer(Map<String, String> q, String authorization) {
        String user = q.getOrDefault("user", "");
        Account account = accounts.get(user);
        Account byHeader = authorization == null ? null : accounts.get(tokens.get(authorization));
        String email = q.getOrDefault("email", "");
        switch (q.getOrDefault("act", "")) {
            case "type_config":
                return reply(200, encrypt(data.get("types").toString()));
            case "topic_list":
                return data.get("topics").toString();
            case "wallpaper":
                return "{\"code\":\"200\",\"data\":" + data.get("wallpapers") + "}";
            case "user_reg":
                if (account != null) {
                    return text(120, "账号已存在");
                }
                account = new Account();
                account.pass = q.get("pass");
                accounts.put(user, account);
                return text(200, "注册成功");
            case "user_logon":
                if (account == null) {
                    return text(112, "账号不存在");
                }
                if (!account.pass.equals(q.get("pass"))) {
                    return text(111, "密码错误");
                }
                account.ckinfo = random(16);
                String header = "Bearer " + random(24);
                tokens.put(header, user);
                Base64.Encoder b64 = Base64.getEncoder();
                JsonObject login = new JsonObject();
                login.addProperty("ckinfo", account.ckinfo);
                login.addProperty("Authorization", random(16) + b64.encodeToString(b64.encode(header.getBytes(StandardCharsets.UTF_8))));
                return reply(200, encrypt(login.toString()));
            case "user_status":
                return reply(account == null ? 127 : account.ckinfo.equals(q.get("ckinfo")) ? 200 : 114, "");
            case "topic_play":
                if (account == null || account.ckinfo == null) {
                    return reply(127, "");
                }
                if (!account.ckinfo.equals(q.get("ckinfo"))) {
                    return reply(114, "");
                }
                JsonObject play = new JsonObject();
                play.addProperty("Try", isVip(account) ? 1 : 0);
                play.addProperty("vip", String.valueOf(account.vip));
                play.addProperty("Clientmode", 1);
                return reply(200, play.toString());
            case "afcrc":
                if (q.get("type").equals("seek") && byEmail(email) == null) {
                    return text(121, "该邮箱未绑定账号");
                }
                String code = String.valueOf(100000 + RANDOM.nextInt(900000));
                codes.put(email + "|" + q.get("type"), code);
                System.out.println("[stub server] mail to " + email + ": code " + code);
                return text(200, "验证码已发送,请查收邮箱");
            case "email_bind":
                if (account == null) {
                    return text(127, "账号不存在");
                }
                if (!useCode(email, "bind", q.get("code"))) {
                    return text(123, "验证码错误");
                }
                account.email = email;
                return text(200, "邮箱绑定成功");
            case "seek_pass":
                Account owner = byEmail(email);
                if (owner == null) {
                    return text(121, "该邮箱未绑定账号");
                }
                if (!useCode(email, "seek", q.get("code"))) {
                    return text(123, "验证码错误");
                }
                owner.pass = q.get("pass");
                return text(200, "密码已重置");
            case "user_info":
                if (byHeader == null) {
                    return reply(127, "");
                }
                JsonObject info = vipInfo(byHeader);
                info.addProperty("expired", isVip(byHeader) ? "0" : "1");
                return reply(200, encrypt(info.toString()));
            case "vip_info":
                return byHeader == null ? reply(127, "") : reply(200, encrypt(vipInfo(byHeader).toString()));
            case "card_pay":
                Integer days = cardKeys.get(q.getOrDefault("card", ""));
                if (account == null || days == null) {
                    return text(150, "卡密不存在或已使用");
                }
                cardKeys.remove(q.get("card"));
                grant(account, days);
                return text(200, "充值成功");
            case "pay_config":
                return reply(200, encrypt("{\"title\":\"月度会员 30元\",\"type\":\"month\"}"));
            case "pay_order":
                if (account == null) {
                    return text(127, "账号不存在");
                }
                JsonObject made = new JsonObject();
                String open = openOrder(user);
                if (open != null) {
                    made.addProperty("id", open);
                    return reply(155, encrypt(made.toString()));
                }
                Order order = new Order();
                order.id = random(12);
                order.user = user;
                order.token = random(16);
                orders.put(order.id, order);
                made.addProperty("id", order.id);
                made.addProperty("token", order.token);
                return reply(200, encrypt(made.toString()));
            case "pay_code":
                Order payOrder = orders.get(q.getOrDefault("id", ""));
                if (payOrder == null || !payOrder.token.equals(q.get("token"))) {
                    return reply(0, "");
                }
                return "{\"code\":1,\"code_urls\":\"" + url() + "/pay?order=" + payOrder.id + "\"}";
            case "pay_status":
                Order status = orders.get(q.getOrDefault("id", ""));
                if (status == null || status.state.equals("expired") || status.state.equals("cancelled")) {
                    return reply(201, "");
                }
                return status.state.equals("paid") ? reply(200, "充值成功,会员已开通") : reply(154, "");
            case "pay_cancel":
                Order cancelled = orders.get(q.getOrDefault("id", ""));
                if (cancelled != null && cancelled.state.equals("pending")) {
                    cancelled.state = "cancelled";
                }
                return reply(200, "");
            case "event_info":
                if (byHeader == null) {
                    return reply(127, "");
                }
                JsonObject event = new JsonObject();
                event.addProperty("state", eventOn ? 1 : 0);
                event.addProperty("url", url() + "/invite?user=" + URLEncoder.encode(tokens.get(authorization), StandardCharsets.UTF_8));
                return reply(200, encrypt(event.toString()));
            case "invite_code":
                if (account == null) {
                    return reply(127, "");
                }
                if (account.inv == null) {
                    account.inv = random(6).toUpperCase();
                }
                return reply(200, encrypt("{\"inv\":\"" + account.inv + "\"}"));
            case "messages":
                return byHeader == null ? reply(127, "") : reply(200, encrypt(data.get("messages").toString()));
            default:
                return reply(404, "");
        }
    }

    private static boolean isVip(Account account) {
        return account.vip == PERMANENT || account.vip > System.currentTimeMillis() / 1000;
    }

    private static void grant(Account account, int days) {
        if (account.vip != PERMANENT) {
            account.vip = Math.max(account.vip, System.currentTimeMillis() / 1000) + days * 86400L;
        }
    }

    private static JsonObject vipInfo(Account account) {
        JsonObject info = new JsonObject();
        info.addProperty("vip", String.valueOf(account.vip));
        info.addProperty("fen", String.valueOf(account.fen));
        return info;
    }

    private Account byEmail(String email) {
        for (Account account : accounts.values()) {
            if (email.equals(account.email)) {
                return account;
            }
        }
        return null;
    }

    /** A right code is used up; a wrong one is refused. */
    private boolean useCode(String email, String type, String code) {
        boolean right = code != null && code.equals(codes.get(email + "|" + type));
        if (right) {
            codes.remove(email + "|" + type);
        }
        return right;
    }

    private static String random(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return text.toString();
    }

    private static String reply(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply.toString();
    }

    /** A reason: URL-encoded, then encrypted. */
    private static String text(int code, String reason) {
        return reply(code, encrypt(URLEncoder.encode(reason, StandardCharsets.UTF_8)));
    }

    /** The reply cipher: AES with the key's bytes, Base64 text. */
    private static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Constant.numberkey.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
