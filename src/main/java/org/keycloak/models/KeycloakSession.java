/*
 * Gives the rest of the code one Hibernate session per HTTP request or background job, plus small
 * query helpers. em first uses a job's session held in a thread-local. Otherwise it lazily opens a
 * session on the request's first call, begins its transaction, stores it as a request property and
 * registers a completion callback that rolls back anything still open and closes it. commit runs
 * the queued beforeCommit tasks and then commits. runJob does the same open, commit and close
 * around a supplier outside any request.
 */
package org.keycloak.models;

import java.util.*;
import java.util.function.Supplier;

import org.hibernate.*;
import org.hibernate.query.SelectionQuery;
import org.jboss.resteasy.reactive.server.core.*;

import io.quarkus.arc.Arc;
import io.vertx.core.http.HttpServerRequest;

public final class KeycloakSession {

    /**
     * This is the key of the request property that holds the session. With the .beforeCommit
     * suffix, it also keys the list of queued tasks.
     */
    static final String PROPERTY = KeycloakSession.class.getName();
    /**
     * It is set only while runJob runs, so em on that thread returns the job's session instead of
     * looking for a request.
     */
    static final ThreadLocal<Session> JOB = new ThreadLocal<>();

    private KeycloakSession() {
    }

    /** The persistence session of the current request or job, in its transaction. */
    public static Session em() {
        Session job = JOB.get();
        if (job != null) {
            return job;
        }
        ResteasyReactiveRequestContext request = request();
        // Only the first em call in a request opens a session. Later calls reuse it, so all
        // queries in a request share one transaction.
        Session session = (Session) request.getProperty(PROPERTY);
        if (session == null) {
            Session opened = Arc.container().instance(SessionFactory.class).get().openSession();
            opened.beginTransaction();
            request.setProperty(PROPERTY, opened);
            // The callback runs whether or not commit ran. After a commit the transaction is no
            // longer active, so close only closes it. After a failure, close rolls back first.
            request.registerCompletionCallback(failure -> close(opened));
            session = opened;
        }
        return session;
    }

    /** Has the request run this once its resource method returned, before its transaction commits. */
    @SuppressWarnings("unchecked")
    public static void beforeCommit(Runnable task) {
        // Tasks are stored on the current request, not on a job's session.
        List<Runnable> tasks = (List<Runnable>) request().getProperty(PROPERTY + ".beforeCommit");
        if (tasks == null) {
            request().setProperty(PROPERTY + ".beforeCommit", tasks = new ArrayList<>());
        }
        tasks.add(task);
    }

    /** Commits the request's transaction, if it opened one: the deployment calls it once the resource method returned. */
    @SuppressWarnings("unchecked")
    public static void commit(ResteasyReactiveRequestContext request) {
        List<Runnable> tasks = (List<Runnable>) request.getProperty(PROPERTY + ".beforeCommit");
        if (tasks != null) {
            // The list is removed before the tasks run, so a second commit does not run them
            // again. A task that queues another task during the run starts a new list, which this
            // commit does not run.
            request.removeProperty(PROPERTY + ".beforeCommit");
            tasks.forEach(Runnable::run);
        }
        Session session = (Session) request.getProperty(PROPERTY);
        // A request that never called em has no session, so it commits nothing. A transaction that
        // is no longer active is left alone.
        if (session != null && session.getTransaction().isActive()) {
            session.getTransaction().commit();
        }
    }

    /** Runs a job outside a request in a transaction of its own. */
    public static <T> T runJob(Supplier<T> job) {
        Session session = Arc.container().instance(SessionFactory.class).get().openSession();
        JOB.set(session);
        try {
            // If the job throws, the commit is skipped and close in the finally block rolls the
            // transaction back.
            session.beginTransaction();
            T result = job.get();
            session.getTransaction().commit();
            return result;
        } finally {
            // The thread-local is cleared before closing, so this thread never keeps a closed
            // session.
            JOB.remove();
            close(session);
        }
    }

    static void close(Session session) {
        if (session.getTransaction().isActive()) {
            session.getTransaction().rollback();
        }
        session.close();
    }

    public static ResteasyReactiveRequestContext request() {
        return CurrentRequestManager.get();
    }

    public static String header(String name) {
        return request().serverRequest().getRequestHeader(name);
    }

    public static String remoteAddress() {
        return request().serverRequest().unwrap(HttpServerRequest.class).remoteAddress().host();
    }

    /** The server's own URL as the request reached it, without a trailing slash. */
    public static String baseUri() {
        String base = request().getUriInfo().getBaseUri().toString();
        // A base URI ending in /auth/ becomes one ending in /auth, so callers can append paths
        // that begin with a slash.
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    public static <T> List<T> list(Class<T> type, String query, Object... parameters) {
        return query(type, query, parameters).getResultList();
    }

    public static <T> T first(Class<T> type, String query, Object... parameters) {
        // setMaxResults(1) limits the fetch to one row. When no row matches, the result is null
        // rather than an exception.
        return query(type, query, parameters).setMaxResults(1).getResultList().stream().findFirst().orElse(null);
    }

    public static <T> SelectionQuery<T> query(Class<T> type, String query, Object... parameters) {
        SelectionQuery<T> selection = em().createSelectionQuery(query, type);
        for (int i = 0; i < parameters.length; i++) {
            // Parameters bind by position starting at 1, so the query text uses ?1, ?2 and so on,
            // in the order the arguments are given.
            selection.setParameter(i + 1, parameters[i]);
        }
        return selection;
    }

    public static long count(String query, Object... parameters) {
        // This is for queries that return a single count. getSingleResult throws when the query
        // returns no row or more than one.
        return query(Long.class, query, parameters).getSingleResult();
    }

    public static int execute(String statement, Object... parameters) {
        var mutation = em().createMutationQuery(statement);
        for (int i = 0; i < parameters.length; i++) {
            mutation.setParameter(i + 1, parameters[i]);
        }
        // Returns the number of rows changed. The statement runs in the current request's or job's
        // transaction.
        return mutation.executeUpdate();
    }

    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    public static int currentTime() {
        // Gives whole seconds since the epoch as an int, dropping the milliseconds. For example,
        // 12 345 ms gives 12.
        return (int) (System.currentTimeMillis() / 1000);
    }
}
