package org.keycloak.authorization.admin;

public class PolicyEvaluationService {
}
