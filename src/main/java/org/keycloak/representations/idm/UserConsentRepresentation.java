/*
 * A user's consent to a client: the granted scope names plus creation and update times.
 */
package org.keycloak.representations.idm;

import java.util.List;

public class UserConsentRepresentation {

    public String clientId;
    public List<String> grantedClientScopes;
    public Long createdDate;
    public Long lastUpdatedDate;
}
