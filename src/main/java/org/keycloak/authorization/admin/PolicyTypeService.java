package org.keycloak.authorization.admin;

public class PolicyTypeService {
}
