/*
 * Stands in for a UserConsentEntity so that callers can hold a reference whose calls are answered
 * by a Hibernate interceptor. The public entity accessors, the $$_hibernate_read_/write_ field
 * accessors, clone, toString, equals, hashCode, writeReplace and getHibernateLazyInitializer all
 * become calls to the private dispatch helper. That helper passes this proxy, a
 * java.lang.reflect.Method resolved once in the static initializer, the arguments and a fallback
 * value to the interceptor held in $$_hibernate_interceptor. The entity-entry, managed-entity
 * link, dirty-tracking and attribute-interceptor methods bypass dispatch and go straight to the
 * superclass. The interceptor has to be installed through $$_hibernate_set_interceptor before the
 * dispatching methods run, because each one reads that field at call time and passes null until it
 * is set.
 */
package org.keycloak.models.jpa.entities;

/**
 * As a subclass, the proxy can be used wherever a UserConsentEntity is expected. The two Hibernate
 * interfaces let callers recognise it and let the interceptor be installed.
 */
public class UserConsentEntity$HibernateProxy extends org.keycloak.models.jpa.entities.UserConsentEntity implements org.hibernate.proxy.HibernateProxy, org.hibernate.proxy.ProxyConfiguration {

    /**
     * Only $$_hibernate_set_interceptor writes this field, and every dispatching method reads it
     * on each call. It is not final, so a later set replaces the interceptor for all following
     * calls on this instance.
     */
    private org.hibernate.proxy.ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Whatever the interceptor returns becomes the clone. Any Throwable it raises, including
        // CloneNotSupportedException, reaches the caller unchanged through dispatch.
        return dispatch(this, methodClone, new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        // The cast assumes the interceptor returns a String or null; any other type fails here
        // with ClassCastException.
        return (String) dispatch(this, methodToString, new Object[0], null, $$_hibernate_interceptor);
    }

