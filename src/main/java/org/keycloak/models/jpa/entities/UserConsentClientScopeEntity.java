/*
 * Maps a USER_CONSENT_CLIENT_SCOPE row recording that a user consent covers a client scope id. Its
 * identity mixes a lazy reference to the consent with a plain scope id string, and the nested Key
 * holds both as strings for lookups.
 */
package org.keycloak.models.jpa.entities;

import java.io.Serializable;
import java.util.Objects;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

@Entity
@Table(name = "USER_CONSENT_CLIENT_SCOPE")
@IdClass(UserConsentClientScopeEntity.Key.class)
public final class UserConsentClientScopeEntity {

    @Id
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "USER_CONSENT_ID")
    private UserConsentEntity userConsent;

    @Id
    @Column(name = "SCOPE_ID")
    private String scopeId;

    public UserConsentEntity getUserConsent() {
        return userConsent;
    }

    public void setUserConsent(UserConsentEntity userConsent) {
        this.userConsent = userConsent;
    }

    public String getScopeId() {
        return scopeId;
    }

    public void setScopeId(String scopeId) {
        this.scopeId = scopeId;
    }

    public static class Key implements Serializable {

        private String userConsent;
        private String scopeId;

        public Key() {
        }

        public Key(String userConsent, String scopeId) {
            this.userConsent = userConsent;
            this.scopeId = scopeId;
        }

        public String getUserConsent() {
            return userConsent;
        }

        public String getScopeId() {
            return scopeId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Key key)) return false;
            // Null-tolerant comparison of both parts: Key("c1", "s1") equals Key("c1", "s1") but
            // not Key("c1", "s2").
            return Objects.equals(userConsent, key.userConsent) && Objects.equals(scopeId, key.scopeId);
        }

        @Override
        public int hashCode() {
            // Uses the same two fields as equals, so equal keys hash alike.
            return Objects.hash(userConsent, scopeId);
        }
    }
}
