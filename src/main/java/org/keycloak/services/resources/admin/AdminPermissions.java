/*
 * Keeps fine-grained permission switches as realm attributes keyed "_permissions.<type>.<id>". set
 * writes the flag and then returns what get reads back.
 */
package org.keycloak.services.resources.admin;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.representations.idm.ManagementPermissionReference;

/** Whether fine-grained admin permissions are enabled on a resource of the realm (a role, group, client or provider). */
public final class AdminPermissions {

    private AdminPermissions() {
    }

    public static ManagementPermissionReference get(RealmEntity realm, String type, String id) {
        ManagementPermissionReference reference = new ManagementPermissionReference();
        reference.enabled = KeycloakModelUtils.isTrue(realm.getAttributes(), "_permissions." + type + "." + id);
        // resource is filled only while enabled; for example type "roles" and id "r1" give
        // "roles.r1".
        reference.resource = reference.enabled ? type + "." + id : null;
        return reference;
    }

    public static ManagementPermissionReference set(RealmEntity realm, String type, String id, ManagementPermissionReference rep) {
        // Enabling stores Boolean.TRUE and disabling stores null. The reply is re-read through get
        // so it shows the stored state.
        KeycloakModelUtils.setAttribute(realm.getAttributes(), "_permissions." + type + "." + id, rep.enabled ? Boolean.TRUE : null);
        return get(realm, type, id);
    }
}
