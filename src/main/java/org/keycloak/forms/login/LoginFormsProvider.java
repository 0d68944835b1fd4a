/*
 * Builds HTML responses by string concatenation: a page shell with title and stylesheet, info and
 * error pages on top of it, a POST form, links and hidden inputs. Titles, messages, actions,
 * labels, names and values pass through escape. The page body and the after fragment of form go in
 * as given, so callers build them from escaped values.
 */
package org.keycloak.forms.login;

import java.nio.charset.StandardCharsets;

import jakarta.ws.rs.core.*;

/** The pages the server shows a browser, built in code as the welcome page is, every value escaped. */
public final class LoginFormsProvider {

    private LoginFormsProvider() {
    }

    public static String escape(String text) {
        // & is replaced first so the entities added afterwards are not escaped again: <a&b>
        // becomes &lt;a&amp;b&gt;. null gives an empty string.
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** A page of the realm: its title and a body that the caller built with {@link #escape}d values. */
    public static Response page(Response.Status status, String title, String body) {
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title><link rel=\"stylesheet\" href=\"/welcome-content/welcome.css\"></head><body><main><h1>" + escape(title)
                + "</h1>" + body + "</main></body></html>\n";
        // Cache-Control no-store tells clients not to cache the page; the body is sent as UTF-8
        // bytes, matching the declared charset and the meta tag.
        return Response.status(status).type(MediaType.TEXT_HTML_TYPE.withCharset("utf-8")).header("Cache-Control", "no-store")
                .entity(html.getBytes(StandardCharsets.UTF_8)).build();
    }

    public static Response info(String title, String message) {
        return page(Response.Status.OK, title, "<p>" + escape(message) + "</p>");
    }

    public static Response error(Response.Status status, String message) {
        // Error pages always carry the fixed title, with the message escaped.
        return page(status, "We are sorry...", "<p class=\"error\">" + escape(message) + "</p>");
    }

    public static Response form(Response.Status status, String title, String error, String action, String submit, String[][] fields,
            String after) {
        StringBuilder body = new StringBuilder();
        if (error != null) {
            body.append("<p class=\"error\">").append(escape(error)).append("</p>");
        }
        body.append("<form method=\"post\" action=\"").append(escape(action)).append("\">");
        // Each field is {name, label, type, value}. A hidden field ignores its label and goes
        // through hidden, so a null value drops it entirely.
        for (String[] field : fields) {
            body.append("hidden".equals(field[2]) ? hidden(field[0], field[3]) : "<label>" + escape(field[1]) + " <input name=\"" + escape(field[0])
                    + "\" type=\"" + field[2] + "\" value=\"" + escape(field[3]) + "\"></label>");
        }
        // The submit button always posts submit=yes; after is appended unescaped after the closing
        // form tag.
        body.append("<button type=\"submit\" name=\"submit\" value=\"yes\">").append(escape(submit)).append("</button></form>").append(after);
        return page(status, title, body.toString());
    }

    public static String link(String href, String text) {
        return "<p><a href=\"" + escape(href) + "\">" + escape(text) + "</a></p>";
    }

    public static String hidden(String name, String value) {
        // A null value produces no input at all rather than an empty one.
        return value == null ? "" : "<input type=\"hidden\" name=\"" + escape(name) + "\" value=\"" + escape(value) + "\">";
    }
}
