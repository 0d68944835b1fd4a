/*
 * Lists and manages the user's credentials for the account API, reached through
 * AccountRestService, which supplies both the role check and the user whose credential collection
 * is read and changed. credentialTypes describes the two known types, each with the user's
 * credentials of that type. removeCredential and setLabel find their target through credential,
 * which turns an unknown id into a not-found error before anything changes.
 */
package org.keycloak.services.resources.account;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.jpa.entities.CredentialEntity;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.Invoker;

public class AccountCredentialResource {

    final AccountRestService account;

    public AccountCredentialResource(AccountRestService account) {
        this.account = account;
    }

    @GET
    public List<Map<String, Object>> credentialTypes(@QueryParam("type") String type, @QueryParam("user-credentials") Boolean withCredentials) {
        account.require("view-profile");
        List<Map<String, Object>> types = new ArrayList<>();
        // Each row holds type, category, display name and the required action that creates it. A
        // type query parameter of null yields both rows; any value other than "password" or "otp"
        // yields an empty list.
        for (String[] known : new String[][] { { "password", "basic-authentication", "Password", "UPDATE_PASSWORD" },
                { "otp", "two-factor", "Authenticator Application", "CONFIGURE_TOTP" } }) {
            if (type == null || type.equals(known[0])) {
                Map<String, Object> container = new LinkedHashMap<>();
                container.put("type", known[0]);
                container.put("category", known[1]);
                container.put("displayName", known[2]);
                container.put("createAction", known[3]);
                // Only the otp row is marked removeable.
                container.put("removeable", known[0].equals("otp"));
                // Gathers every credential of the user whose type matches this row, with a null
                // label sent as "".
                container.put("userCredentialMetadatas", account.user.getCredentials().stream().filter(c -> known[0].equals(c.getType()))
                        .map(c -> Map.of("credential", Map.of("id", c.getId(), "type", c.getType(), "userLabel", Objects.toString(c.getUserLabel(), ""),
                                "createdDate", c.getCreatedDate()))).toList());
                types.add(container);
            }
        }
        return types;
    }

    /**
     * A linear search over the user's credentials; a miss throws the not-found error, so callers
     * never receive null.
     */
    CredentialEntity credential(String id) {
        return account.user.getCredentials().stream().filter(c -> c.getId().equals(id)).findFirst()
                .orElseThrow(() -> ErrorResponse.notFound("Credential not found"));
    }

    @DELETE
    @Path("{credentialId}")
    public Response removeCredential(@PathParam("credentialId") String id) {
        account.require("manage-account");
        // Removing the entity from the user's own collection is what deletes it. credential(id)
        // throws first on an unknown id, so a miss never reaches remove.
        account.user.getCredentials().remove(credential(id));
        return Response.noContent().build();
    }

    @PUT
    @Path("{credentialId}/label")
    @Consumes({ MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
    public Response setLabel(@PathParam("credentialId") String id, String label) {
        account.require("manage-account");
        // Strips one leading and one trailing double quote, so a JSON string body "\"My phone\""
        // is stored as My phone. Quotes inside the label are kept.
        credential(id).setUserLabel(label.replaceAll("^\"|\"$", ""));
        return Response.noContent().build();
    }

    /**
     * Each invoker casts the entries of p, in declaration order, to the method's parameter types.
     */
    public static class quarkusrestinvoker$credentialTypes_55a9b33a1ba1c7b1fe521666bcd372ac666afd37 extends Invoker { { call = (r, p) -> ((AccountCredentialResource) r).credentialTypes((String) p[0], (Boolean) p[1]); } }
    public static class quarkusrestinvoker$removeCredential_3172d6cd86d4b032f57d010647f0b5f95715195c extends Invoker { { call = (r, p) -> ((AccountCredentialResource) r).removeCredential((String) p[0]); } }
    public static class quarkusrestinvoker$setLabel_212774baedd45555c3024100f30c0641c7fbf278 extends Invoker { { call = (r, p) -> ((AccountCredentialResource) r).setLabel((String) p[0], (String) p[1]); } }
}
