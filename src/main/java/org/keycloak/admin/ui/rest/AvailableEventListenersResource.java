package org.keycloak.admin.ui.rest;

public class AvailableEventListenersResource {
}