    public String getId() {
        // Getters pass a fresh zero-length array and a null fallback. The Method argument, here
        // methodGetId, tells the interceptor which accessor it is serving.
        return (String) dispatch(this, methodGetId, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setId(String id) {
        // Setters wrap their single argument in a one-element array in parameter order and ignore
        // what the interceptor returns.
        dispatch(this, methodSetId, new Object[] { id }, null, $$_hibernate_interceptor);
    }

    public org.keycloak.models.jpa.entities.UserEntity getUser() {
        // The UserEntity comes back exactly as the interceptor supplies it; this class itself does
        // no lookup or loading.
        return (org.keycloak.models.jpa.entities.UserEntity) dispatch(this, methodGetUser, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setUser(org.keycloak.models.jpa.entities.UserEntity user) {
        dispatch(this, methodSetUser, new Object[] { user }, null, $$_hibernate_interceptor);
    }

    public java.util.Collection<org.keycloak.models.jpa.entities.UserConsentClientScopeEntity> getGrantedClientScopes() {
        // The raw Collection cast is unchecked, so element types are not verified here. A wrongly
        // typed element would only fail later, when the caller reads it.
        return (java.util.Collection) dispatch(this, methodGetGrantedClientScopes, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setGrantedClientScopes(java.util.Collection<org.keycloak.models.jpa.entities.UserConsentClientScopeEntity> grantedClientScopes) {
        dispatch(this, methodSetGrantedClientScopes, new Object[] { grantedClientScopes }, null, $$_hibernate_interceptor);
    }

    public Long getCreatedDate() {
        // Dates travel boxed as Long, so a null result reaches the caller as null rather than
        // zero.
        return (Long) dispatch(this, methodGetCreatedDate, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setCreatedDate(Long createdDate) {
        dispatch(this, methodSetCreatedDate, new Object[] { createdDate }, null, $$_hibernate_interceptor);
    }

    public Long getLastUpdatedDate() {
        return (Long) dispatch(this, methodGetLastUpdatedDate, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setLastUpdatedDate(Long lastUpdatedDate) {
        dispatch(this, methodSetLastUpdatedDate, new Object[] { lastUpdatedDate }, null, $$_hibernate_interceptor);
    }

    public String getClientId() {
        return (String) dispatch(this, methodGetClientId, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setClientId(String clientId) {
        dispatch(this, methodSetClientId, new Object[] { clientId }, null, $$_hibernate_interceptor);
    }

    public String getClientStorageProvider() {
        return (String) dispatch(this, methodGetClientStorageProvider, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setClientStorageProvider(String clientStorageProvider) {
        dispatch(this, methodSetClientStorageProvider, new Object[] { clientStorageProvider }, null, $$_hibernate_interceptor);
    }

    public String getExternalClientId() {
        return (String) dispatch(this, methodGetExternalClientId, new Object[0], null, $$_hibernate_interceptor);
    }

    public void setExternalClientId(String externalClientId) {
        dispatch(this, methodSetExternalClientId, new Object[] { externalClientId }, null, $$_hibernate_interceptor);
    }

    @Override
    public boolean equals(Object obj) {
        // Unlike the reference-typed accessors, this passes a Boolean fallback, because the result
        // is unboxed and a null return would throw NullPointerException.
        return ((Boolean) dispatch(this, methodEquals, new Object[] { obj }, false, $$_hibernate_interceptor));
    }

    @Override
    public int hashCode() {
        // As with equals, the Integer result is unboxed, so 0 is handed over as the fallback
        // instead of null.
        return ((Integer) dispatch(this, methodHashCode, new Object[0], 0, $$_hibernate_interceptor));
    }

    @Override
    public Object $$_hibernate_getEntityInstance() {
        // From here the entity-tracking methods call super directly, bypassing dispatch. They
        // never read $$_hibernate_interceptor and work on the state the proxy inherits.
        return super.$$_hibernate_getEntityInstance();
    }

    @Override
    public org.hibernate.engine.spi.EntityEntry $$_hibernate_getEntityEntry() {
        return super.$$_hibernate_getEntityEntry();
    }

    @Override
    public void $$_hibernate_setEntityEntry(org.hibernate.engine.spi.EntityEntry entry) {
        super.$$_hibernate_setEntityEntry(entry);
    }

    @Override
    public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return super.$$_hibernate_getPreviousManagedEntity();
    }

    @Override
    public void $$_hibernate_setPreviousManagedEntity(org.hibernate.engine.spi.ManagedEntity previous) {
        super.$$_hibernate_setPreviousManagedEntity(previous);
    }

    @Override
    public org.hibernate.engine.spi.ManagedEntity $$_hibernate_getNextManagedEntity() {
        return super.$$_hibernate_getNextManagedEntity();
    }

    @Override
    public void $$_hibernate_setNextManagedEntity(org.hibernate.engine.spi.ManagedEntity next) {
        super.$$_hibernate_setNextManagedEntity(next);
    }

    @Override
    public boolean $$_hibernate_useTracker() {
        return super.$$_hibernate_useTracker();
    }

    @Override
    public void $$_hibernate_setUseTracker(boolean useTracker) {
        super.$$_hibernate_setUseTracker(useTracker);
    }

    @Override
    public int $$_hibernate_getInstanceId() {
        return super.$$_hibernate_getInstanceId();
    }

    @Override
    public void $$_hibernate_setInstanceId(int instanceId) {
        super.$$_hibernate_setInstanceId(instanceId);
    }

    @Override
    public org.hibernate.engine.spi.EntityEntry $$_hibernate_setPersistenceInfo(org.hibernate.engine.spi.EntityEntry entry, org.hibernate.engine.spi.ManagedEntity previous, org.hibernate.engine.spi.ManagedEntity next, int instanceId) {
        // Forwards all four values to the superclass in the same order and returns its EntityEntry
        // result unchanged.
        return super.$$_hibernate_setPersistenceInfo(entry, previous, next, instanceId);
    }

    @Override
    public org.hibernate.engine.spi.PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return super.$$_hibernate_getInterceptor();
    }

    @Override
    public void $$_hibernate_setInterceptor(org.hibernate.engine.spi.PersistentAttributeInterceptor interceptor) {
        // This PersistentAttributeInterceptor is a different object from $$_hibernate_interceptor.
        // It is handled by the superclass, while the proxy's own field holds a
        // ProxyConfiguration.Interceptor.
        super.$$_hibernate_setInterceptor(interceptor);
    }

    @Override
    public void $$_hibernate_trackChange(String attributeName) {
        // Change tracking by attribute name is left entirely to the inherited implementation; the
        // proxy adds nothing before or after the call.
        super.$$_hibernate_trackChange(attributeName);
    }

    @Override
    public String[] $$_hibernate_getDirtyAttributes() {
        return super.$$_hibernate_getDirtyAttributes();
    }

    @Override
    public boolean $$_hibernate_hasDirtyAttributes() {
        return super.$$_hibernate_hasDirtyAttributes();
    }

    @Override
    public void $$_hibernate_clearDirtyAttributes() {
        super.$$_hibernate_clearDirtyAttributes();
    }

    @Override
    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        super.$$_hibernate_suspendDirtyTracking(suspend);
    }

    @Override
    public org.hibernate.bytecode.enhance.spi.CollectionTracker $$_hibernate_getCollectionTracker() {
        return super.$$_hibernate_getCollectionTracker();
    }

    @Override
    public boolean $$_hibernate_areCollectionFieldsDirty() {
        return super.$$_hibernate_areCollectionFieldsDirty();
    }

    @Override
    public void $$_hibernate_getCollectionFieldDirtyNames(org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker tracker) {
        super.$$_hibernate_getCollectionFieldDirtyNames(tracker);
    }

    @Override
    public void $$_hibernate_clearDirtyCollectionNames() {
        super.$$_hibernate_clearDirtyCollectionNames();
    }

    @Override
    public void $$_hibernate_removeDirtyFields(org.hibernate.bytecode.enhance.spi.interceptor.LazyAttributeLoadingInterceptor interceptor) {
        super.$$_hibernate_removeDirtyFields(interceptor);
    }

    public String $$_hibernate_read_id() {
        // The field-level read and write accessors dispatch just like the public getters and
        // setters, each with its own Method. The interceptor can therefore tell a field access
        // from a property access by the Method it receives.
        return (String) dispatch(this, methodReadId, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_id(String id) {
        dispatch(this, methodWriteId, new Object[] { id }, null, $$_hibernate_interceptor);
    }

    public org.keycloak.models.jpa.entities.UserEntity $$_hibernate_read_user() {
        return (org.keycloak.models.jpa.entities.UserEntity) dispatch(this, methodReadUser, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_user(org.keycloak.models.jpa.entities.UserEntity user) {
        dispatch(this, methodWriteUser, new Object[] { user }, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_clientId() {
        return (String) dispatch(this, methodReadClientId, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_clientId(String clientId) {
        dispatch(this, methodWriteClientId, new Object[] { clientId }, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_clientStorageProvider() {
        return (String) dispatch(this, methodReadClientStorageProvider, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_clientStorageProvider(String clientStorageProvider) {
        dispatch(this, methodWriteClientStorageProvider, new Object[] { clientStorageProvider }, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_externalClientId() {
        return (String) dispatch(this, methodReadExternalClientId, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_externalClientId(String externalClientId) {
        dispatch(this, methodWriteExternalClientId, new Object[] { externalClientId }, null, $$_hibernate_interceptor);
    }

    public java.util.Collection $$_hibernate_read_grantedClientScopes() {
        // The raw Collection in both signatures matches the Method looked up with
        // java.util.Collection.class, and no element type is checked.
        return (java.util.Collection) dispatch(this, methodReadGrantedClientScopes, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_grantedClientScopes(java.util.Collection grantedClientScopes) {
        dispatch(this, methodWriteGrantedClientScopes, new Object[] { grantedClientScopes }, null, $$_hibernate_interceptor);
    }

    public Long $$_hibernate_read_createdDate() {
        return (Long) dispatch(this, methodReadCreatedDate, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_createdDate(Long createdDate) {
        dispatch(this, methodWriteCreatedDate, new Object[] { createdDate }, null, $$_hibernate_interceptor);
    }

    public Long $$_hibernate_read_lastUpdatedDate() {
        return (Long) dispatch(this, methodReadLastUpdatedDate, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_lastUpdatedDate(Long lastUpdatedDate) {
        dispatch(this, methodWriteLastUpdatedDate, new Object[] { lastUpdatedDate }, null, $$_hibernate_interceptor);
    }

    public Object writeReplace() {
        // This Method is resolved on HibernateProxy rather than on the entity. Under Java
        // serialization, the object the interceptor returns is written in place of this proxy.
        return dispatch(this, methodWriteReplace, new Object[0], null, $$_hibernate_interceptor);
    }

    public org.hibernate.proxy.LazyInitializer getHibernateLazyInitializer() {
        // Returns the lazy initializer that the interceptor supplies. A null result passes
        // through, and any other type fails the cast with ClassCastException.
        return ((org.hibernate.proxy.LazyInitializer) dispatch(this, methodGetHibernateLazyInitializer, new Object[0], null, $$_hibernate_interceptor));
    }

    public void $$_hibernate_set_interceptor(org.hibernate.proxy.ProxyConfiguration.Interceptor interceptor) {
        // This is a plain assignment with no null check or synchronization. Passing null makes
        // later dispatching calls hand a null interceptor to the dispatcher.
        $$_hibernate_interceptor = interceptor;
    }


    // Static fields, initializer and helper

    private static final java.lang.reflect.Method methodClone;
    /**
     * Each of these final fields, like methodClone above, holds the Method for one dispatching
     * method. Each is assigned once in the static block and shared by all proxy instances.
     */
    private static final java.lang.reflect.Method methodToString;
    private static final java.lang.reflect.Method methodGetId;
    private static final java.lang.reflect.Method methodSetId;
    private static final java.lang.reflect.Method methodGetUser;
    private static final java.lang.reflect.Method methodSetUser;
    private static final java.lang.reflect.Method methodGetGrantedClientScopes;
    private static final java.lang.reflect.Method methodSetGrantedClientScopes;
    private static final java.lang.reflect.Method methodGetCreatedDate;
    private static final java.lang.reflect.Method methodSetCreatedDate;
    private static final java.lang.reflect.Method methodGetLastUpdatedDate;
    private static final java.lang.reflect.Method methodSetLastUpdatedDate;
    private static final java.lang.reflect.Method methodGetClientId;
    private static final java.lang.reflect.Method methodSetClientId;
    private static final java.lang.reflect.Method methodGetClientStorageProvider;
    private static final java.lang.reflect.Method methodSetClientStorageProvider;
    private static final java.lang.reflect.Method methodGetExternalClientId;
    private static final java.lang.reflect.Method methodSetExternalClientId;
    private static final java.lang.reflect.Method methodEquals;
    private static final java.lang.reflect.Method methodHashCode;
    private static final java.lang.reflect.Method methodReadId;
    private static final java.lang.reflect.Method methodWriteId;
    private static final java.lang.reflect.Method methodReadUser;
    private static final java.lang.reflect.Method methodWriteUser;
    private static final java.lang.reflect.Method methodReadClientId;
    private static final java.lang.reflect.Method methodWriteClientId;
    private static final java.lang.reflect.Method methodReadClientStorageProvider;
    private static final java.lang.reflect.Method methodWriteClientStorageProvider;
    private static final java.lang.reflect.Method methodReadExternalClientId;
    private static final java.lang.reflect.Method methodWriteExternalClientId;
    private static final java.lang.reflect.Method methodReadGrantedClientScopes;
    private static final java.lang.reflect.Method methodWriteGrantedClientScopes;
    private static final java.lang.reflect.Method methodReadCreatedDate;
    private static final java.lang.reflect.Method methodWriteCreatedDate;
    private static final java.lang.reflect.Method methodReadLastUpdatedDate;
    private static final java.lang.reflect.Method methodWriteLastUpdatedDate;
    private static final java.lang.reflect.Method methodWriteReplace;
    private static final java.lang.reflect.Method methodGetHibernateLazyInitializer;

    static {
        // If any lookup throws, for example NoSuchMethodException, the class cannot initialize.
        // Because that exception is not an Error, the JVM wraps it in ExceptionInInitializerError,
        // and later uses of the class fail with NoClassDefFoundError.
        try {
            // clone is protected on Object, and getMethod only sees public methods, so
            // getDeclaredMethod is needed for this one lookup.
            methodClone = Object.class.getDeclaredMethod("clone");
            methodToString = Object.class.getMethod("toString");
            // Entity accessors are resolved with getMethod on UserConsentEntity, which searches
            // public methods including inherited ones. Each lookup must name the exact parameter
            // type, for example String.class for setId.
            methodGetId = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("getId");
            methodSetId = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("setId", String.class);
            methodGetUser = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("getUser");
            methodSetUser = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("setUser", org.keycloak.models.jpa.entities.UserEntity.class);
            methodGetGrantedClientScopes = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("getGrantedClientScopes");
            methodSetGrantedClientScopes = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("setGrantedClientScopes", java.util.Collection.class);
            methodGetCreatedDate = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("getCreatedDate");
            methodSetCreatedDate = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("setCreatedDate", Long.class);
            methodGetLastUpdatedDate = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("getLastUpdatedDate");
            methodSetLastUpdatedDate = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("setLastUpdatedDate", Long.class);
            methodGetClientId = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("getClientId");
            methodSetClientId = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("setClientId", String.class);
            methodGetClientStorageProvider = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("getClientStorageProvider");
            methodSetClientStorageProvider = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("setClientStorageProvider", String.class);
            methodGetExternalClientId = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("getExternalClientId");
            methodSetExternalClientId = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("setExternalClientId", String.class);
            // getMethod also finds equals and hashCode when they are only inherited from Object,
            // so these two lookups succeed even without an override in the entity.
            methodEquals = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("equals", Object.class);
            methodHashCode = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("hashCode");
            // The read and write Methods come from the superclass, so they must exist there as
            // public methods for the class to initialize.
            methodReadId = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("$$_hibernate_read_id");
            methodWriteId = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("$$_hibernate_write_id", String.class);
            methodReadUser = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("$$_hibernate_read_user");
            methodWriteUser = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("$$_hibernate_write_user", org.keycloak.models.jpa.entities.UserEntity.class);
            methodReadClientId = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("$$_hibernate_read_clientId");
            methodWriteClientId = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("$$_hibernate_write_clientId", String.class);
            methodReadClientStorageProvider = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("$$_hibernate_read_clientStorageProvider");
            methodWriteClientStorageProvider = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("$$_hibernate_write_clientStorageProvider", String.class);
            methodReadExternalClientId = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("$$_hibernate_read_externalClientId");
            methodWriteExternalClientId = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("$$_hibernate_write_externalClientId", String.class);
            methodReadGrantedClientScopes = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("$$_hibernate_read_grantedClientScopes");
            methodWriteGrantedClientScopes = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("$$_hibernate_write_grantedClientScopes", java.util.Collection.class);
            methodReadCreatedDate = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("$$_hibernate_read_createdDate");
            methodWriteCreatedDate = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("$$_hibernate_write_createdDate", Long.class);
            methodReadLastUpdatedDate = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("$$_hibernate_read_lastUpdatedDate");
            methodWriteLastUpdatedDate = org.keycloak.models.jpa.entities.UserConsentEntity.class.getMethod("$$_hibernate_write_lastUpdatedDate", Long.class);
            // These two are looked up on the HibernateProxy interface rather than on the entity
            // class.
            methodWriteReplace = org.hibernate.proxy.HibernateProxy.class.getMethod("writeReplace");
            methodGetHibernateLazyInitializer = org.hibernate.proxy.HibernateProxy.class.getMethod("getHibernateLazyInitializer");
        }
        catch (Throwable thrown) {
            // Because rethrow is used as the operand of throw, the compiler sees this path end
            // abruptly. Every final field is then definitely assigned on the only path that
            // completes normally.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at run time, so the original Throwable
        // is thrown as it is. T is inferred as RuntimeException at the call sites, so callers need
        // no throws clause, and the RuntimeException return type is never actually produced.
        throw (T) thrown;
    }

    // InterceptorDispatcher.intercept declares Throwable: rethrow it unchanged, as the generated bytecode does
    private static Object dispatch(Object self, java.lang.reflect.Method method, Object[] args, Object defaultValue, org.hibernate.proxy.ProxyConfiguration.Interceptor interceptor) {
        try {
            // Returns the dispatcher's result for this Method, arguments and fallback as a plain
            // Object; each caller casts it to its own return type.
            return org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher.intercept(self, method, args, defaultValue, interceptor);
        } catch (Throwable thrown) {
            // A checked exception from the interceptor therefore leaves methods such as getId,
            // which declare none, without being wrapped.
            throw rethrow(thrown);
        }
    }
}
