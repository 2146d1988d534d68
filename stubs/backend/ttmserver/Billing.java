// Backend stand-in (test sources, see the README): stands in for the ThuTaMyay remote service, the carrier billing and its callback socket.
package ttmserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for the carrier's sign-in and billing service and the web login page. It issues OTP
 * codes, transIds and tokens per number and checks the codes, but never subscribes anyone: every
 * subscription attempt fails to charge, and a status check answers the number's record ("subscribe"
 * only where test code wrote it), else unpaid ("unsubscribe", or "low_balance" for the numbers
 * billing.json lists). A paid number's check sends an OTP for its sign-in. Unsubscribing works. A
 * right OTP code for an unpaid number or an unsubscribe is followed by the carrier callback on the
 * socket.io server.
 */
final class Billing {

    private final TTMServer server;
    private JsonObject config;

    Billing(TTMServer server) {
        this.server = server;
    }

    void reload() {
        config = TTMServer.json("billing.json");
    }

    void routes(Map<String, Function<TTMServer.Req, Object>> routes) {
        routes.put("api/get_otp", this::register);
        routes.put("api/sub_otp_generate", this::subscribeOtp);
        routes.put("api/sub_otp_validate", this::validateSubscribeOtp);
        routes.put("api/verify_otp", this::verifyOtp);
        routes.put("api/user/otp_request", this::requestOtp);
        routes.put("api/user/otp_check", this::verifyOtp);
        routes.put("api/check_msisdn", this::checkMsisdn);
        routes.put("api/v1/check_status", this::checkStatus);
        routes.put("api/v1/get_msisdn", r -> answer("msisdn", "", "status", "unsubscribe", "token", "", "he_flag", "NO"));
        routes.put("api/unsubscribe", r -> unsubscribe(r) ? answer("error_code", "0", "errorDesc", "Unsubscribed")
                : answer("error_code", "1", "errorDesc", "Invalid number"));
        routes.put("unsubscribe-telenor", r -> unsubscribe(r)
                ? answer("status", "success", "provider", provider(r.str("msisdn")), "message", "You have left the service")
                : answer("status", "failure", "provider", "", "message", "Invalid number"));
        routes.put("", r -> loginPage(""));
        routes.put("logout_home_service", r -> loginPage(""));
        routes.put("login", this::login);
        routes.put("signed_in", r -> TTMServer.Resp.html(page("<p>Signed in.</p>")));
    }

    // ---- OTP and subscription

    private Object register(TTMServer.Req r) {
        String msisdn = r.str("msisdn");
        if (!allowed(msisdn)) {
            return answer("error_code", "1", "errorDesc", "This number cannot use the service");
        }
        Subscribers.Record record = issueOtp(msisdn);
        return otpSent(record);
    }

    private Object subscribeOtp(TTMServer.Req r) {
        String msisdn = r.str("msisdn");
        if (!allowed(msisdn)) {
            return answer("msisdn", msisdn, "subscribe_status", "failure",
                    "data", answer("error_code", "1", "errorDesc", "This number cannot use the service"));
        }
        Subscribers.Record record = issueOtp(msisdn);
        return answer("msisdn", msisdn, "subscribe_status", status(msisdn), "token", record.token,
                "data", otpSent(record));
    }

    private Object validateSubscribeOtp(TTMServer.Req r) {
        String msisdn = r.str("msisdn");
        if (!server.subscribers().checkOtp(msisdn, r.str("otp"))) {
            return answer("error_code", "1", "errorDesc", "Wrong OTP code");
        }
        chargeFailed(msisdn);
        return answer("error_code", "0", "errorDesc", "Subscription requested", "cgId", "cg" + r.str("transId"), "transId", r.str("transId"));
    }

    /** api/verify_otp and api/user/otp_check. */
    private Object verifyOtp(TTMServer.Req r) {
        String msisdn = r.str("msisdn");
        if (!server.subscribers().checkOtp(msisdn, r.str("otp"))) {
            return answer("msisdn", msisdn, "data", answer("error_code", "1", "errorDesc", "Wrong OTP code"));
        }
        if (!Subscribers.SUBSCRIBE.equals(status(msisdn))) {
            chargeFailed(msisdn);
        }
        return answer("msisdn", msisdn, "subscribe_status", status(msisdn), "token", server.subscribers().token(msisdn),
                "data", answer("error_code", "0", "errorDesc", "OTP verified"));
    }

    private Object requestOtp(TTMServer.Req r) {
        String msisdn = r.str("msisdn");
        if (!allowed(msisdn)) {
            return answer("status", "failure", "msisdn", msisdn);
        }
        issueOtp(msisdn);
        return answer("status", "success", "msisdn", msisdn);
    }

    private Subscribers.Record issueOtp(String msisdn) {
        Subscribers.Record record = server.subscribers().issueOtp(msisdn, status(msisdn));
        System.out.println("[ttm backend] SMS to " + msisdn + ": OTP " + record.otp);
        return record;
    }

