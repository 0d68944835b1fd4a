/*
 * Registers createIndex one above default priority, so Liquibase picks this class for that change.
 * Its supports simply defers to the parent, so behaviour is the inherited CreateIndexChange.
 */
package org.keycloak.connections.jpa.updater.liquibase.custom;

import liquibase.change.ChangeMetaData;
import liquibase.change.DatabaseChange;
import liquibase.change.core.CreateIndexChange;
import liquibase.database.Database;

@DatabaseChange(name = "createIndex", description = "Creates an index on an existing column or set of columns.",
        priority = ChangeMetaData.PRIORITY_DEFAULT + 1, appliesTo = "index")
public class CustomCreateIndexChange extends CreateIndexChange {

    @Override
    public boolean supports(Database database) {
        return super.supports(database);
    }
}
