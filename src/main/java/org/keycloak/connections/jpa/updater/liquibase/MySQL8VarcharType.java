/*
 * Registers a varchar type at database priority whose supports accepts only MySQL at major version
 * 8, so there it outranks the standard type. It overrides nothing else, so the SQL type it renders
 * is the one inherited from VarcharType.
 */
package org.keycloak.connections.jpa.updater.liquibase;

import liquibase.database.Database;
import liquibase.database.core.MySQLDatabase;
import liquibase.datatype.DataTypeInfo;
import liquibase.datatype.LiquibaseDataType;
import liquibase.datatype.core.VarcharType;
import liquibase.exception.DatabaseException;

// Picked for varchar on MySQL 8 only; elsewhere Liquibase's own VarcharType applies
@DataTypeInfo(name = "varchar", aliases = {"java.sql.Types.VARCHAR", "java.lang.String", "varchar2", "character varying"},
        minParameters = 0, maxParameters = 1, priority = LiquibaseDataType.PRIORITY_DATABASE)
public class MySQL8VarcharType extends VarcharType {

    @Override
    public boolean supports(Database database) {
        if (!(database instanceof MySQLDatabase)) {
            return false;
        }
        // A failure to read the version counts as unsupported instead of propagating.
        try {
            return database.getDatabaseMajorVersion() == 8;
        } catch (DatabaseException e) {
            return false;
        }
    }
}
