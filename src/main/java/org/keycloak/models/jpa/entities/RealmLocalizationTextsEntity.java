/*
 * Maps a REALM_LOCALIZATION_TEXTS row holding one translated text for a realm, a locale and a key,
 * identified by its own string id.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.*;

@Entity
@Table(name = "REALM_LOCALIZATION_TEXTS")
public final class RealmLocalizationTextsEntity {

    @Id
    private String id;

    @Column(name = "REALM_ID")
    private String realmId;

    private String locale;

    /**
     * The field called name is stored in TEXT_KEY.
     */
    @Column(name = "TEXT_KEY")
    private String name;

    @Lob
    @Column(name = "TEXT_VALUE")
    private String text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
