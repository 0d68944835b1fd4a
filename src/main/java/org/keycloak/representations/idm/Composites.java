package org.keycloak.representations.idm;

import java.util.*;

/** The roles a composite role holds: realm roles by name, client roles by client id. */
public class Composites {

    public List<String> realm;
    public Map<String, List<String>> client;
}
