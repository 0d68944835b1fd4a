/*
 * Generates the SQL that initialises the Liquibase lock table: a DELETE with no where clause,
 * clearing every row, then an INSERT of one row with ID 1 and LOCKED false. Running the pair again
 * still leaves exactly that one row. It reports database priority so it outranks lower-priority
 * generators, and validate never reports errors. The object quoting strategy is switched to LEGACY
 * while the two statements are generated and restored afterwards.
 */
package org.keycloak.connections.jpa.updater.liquibase.lock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import liquibase.database.Database;
import liquibase.database.ObjectQuotingStrategy;
import liquibase.exception.ValidationErrors;
import liquibase.sql.Sql;
import liquibase.sqlgenerator.SqlGeneratorChain;
import liquibase.sqlgenerator.SqlGeneratorFactory;
import liquibase.sqlgenerator.core.AbstractSqlGenerator;
import liquibase.statement.core.DeleteStatement;
import liquibase.statement.core.InitializeDatabaseChangeLogLockTableStatement;
import liquibase.statement.core.InsertStatement;

public class CustomInsertLockRecordGenerator extends AbstractSqlGenerator<InitializeDatabaseChangeLogLockTableStatement> {

    @Override
    public int getPriority() {
        return PRIORITY_DATABASE;
    }

    @Override
    public ValidationErrors validate(InitializeDatabaseChangeLogLockTableStatement statement, Database database,
            SqlGeneratorChain<InitializeDatabaseChangeLogLockTableStatement> chain) {
        return new ValidationErrors();
    }

    @Override
    public Sql[] generateSql(InitializeDatabaseChangeLogLockTableStatement statement, Database database,
            SqlGeneratorChain<InitializeDatabaseChangeLogLockTableStatement> chain) {
        // Saved here so the finally block restores the caller's strategy even when generation
        // throws.
        ObjectQuotingStrategy quoting = database.getObjectQuotingStrategy();
        try {
            database.setObjectQuotingStrategy(ObjectQuotingStrategy.LEGACY);
            String catalog = database.getLiquibaseCatalogName();
            String schema = database.getLiquibaseSchemaName();
            String table = database.getDatabaseChangeLogLockTableName();
            DeleteStatement delete = new DeleteStatement(catalog, schema, table);
            InsertStatement insert = new InsertStatement(catalog, schema, table)
                    .addColumnValue("ID", 1)
                    .addColumnValue("LOCKED", Boolean.FALSE);
            List<Sql> sql = new ArrayList<>();
            // Delete SQL comes before insert SQL, so the insert never meets an existing row with
            // ID 1.
            sql.addAll(Arrays.asList(SqlGeneratorFactory.getInstance().generateSql(delete, database)));
            sql.addAll(Arrays.asList(SqlGeneratorFactory.getInstance().generateSql(insert, database)));
            // chain is never called, so no other generator adds SQL for this statement.
            return sql.toArray(new Sql[0]);
        } finally {
            database.setObjectQuotingStrategy(quoting);
        }
    }
}
