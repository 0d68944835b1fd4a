package org.keycloak.quarkus.runtime.logging;

import java.util.logging.Filter;
import java.util.logging.LogRecord;

/** The log filter named "keycloak-filter", for handlers configured with {@code quarkus.log.*.filter=keycloak-filter}. */
public class KeycloakLogFilter implements Filter {

    @Override
    public boolean isLoggable(LogRecord record) {
        return true;
    }
}
