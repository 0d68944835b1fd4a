/*
 * Produces and checks six-digit codes from a Base32 secret and a 30-second counter. generateSecret
 * draws a random secret, generate turns a secret and a counter into a code, and validate tries the
 * counters around the current time.
 */
package org.keycloak.models.utils;

import java.nio.ByteBuffer;
import java.security.*;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Time-based one-time passwords (RFC 6238): HMAC-SHA1, 30 second steps, 6 digits, secrets in Base32. */
public final class TimeBasedOTP {

    static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    private TimeBasedOTP() {
    }

    public static String generateSecret() {
        StringBuilder secret = new StringBuilder();
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 32; i++) {
            secret.append(BASE32.charAt(random.nextInt(32)));
        }
        return secret.toString();
    }

    public static String generate(String secret, long step) {
        // Each character adds 5 bits and a byte is emitted per 8 collected; bits that never fill a
        // byte are dropped. For example, 32 characters give a 20-byte key and 16 give a 10-byte
        // key. Characters must come from the alphabet, in either case.
        byte[] key = new byte[secret.length() * 5 / 8];
        long buffer = 0;
        int bits = 0, index = 0;
        for (char c : secret.toUpperCase().toCharArray()) {
            buffer = (buffer << 5) | BASE32.indexOf(c);
            bits += 5;
            if (bits >= 8) {
                key[index++] = (byte) (buffer >> (bits - 8));
                bits -= 8;
            }
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            // The low 4 bits of the last byte pick an offset from 0 to 15. The 4 bytes there, with
            // the top bit cleared, form a non-negative int, and its last six decimal digits,
            // zero-padded, are the code.
            int offset = hash[hash.length - 1] & 0xf;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16) | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            return String.format("%06d", binary % 1_000_000);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the code is the secret's now, or one step before or after. */
    public static boolean validate(String secret, String code) {
        // At 90,000 ms the step is 3, so codes for steps 2, 3 and 4 are accepted.
        long step = System.currentTimeMillis() / 30_000;
        for (long s = step - 1; s <= step + 1; s++) {
            if (generate(secret, s).equals(code)) {
                return true;
            }
        }
        return false;
    }
}
