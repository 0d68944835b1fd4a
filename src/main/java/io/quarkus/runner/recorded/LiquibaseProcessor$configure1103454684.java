/*
 * Runs once as a startup step: it builds a table that maps each Liquibase service interface name
 * to the fully qualified names of the classes that implement it, then hands that table to
 * configureLiquibase on a freshly created recorder. Control enters through deploy, which labels
 * the step in the startup context and passes an empty object array to deploy_0. deploy_0 fills one
 * list per interface, stores each list under its interface name, and ends with the single recorder
 * call, so every put must come before that call. No state outlives a call: each run builds its own
 * map, lists and recorder.
 */
package io.quarkus.runner.recorded;

/**
 * A startup task with no fields, so it carries no state from one run to the next. All of its
 * output goes into the recorder call at the end of deploy_0.
 */
public class LiquibaseProcessor$configure1103454684 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        // The step name is set on the context before any work starts, so anything the context
        // reports while deploy_0 runs is attributed to the LiquibaseProcessor.configure step.
        context.setCurrentBuildStepName("LiquibaseProcessor.configure");
        // The array from $quarkus$createArray has length zero, and deploy_0 never reads it, so its
        // contents do not affect the map that is built.
        deploy_0(context, $quarkus$createArray());
    }

    /**
     * Builds the map from scratch and passes it on. The proxies argument is accepted to match the
     * call in deploy but is not used in this body. Nothing is returned; the result is the side
     * effect of configureLiquibase.
     */
    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] $quarkus$proxies) {
        // The recorder is created with its no-argument constructor rather than taken from the
        // context. Only one method is called on it, configureLiquibase, and only once.
        org.keycloak.quarkus.runtime.KeycloakRecorder bean = new org.keycloak.quarkus.runtime.KeycloakRecorder();
        // Liquibase service interface name -> implementation class names
        java.util.Map services = new java.util.HashMap();

        // Every entry in this and the later lists is a class name string, not a Class object, so
        // nothing here loads or checks these classes. A misspelled name is not caught in this
        // method.
        java.util.List snapshotGenerators = new java.util.ArrayList();

        // The order of add calls is the only order each list has. The map itself, being a HashMap,
        // gives no order across keys, so nothing may depend on which interface is visited first.
        snapshotGenerators.add("liquibase.snapshot.jvm.UniqueConstraintSnapshotGenerator");
        snapshotGenerators.add("liquibase.snapshot.jvm.SchemaSnapshotGenerator");
        snapshotGenerators.add("liquibase.snapshot.jvm.DataSnapshotGenerator");
        snapshotGenerators
            .add("liquibase.snapshot.jvm.PrimaryKeySnapshotGenerator");
        snapshotGenerators
            .add("liquibase.snapshot.jvm.ColumnSnapshotGeneratorOracle");
        snapshotGenerators
            .add("liquibase.snapshot.jvm.SequenceSnapshotGeneratorSnowflake");
        snapshotGenerators
            .add("liquibase.snapshot.jvm.ColumnSnapshotGenerator");
        snapshotGenerators
            .add("liquibase.snapshot.jvm.ForeignKeySnapshotGenerator");
        snapshotGenerators
            .add("liquibase.snapshot.jvm.SchemaSnapshotGeneratorSnowflake");
        snapshotGenerators.add("liquibase.snapshot.jvm.TableSnapshotGenerator");
        snapshotGenerators
            .add("liquibase.snapshot.jvm.SequenceSnapshotGenerator");
        snapshotGenerators.add("liquibase.snapshot.jvm.ViewSnapshotGenerator");
        snapshotGenerators.add("liquibase.snapshot.jvm.IndexSnapshotGenerator");
        // The plain column snapshot generator and several dialect-specific variants are all listed
        // side by side; this method does not choose among them.
        snapshotGenerators
            .add("liquibase.snapshot.jvm.ColumnSnapshotGeneratorH2");
        snapshotGenerators
            .add("liquibase.snapshot.jvm.ColumnSnapshotGeneratorInformix");
        snapshotGenerators
            .add("liquibase.snapshot.jvm.CatalogSnapshotGenerator");
        snapshotGenerators
            .add("liquibase.snapshot.jvm.UniqueConstraintSnapshotGeneratorSnowflake");
        // Stored under the snapshot generator interface name; the list holds 17 entries at this
        // point.
        services.put("liquibase.snapshot.SnapshotGenerator", snapshotGenerators);

        // Nine comparator classes for the diff compare interface, including a default comparator
        // listed alongside the type-specific ones.
        java.util.List comparators = new java.util.ArrayList();

        comparators
            .add("liquibase.diff.compare.core.UniqueConstraintComparator");
        comparators.add("liquibase.diff.compare.core.PrimaryKeyComparator");
        comparators.add("liquibase.diff.compare.core.IndexComparator");
        comparators.add("liquibase.diff.compare.core.TableComparator");
        comparators.add("liquibase.diff.compare.core.CatalogComparator");
        comparators
            .add("liquibase.diff.compare.core.DefaultDatabaseObjectComparator");
        comparators.add("liquibase.diff.compare.core.ForeignKeyComparator");
        comparators.add("liquibase.diff.compare.core.SchemaComparator");
        comparators.add("liquibase.diff.compare.core.ColumnComparator");
        // Registers the nine comparators under the DatabaseObjectComparator interface name.
        services
            .put("liquibase.diff.compare.DatabaseObjectComparator", comparators);

        // Precondition implementations, 21 in all, covering logical combinators (and, or, not)
        // alongside existence, row-count, SQL and property checks.
        java.util.List preconditions = new java.util.ArrayList();

        preconditions.add("liquibase.precondition.core.AndPrecondition");
        preconditions.add("liquibase.precondition.core.RunningAsPrecondition");
        preconditions
            .add("liquibase.precondition.core.UniqueConstraintExistsPrecondition");
        preconditions.add("liquibase.precondition.core.SqlPrecondition");
        preconditions
            .add("liquibase.precondition.core.IndexExistsPrecondition");
        preconditions
            .add("liquibase.precondition.core.ChangeSetExecutedPrecondition");
        preconditions
            .add("liquibase.precondition.core.SequenceExistsPrecondition");
        preconditions
            .add("liquibase.precondition.core.RowCountPrecondition");
        preconditions.add("liquibase.precondition.core.NotPrecondition");
        preconditions.add("liquibase.precondition.core.OrPrecondition");
        preconditions
            .add("liquibase.precondition.core.ColumnExistsPrecondition");
        preconditions
            .add("liquibase.precondition.core.ForeignKeyExistsPrecondition");
        preconditions
            .add("liquibase.precondition.core.TableExistsPrecondition");
        preconditions
            .add("liquibase.precondition.core.ViewExistsPrecondition");
        // This entry sits in the precondition package itself rather than its core subpackage,
        // unlike the others in this list; it is still stored under the same interface key.
        preconditions
            .add("liquibase.precondition.CustomPreconditionWrapper");
        preconditions
            .add("liquibase.precondition.core.ChangeLogPropertyDefinedPrecondition");
        preconditions
            .add("liquibase.precondition.core.DBMSPrecondition");
        preconditions
            .add("liquibase.precondition.core.PreconditionContainer");
        preconditions
            .add("liquibase.precondition.core.ObjectQuotingStrategyPrecondition");
        preconditions
            .add("liquibase.precondition.core.PrimaryKeyExistsPrecondition");
        preconditions
            .add("liquibase.precondition.core.TableIsEmptyPrecondition");
        // Registers the precondition list under the Precondition interface name.
        services.put("liquibase.precondition.Precondition", preconditions);

        // A single namespace details class is registered, the standard one from the XML parser
        // package.
        java.util.List namespaceDetails = new java.util.ArrayList();

        namespaceDetails
            .add("liquibase.parser.core.xml.StandardNamespaceDetails");
        // Stored as a one-element ArrayList, which stays mutable, unlike the singletonList values
        // used for the lock service and changelog parser keys further down.
        services.put("liquibase.parser.NamespaceDetails", namespaceDetails);

        // Three history service classes are listed: a mock one, the standard one, and one from the
        // application's own updater package. This method only lists them; which one is used is
        // decided by the consumer of the map.
        java.util.List historyServices = new java.util.ArrayList();

        historyServices
            .add("liquibase.changelog.MockChangeLogHistoryService");
        historyServices
            .add("liquibase.changelog.StandardChangeLogHistoryService");
        // The application's own history service class is listed under the same interface as
        // Liquibase's built-in ones, so a consumer sees it as one more candidate.
        historyServices
            .add("org.keycloak.connections.jpa.updater.liquibase.conn.CustomChangeLogHistoryService");
        // Registers the three history service names under the ChangeLogHistoryService interface
        // name.
        services
            .put("liquibase.changelog.ChangeLogHistoryService", historyServices);

        // Data type implementations, 34 entries, mixing generic types with dialect-specific
        // variants of the same types.
        java.util.List dataTypes = new java.util.ArrayList();

        dataTypes.add("liquibase.datatype.core.MediumIntType");
        dataTypes.add("liquibase.datatype.core.SmallIntType");
        dataTypes.add("liquibase.datatype.core.NCharType");
        dataTypes
            .add("liquibase.datatype.core.TimeTypeSnowflake");
        dataTypes
            .add("liquibase.datatype.core.TimestampTypeSnowflake");
        dataTypes.add("liquibase.datatype.core.BlobType");
        dataTypes
            .add("liquibase.datatype.core.BinaryTypeSnowflake");
        dataTypes
            .add("liquibase.datatype.core.TextDataTypeSnowflake");
        dataTypes.add("liquibase.datatype.core.UnknownType");
        dataTypes.add("liquibase.datatype.core.TinyIntType");
        dataTypes.add("liquibase.datatype.core.TimestampType");
        dataTypes.add("liquibase.datatype.core.CharType");
        dataTypes.add("liquibase.datatype.core.CurrencyType");
        dataTypes.add("liquibase.datatype.core.DateType");
        dataTypes
            .add("liquibase.datatype.core.ClobTypeSnowflake");
        dataTypes.add("liquibase.datatype.core.DecimalType");
        dataTypes.add("liquibase.datatype.core.NumberType");
        dataTypes.add("liquibase.datatype.core.BooleanType");
        dataTypes.add("liquibase.datatype.core.DateTimeType");
        dataTypes.add("liquibase.datatype.core.DoubleType");
        dataTypes.add("liquibase.datatype.core.XMLType");
        dataTypes.add("liquibase.datatype.core.NVarcharType");
        dataTypes.add("liquibase.datatype.core.IntType");
        dataTypes.add("liquibase.datatype.core.FloatType");
        dataTypes.add("liquibase.datatype.core.UUIDType");
        // The only entry in this list from outside the liquibase package: a varchar type from the
        // application's updater package, listed next to the built-in VarcharType added a few lines
        // later.
        dataTypes
            .add("org.keycloak.connections.jpa.updater.liquibase.MySQL8VarcharType");
        dataTypes.add("liquibase.datatype.core.BigIntType");
        dataTypes.add("liquibase.datatype.core.TimeType");
        dataTypes.add("liquibase.datatype.core.VarcharType");
        dataTypes
            .add("liquibase.datatype.core.TimestampNTZTypeSnowflake");
        dataTypes
            .add("liquibase.datatype.core.DoubleDataTypeSnowflake");
        dataTypes.add("liquibase.datatype.core.ClobType");
        dataTypes
            .add("liquibase.datatype.core.DatabaseFunctionType");
        dataTypes.add("liquibase.datatype.core.DateTypeSnowflake");
        // Registers the data type list under the LiquibaseDataType interface name.
        services.put("liquibase.datatype.LiquibaseDataType", dataTypes);

        // SQL generators form the longest list. Many statements appear several times, once as a
        // generic generator and once per dialect variant, so the same statement type can have more
        // than one candidate here.
        java.util.List sqlGenerators = new java.util.ArrayList();

        sqlGenerators.add("liquibase.sqlgenerator.core.CreateViewGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.AddColumnGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.AddDefaultValueGeneratorPostgres");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.InsertOrUpdateGeneratorDB2");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.AddDefaultValueGeneratorMySQL");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.SelectFromDatabaseChangeLogGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.AddAutoIncrementGeneratorInformix");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.AddUniqueConstraintGeneratorInformix");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.InsertOrUpdateGeneratorOracle");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.SetColumnRemarksGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.InitializeDatabaseChangeLogLockTableGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.AddDefaultValueGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.SetViewRemarksGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.DropForeignKeyConstraintGenerator");
        // This generator is added on a single line, unlike its neighbours; the layout of the add
        // calls has no effect on the list.
        sqlGenerators.add("liquibase.sqlgenerator.core.CommentGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.AddForeignKeyConstraintGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.RenameTableGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.RenameViewGeneratorSnowflake");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.DropViewGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.GetViewDefinitionGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.SetNullableGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.DropTableGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.DropDefaultValueGeneratorSnowflake");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.AddUniqueConstraintGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.GetViewDefinitionGeneratorDerby");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.AddDefaultValueGeneratorInformix");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.RenameSequenceGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.ModifyDataTypeGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.UnlockDatabaseChangeLogGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.TableRowCountGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.AddAutoIncrementGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.AddUniqueConstraintGeneratorTDS");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.ReorganizeTableGeneratorDB2");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.AddDefaultValueGeneratorMSSQL");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.InsertOrUpdateGeneratorSnowflake");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.RenameColumnGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.InsertOrUpdateGeneratorInformix");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.ClearDatabaseChangeLogTableGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.InsertOrUpdateGeneratorSQLite");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.InsertDataChangeGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.InsertOrUpdateGeneratorHsql");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.InsertOrUpdateGeneratorSybaseASA");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.DropColumnGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.RenameViewGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.GetViewDefinitionGeneratorInformix");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.AddPrimaryKeyGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.RenameTableGeneratorSnowflake");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.UpdateChangeSetChecksumGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.CreateIndexGeneratorFirebird");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.RemoveChangeSetRanStatusGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.DropProcedureGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.CreateDatabaseChangeLogTableGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.CreateTableGeneratorInformix");
        // A lock-record generator from the application's lock package is added to the same list as
        // Liquibase's built-in lock generator, LockDatabaseChangeLogGenerator, which also appears
        // below.
        sqlGenerators
            .add("org.keycloak.connections.jpa.updater.liquibase.lock.CustomLockDatabaseChangeLogGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.DeleteGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.RuntimeGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.InsertOrUpdateGeneratorMSSQL");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.CreateTableGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.GetViewDefinitionGeneratorPostgres");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.AddColumnGeneratorSQLite");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.AddAutoIncrementGeneratorDB2");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.DropProcedureGeneratorSnowflake");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.GetViewDefinitionGeneratorHsql");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.InsertOrUpdateGeneratorMySQL");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.GetViewDefinitionGeneratorOracle");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.SetTableRemarksGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.InsertOrUpdateGeneratorPostgres");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.AddDefaultValueGeneratorDerby");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.UpdateDataChangeGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.DropDefaultValueGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.CreateProcedureGenerator");
        // The second of the application's lock generators, here for inserting the lock record;
        // like the first, it is only listed, not instantiated.
        sqlGenerators
            .add("org.keycloak.connections.jpa.updater.liquibase.lock.CustomInsertLockRecordGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.SetTableRemarksGeneratorSnowflake");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.AlterSequenceGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.AddDefaultValueGeneratorOracle");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.AddDefaultValueGeneratorHsqldb");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.RawParameterizedSqlGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.MarkChangeSetRanGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.DropSequenceGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.DropPrimaryKeyGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.AddColumnGeneratorDefaultClauseBeforeNotNull");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.CreateSequenceGeneratorSnowflake");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.AddPrimaryKeyGeneratorInformix");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.CreateViewGeneratorInformix");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.AddAutoIncrementGeneratorMySQL");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.StoredProcedureGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.CopyRowsGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.DropIndexGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.AddDefaultValueGeneratorSybase");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.DropUniqueConstraintGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.UpdateChangeSetFilenameGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.AddDefaultValueGeneratorSybaseASA");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.UpdateGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.CreateSequenceGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.InsertGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.InsertSetGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.SetColumnRemarksGeneratorSnowflake");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.GetViewDefinitionGeneratorSybaseASA");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.GetViewDefinitionGeneratorSnowflake");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.SelectFromDatabaseChangeLogLockGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.GetNextChangeSetSequenceValueGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.TableIsEmptyGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.GetViewDefinitionGeneratorFirebird");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.AddDefaultValueGeneratorSQLite");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.TagDatabaseGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.InsertOrUpdateGeneratorH2");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.ReindexGeneratorSQLite");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.GetViewDefinitionGeneratorSybase");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.AddAutoIncrementGeneratorHsqlH2");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.GetViewDefinitionGeneratorMSSQL");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.CreateIndexGeneratorPostgres");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.CreateDatabaseChangeLogTableGeneratorSybase");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.CreateIndexGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.LockDatabaseChangeLogGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.AddAutoIncrementGeneratorSQLite");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.BatchDmlExecutablePreparedStatementGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.RawSqlGenerator");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.GetViewDefinitionGeneratorDB2");
        sqlGenerators
            .add("liquibase.sqlgenerator.core.CreateDatabaseChangeLogLockTableGenerator");
        // Registers the full SQL generator list under the SqlGenerator interface name.
        services.put("liquibase.sqlgenerator.SqlGenerator", sqlGenerators);

        // Collections.singletonList returns an immutable list of size 1, so a consumer that tries
        // to add or remove entries under this key gets an UnsupportedOperationException, whereas
        // the ArrayList values allow it.
        java.util.List lockServices = java.util.Collections
            .singletonList("org.keycloak.connections.jpa.updater.liquibase.lock.DummyLockService");
        // Exactly one lock service is offered, a class from the application's lock package; no
        // built-in Liquibase lock service is listed under this key.
        services.put("liquibase.lockservice.LockService", lockServices);

        // Only one database implementation is registered, so a consumer that selects among these
        // entries has a single candidate.
        java.util.List databases = new java.util.ArrayList();

        databases
            .add("liquibase.database.core.H2Database");
        // Stored as a mutable ArrayList of size 1, even though it holds a single name like the
        // singletonList keys.
        services.put("liquibase.database.Database", databases);

        // Change implementations for changelog entries, 48 in all, including a custom-change
        // wrapper and a create-index change from the application's own package.
        java.util.List changes = new java.util.ArrayList();

        changes.add("liquibase.change.core.DropIndexChange");
        changes.add("liquibase.change.custom.CustomChangeWrapper");
        changes
            .add("liquibase.change.core.DropAllForeignKeyConstraintsChange");
        changes.add("liquibase.change.core.AddLookupTableChange");
        changes.add("liquibase.change.core.SetColumnRemarksChange");
        changes.add("liquibase.change.core.CreateProcedureChange");
        changes.add("liquibase.change.core.DeleteDataChange");
        changes.add("liquibase.change.core.InsertDataChange");
        changes
            .add("liquibase.change.core.AddNotNullConstraintChange");
        changes.add("liquibase.change.core.AddColumnChange");
        changes.add("liquibase.change.core.RenameSequenceChange");
        changes.add("liquibase.change.core.RenameViewChange");
        changes.add("liquibase.change.core.DropViewChange");
        changes
            .add("liquibase.change.core.AddForeignKeyConstraintChange");
        changes.add("liquibase.change.core.RenameTableChange");
        // This create-index change from the application's package is listed alongside the built-in
        // CreateIndexChange further down; both stay under the same key.
        changes
            .add("org.keycloak.connections.jpa.updater.liquibase.custom.CustomCreateIndexChange");
        changes.add("liquibase.change.core.MergeColumnChange");
        changes.add("liquibase.change.core.CreateSequenceChange");
        changes
            .add("liquibase.change.core.ExecuteShellCommandChange");
        changes.add("liquibase.change.core.StopChange");
        changes.add("liquibase.change.core.DropNotNullConstraintChange");
        changes.add("liquibase.change.core.SetTableRemarksChange");
        changes.add("liquibase.change.core.DropDefaultValueChange");
        changes.add("liquibase.change.core.AlterSequenceChange");
        changes.add("liquibase.change.core.DropProcedureChange");
        changes.add("liquibase.change.core.CreateIndexChange");
        changes
            .add("liquibase.change.core.DropUniqueConstraintChange");
        changes.add("liquibase.change.core.RawSQLChange");
        changes.add("liquibase.change.core.DropPrimaryKeyChange");
        changes.add("liquibase.change.core.LoadDataChange");
        changes.add("liquibase.change.core.ModifyDataTypeChange");
        changes.add("liquibase.change.core.AddPrimaryKeyChange");
        changes.add("liquibase.change.core.RenameColumnChange");
        changes.add("liquibase.change.core.SQLFileChange");
        changes.add("liquibase.change.core.CreateTableChange");
        changes
            .add("liquibase.change.core.DropForeignKeyConstraintChange");
        changes.add("liquibase.change.core.OutputChange");
        changes.add("liquibase.change.core.CreateViewChange");
        changes
            .add("liquibase.change.core.AddUniqueConstraintChange");
        changes.add("liquibase.change.core.AddDefaultValueChange");
        changes.add("liquibase.change.core.DropSequenceChange");
        changes.add("liquibase.change.core.AddAutoIncrementChange");
        changes.add("liquibase.change.core.TagDatabaseChange");
        changes.add("liquibase.change.core.DropTableChange");
        changes.add("liquibase.change.core.LoadUpdateDataChange");
        changes.add("liquibase.change.core.EmptyChange");
        changes.add("liquibase.change.core.UpdateDataChange");
        changes.add("liquibase.change.core.DropColumnChange");
        // Registers the change list under the Change interface name.
        services.put("liquibase.change.Change", changes);

        // Another immutable single-entry list: the XML SAX parser is the only changelog parser
        // offered under this key.
        java.util.List parsers = java.util.Collections
            .singletonList("liquibase.parser.core.xml.XMLChangeLogSAXParser");
        services.put("liquibase.parser.ChangeLogParser", parsers);

        // Two executor classes, the generic JDBC executor and a dialect-specific JDBC executor.
        java.util.List executors = new java.util.ArrayList();

        executors.add("liquibase.executor.jvm.JdbcExecutor");
        executors
            .add("liquibase.executor.jvm.SnowflakeJdbcExecutor");
        // This is the last put; after it the map holds all 12 interface keys and nothing else is
        // added before the recorder call.
        services.put("liquibase.executor.Executor", executors);
        // The map is passed as built, with mutable and immutable lists mixed among its values. It
        // must come last: any put after this line would not be seen by the recorder through this
        // call.
        bean.configureLiquibase(services);
    }

    /**
     * Returns a new zero-length array on every call; deploy passes it straight to deploy_0, which
     * ignores it.
     */
    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[] {
        };
    }
}
