/*
 * A named authenticator configuration: an id, an alias and string settings.
 */
package org.keycloak.representations.idm;

import java.util.Map;

public class AuthenticatorConfigRepresentation {

    public String id;
    public String alias;
    public Map<String, String> config;
}
