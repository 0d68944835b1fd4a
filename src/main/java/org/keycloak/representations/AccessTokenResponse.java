/*
 * Token endpoint response body, its fields named as they appear in JSON; only notBeforePolicy is
 * renamed, to not-before-policy.
 */
package org.keycloak.representations;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AccessTokenResponse {

    public String access_token;
    public long expires_in;
    public long refresh_expires_in;
    public String refresh_token;
    public String token_type;
    public String id_token;
    @JsonProperty("not-before-policy")
    public int notBeforePolicy;
    public String session_state;
    public String scope;
}
