/*
 * Routes the docker-v2 protocol's "auth" path to a DockerEndpoint bound to the same realm.
 */
package org.keycloak.protocol.docker;

import jakarta.ws.rs.Path;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.services.Invoker;

public record DockerV2LoginProtocolService(RealmEntity realm) {

    @Path("auth")
    public DockerEndpoint auth() {
        return new DockerEndpoint(realm);
    }

    public static class quarkusrestinvoker$auth_dfb03913c17b0292d4ead378b1ed31218d439bcd extends Invoker { { call = (r, p) -> ((DockerV2LoginProtocolService) r).auth(); } }
}
