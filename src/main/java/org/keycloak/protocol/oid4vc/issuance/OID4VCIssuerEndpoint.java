package org.keycloak.protocol.oid4vc.issuance;

public class OID4VCIssuerEndpoint {
}
