/*
 * Sends one plain-text UTF-8 email over SMTP with Jakarta Mail, configured from a string map.
 * Missing keys fall back to localhost, port 25, no auth, no SSL and no STARTTLS. Connect and read
 * timeouts are fixed at 10 seconds each.
 */
package org.keycloak.email;

import java.util.*;

import jakarta.mail.*;
import jakarta.mail.internet.*;

public final class DefaultEmailSenderProvider {

    private DefaultEmailSenderProvider() {
    }

    public static void send(Map<String, String> smtp, String address, String subject, String text) throws MessagingException {
        Properties properties = new Properties();
        properties.put("mail.smtp.host", smtp.getOrDefault("host", "localhost"));
        properties.put("mail.smtp.port", smtp.getOrDefault("port", "25"));
        properties.put("mail.smtp.auth", smtp.getOrDefault("auth", "false"));
        properties.put("mail.smtp.ssl.enable", smtp.getOrDefault("ssl", "false"));
        properties.put("mail.smtp.starttls.enable", smtp.getOrDefault("starttls", "false"));
        properties.put("mail.smtp.connectiontimeout", "10000");
        properties.put("mail.smtp.timeout", "10000");
        MimeMessage message = new MimeMessage(Session.getInstance(properties));
        try {
            // The UnsupportedEncodingException from this constructor is rethrown as
            // MessagingException, so callers deal only with the declared exception.
            message.setFrom(new InternetAddress(smtp.get("from"), smtp.get("fromDisplayName")));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new MessagingException("Invalid sender", e);
        }
        // parse accepts a comma-separated list, so address may name several recipients.
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(address));
        message.setSubject(subject, "utf-8");
        message.setText(text, "utf-8");
        // Credentials are passed only when auth is exactly "true"; a missing auth key means no
        // credentials here and mail.smtp.auth false above.
        if ("true".equals(smtp.get("auth"))) {
            Transport.send(message, smtp.get("user"), smtp.get("password"));
        } else {
            Transport.send(message);
        }
    }
}
