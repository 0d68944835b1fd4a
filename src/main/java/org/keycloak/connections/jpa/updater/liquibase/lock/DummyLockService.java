/*
 * Provides a Liquibase lock service that does no locking. It supports every database, reports the
 * change-log lock as held and acquired, and lists no locks. Its configuration, wait, release and
 * lifecycle calls do nothing. Returning PRIORITY_DATABASE ranks it above Liquibase's default
 * services, so it is chosen whenever it is registered.
 */
package org.keycloak.connections.jpa.updater.liquibase.lock;

import liquibase.database.Database;
import liquibase.lockservice.DatabaseChangeLogLock;
import liquibase.lockservice.LockService;

// Takes no database lock: for a single server that runs the migration itself
public class DummyLockService implements LockService {

    @Override
    public int getPriority() {
        return PRIORITY_DATABASE;
    }

    @Override
    public boolean supports(Database database) {
        // Returning true for every database means no database falls back to a different lock
        // service.
        return true;
    }

    @Override
    public void setDatabase(Database database) {
    }

    @Override
    public void setChangeLogLockWaitTime(long changeLogLockWaitTime) {
    }

    @Override
    public void setChangeLogLockRecheckTime(long changeLogLockRecheckTime) {
    }

    @Override
    public boolean hasChangeLogLock() {
        // Reporting the lock as already held lets callers that check before migrating go straight
        // on.
        return true;
    }

    @Override
    public void waitForLock() {
    }

    @Override
    public boolean acquireLock() {
        // Acquisition never waits or fails, so no lock row is written or checked.
        return true;
    }

    @Override
    public void releaseLock() {
    }

    @Override
    public DatabaseChangeLogLock[] listLocks() {
        // The result is an empty array rather than null, so callers can iterate it directly.
        return new DatabaseChangeLogLock[0];
    }

    @Override
    public void forceReleaseLock() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void init() {
    }

    @Override
    public void destroy() {
    }
}
