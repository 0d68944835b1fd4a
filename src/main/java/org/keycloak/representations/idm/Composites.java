/*
 * The members of a composite role: realm role names, and client role names grouped by client.
 */
package org.keycloak.representations.idm;

import java.util.*;

public class Composites {

    public List<String> realm;
    public Map<String, List<String>> client;
}
