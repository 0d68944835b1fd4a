package org.keycloak.social.twitter;

public class TwitterIdentityProvider$Endpoint {
}