    /** The answer's data for an OTP just issued: its transId and charging-gateway id. */
    private static Map<String, Object> otpSent(Subscribers.Record record) {
        return answer("error_code", "0", "errorDesc", "OTP sent", "cgId", "cg" + record.transId, "transId", record.transId);
    }

    /** A subscription attempt went through: the carrier could not charge the number. */
    private void chargeFailed(String msisdn) {
        server.callback(msisdn, operation("charge_failed"), server.subscribers().token(msisdn));
    }

    // ---- status and unsubscribe

    private Object checkMsisdn(TTMServer.Req r) {
        String msisdn = r.str("msisdn");
        if (!allowed(msisdn)) {
            return answer("msisdn", msisdn, "subscribe_status", "failure",
                    "data", answer("error_code", "1", "errorDesc", "This number cannot use the service"));
        }
        if (Subscribers.SUBSCRIBE.equals(status(msisdn))) {
            Subscribers.Record record = issueOtp(msisdn);
            return answer("msisdn", msisdn, "subscribe_status", record.status,
                    "data", otpSent(record));
        }
        return answer("msisdn", msisdn, "subscribe_status", status(msisdn), "data", answer("error_code", "0", "errorDesc", "Success"));
    }

    private Object checkStatus(TTMServer.Req r) {
        String msisdn = r.str("msisdn");
        return answer("msisdn", msisdn, "subscribe_status", allowed(msisdn) ? status(msisdn) : "failure", "provider", provider(msisdn));
    }

    /** Ends the number's subscription and sends the callback; false for a number not served. */
    private boolean unsubscribe(TTMServer.Req r) {
        String msisdn = r.str("msisdn");
        if (!allowed(msisdn)) {
            return false;
        }
        Subscribers.Record record = server.subscribers().ensure(msisdn, status(msisdn));
        boolean wasPaid = Subscribers.SUBSCRIBE.equals(record.status);
        server.subscribers().put(msisdn, "unsubscribe", record.token);
        server.callback(msisdn, operation(wasPaid ? "unsubscribed" : "not_subscribed"), record.token);
        return true;
    }

    // ---- web login

    private Object login(TTMServer.Req r) {
        String msisdn = r.str("msisdn").replaceAll("[\\s-]", "");
        if (msisdn.startsWith("09")) {
            msisdn = "959" + msisdn.substring(2);
        }
        if (!allowed(msisdn)) {
            return loginPage(msisdn.isEmpty() ? "Enter your phone number." : "This number cannot use the service.");
        }
        String token = server.subscribers().ensure(msisdn, status(msisdn)).token;
        return TTMServer.Resp.redirect(r.base + "signed_in?msisdn=" + URLEncoder.encode(msisdn, StandardCharsets.UTF_8)
                + "&token=" + URLEncoder.encode(token, StandardCharsets.UTF_8));
    }

    private static TTMServer.Resp loginPage(String error) {
        return TTMServer.Resp.html(page("<form method=\"post\" action=\"/login\">"
                + "<p><label for=\"msisdn\">Phone number</label></p>"
                + "<p><input id=\"msisdn\" name=\"msisdn\" type=\"tel\" placeholder=\"09xxxxxxxxx\"></p>"
                + (error.isEmpty() ? "" : "<p style=\"color:#C62828\">" + error + "</p>")
                + "<p><button type=\"submit\">Sign in</button></p></form>"));
    }

    static String page(String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>Thu Ta Myay</title></head><body><h1>Thu Ta Myay</h1>" + body + "</body></html>";
    }

    // ---- rules from billing.json

    /** A number of this carrier: 959 and 7 to 9 more digits, not of a refused prefix. */
    private boolean allowed(String msisdn) {
        if (!msisdn.matches("959\\d{7,9}")) {
            return false;
        }
        for (JsonElement prefix : config.getAsJsonArray("refused_prefixes")) {
            if (msisdn.startsWith(prefix.getAsString())) {
                return false;
            }
        }
        return true;
    }

    /** The number's record's status, else what billing answers for a new number: never "subscribe". */
    private String status(String msisdn) {
        Subscribers.Record record = server.subscribers().get(msisdn);
        if (record != null) {
            return record.status;
        }
        for (JsonElement number : config.getAsJsonArray("low_balance")) {
            if (number.getAsString().equals(msisdn)) {
                return "low_balance";
            }
        }
        return "unsubscribe";
    }

    private String provider(String msisdn) {
        for (Map.Entry<String, JsonElement> entry : config.getAsJsonObject("providers").entrySet()) {
            if (msisdn.startsWith(entry.getKey())) {
                return entry.getValue().getAsString();
            }
        }
        return "";
    }

    private String operation(String name) {
        return config.getAsJsonObject("operations").get(name).getAsString();
    }

    private static Map<String, Object> answer(Object... keysAndValues) {
        Map<String, Object> answer = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            answer.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return answer;
    }
}
