// Backend stand-in (test sources, see the README): stands in for the ThuTaMyay remote service, the carrier billing and its callback socket.
package ttmserver;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the carrier's subscriber records: per number its status, current token and the
 * last OTP code and transId issued. The billing paths never write "subscribe"; only test code
 * does, through put.
 */
public final class Subscribers {

    static final String SUBSCRIBE = "subscribe";

    static final class Record {
        final String msisdn;
        String status, token, otp, transId;

        Record(String msisdn, String status, String token) {
            this.msisdn = msisdn;
            this.status = status;
            this.token = token;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private final Map<String, Record> records = new HashMap<>();
    private int transIds;

    /** Writes a number's record (tests use it to make a number paid). */
    public synchronized void put(String msisdn, String status, String token) {
        Record record = records.get(msisdn);
        if (record == null) {
            records.put(msisdn, new Record(msisdn, status, token));
        } else {
            record.status = status;
            record.token = token;
        }
    }

    public synchronized String status(String msisdn) {
        Record record = records.get(msisdn);
        return record == null ? null : record.status;
    }

    public synchronized String token(String msisdn) {
        Record record = records.get(msisdn);
        return record == null ? null : record.token;
    }

    /** The OTP code last sent to the number (what the SMS would carry), or null. */
    public synchronized String otp(String msisdn) {
        Record record = records.get(msisdn);
        return record == null ? null : record.otp;
    }

    synchronized Record get(String msisdn) {
        return records.get(msisdn);
    }

    /** The number's record, created with the given unpaid status and a new token if new. */
    synchronized Record ensure(String msisdn, String unpaidStatus) {
        return records.computeIfAbsent(msisdn, m -> new Record(m, unpaidStatus, newToken()));
    }

    synchronized Record issueOtp(String msisdn, String unpaidStatus) {
        Record record = ensure(msisdn, unpaidStatus);
        record.otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        record.transId = "T" + (100000 + ++transIds);
        return record;
    }

    /** True once for the right code: the code is used up. */
    synchronized boolean checkOtp(String msisdn, String otp) {
        Record record = records.get(msisdn);
        if (record == null || record.otp == null || !record.otp.equals(otp)) {
            return false;
        }
        record.otp = null;
        return true;
    }

    /** "success" for the number's current token on a paid record, else the status to answer. */
    synchronized String access(String msisdn, String token) {
        Record record = records.get(msisdn);
        if (record == null || token == null || token.isEmpty() || !token.equals(record.token)) {
            return "no_token";
        }
        return SUBSCRIBE.equals(record.status) ? "success" : record.status;
    }

    synchronized void clear() {
        records.clear();
    }

    private static String newToken() {
        return "tok" + Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
    }
}
