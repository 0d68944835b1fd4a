/*
 * Stands in for a UserRoleMappingEntity that Hibernate loads lazily. The user and roleId
 * accessors, their $$_hibernate read and write hooks, equals, hashCode, toString, clone,
 * writeReplace and getHibernateLazyInitializer each go through dispatch to the Interceptor held in
 * $$_hibernate_interceptor. Each call is tagged with a Method resolved once in the static
 * initializer. The managed-entity, dirty-tracking and attribute-interceptor methods instead call
 * the superclass directly on this instance. Any Throwable from a lookup or from the dispatcher
 * propagates unchanged, whether checked or not.
 */
package org.keycloak.models.jpa.entities;

import java.lang.reflect.Method;

import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration.Interceptor;
import org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher;

public class UserRoleMappingEntity$HibernateProxy extends UserRoleMappingEntity implements
        HibernateProxy, ProxyConfiguration {
    /**
     * Null until $$_hibernate_set_interceptor runs, so it must be set before the routed methods
     * can reach a real interceptor; every routed method reads it at call time rather than caching
     * it.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // clone declares CloneNotSupportedException, but dispatch can also let any other checked
        // exception escape here unchanged through rethrow$.
        return dispatch(
                this, cloneMethod, new Object[0], null,
                $$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        return (String) dispatch(
                this, toStringMethod, new Object[0], null,
                $$_hibernate_interceptor);
    }

    public UserEntity getUser() {
        // The cast fails with ClassCastException if the interceptor returns anything other than a
        // UserEntity or null.
        return (UserEntity) dispatch(this, getUserMethod, new Object[0], null,
                        $$_hibernate_interceptor);
    }

    public void setUser(UserEntity userEntity) {
        // Arguments are boxed into a fresh array in declaration order, so the interceptor receives
        // the new user as element 0.
        dispatch(this, setUserMethod,
                new Object[] { userEntity }, null, $$_hibernate_interceptor);
    }

    public String getRoleId() {
        return (String) dispatch(
                this, getRoleIdMethod, new Object[0], null,
                $$_hibernate_interceptor);
    }

    public void setRoleId(String roleId) {
        dispatch(this, setRoleIdMethod,
                new Object[] { roleId }, null, $$_hibernate_interceptor);
    }

    @Override
    public boolean equals(Object obj) {
        // The fallback is false rather than null because the result is unboxed to boolean. A null
        // Boolean would throw NullPointerException on return.
        return (Boolean) dispatch(
                this, equalsMethod, new Object[] { obj }, false,
                $$_hibernate_interceptor);
    }

    @Override
    public int hashCode() {
        // The fallback is 0 for the same reason as in equals: unboxing a null Integer to int would
        // throw NullPointerException.
        return (Integer) dispatch(this,
                hashCodeMethod, new Object[0], 0,
                $$_hibernate_interceptor);
    }

    /**
     * From here to $$_hibernate_getCollectionTracker, calls skip the interceptor and run the
     * superclass code on this proxy object. Entity-entry links, instance id and dirty state are
     * therefore stored in the proxy's own inherited fields.
     */
    @Override
    public Object $$_hibernate_getEntityInstance() {
        return super.$$_hibernate_getEntityInstance();
    }

    @Override
    public EntityEntry $$_hibernate_getEntityEntry() {
        return super.$$_hibernate_getEntityEntry();
    }

    @Override
    public void $$_hibernate_setEntityEntry(EntityEntry entry) {
        super.$$_hibernate_setEntityEntry(entry);
    }

    @Override
    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return super.$$_hibernate_getPreviousManagedEntity();
    }

    @Override
    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous) {
        super.$$_hibernate_setPreviousManagedEntity(previous);
    }

    @Override
    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return super.$$_hibernate_getNextManagedEntity();
    }

    @Override
    public void $$_hibernate_setNextManagedEntity(ManagedEntity next) {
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
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next, int instanceId) {
        return super.$$_hibernate_setPersistenceInfo(entry, previous, next, instanceId);
    }

    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return super.$$_hibernate_getInterceptor();
    }

    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        super.$$_hibernate_setInterceptor(interceptor);
    }

    @Override
    public void $$_hibernate_trackChange(String attributeName) {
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
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return super.$$_hibernate_getCollectionTracker();
    }

    public UserEntity $$_hibernate_read_user() {
        // The field read and write hooks are routed like the public accessors, so direct attribute
        // access also goes through the interceptor instead of the inherited fields.
        return (UserEntity) dispatch(this, readUserMethod, new Object[0], null,
                        $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_user(UserEntity userEntity) {
        dispatch(this, writeUserMethod,
                new Object[] { userEntity }, null, $$_hibernate_interceptor);
    }

    public String $$_hibernate_read_roleId() {
        return (String) dispatch(this,
                readRoleIdMethod, new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_write_roleId(String roleId) {
        dispatch(this, writeRoleIdMethod,
                new Object[] { roleId }, null, $$_hibernate_interceptor);
    }

    /**
     * Java serialization calls a writeReplace method when it is present, so serializing this proxy
     * writes whatever object the interceptor returns instead.
     */
    public Object writeReplace() {
        return dispatch(this,
                writeReplaceMethod, new Object[0], null,
                $$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer) dispatch(this, getHibernateLazyInitializerMethod, new Object[0],
                        null, $$_hibernate_interceptor);
    }

    /**
     * Replaces any earlier interceptor without synchronization, so a later call wins for all
     * subsequent routed calls.
     */
    public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
        this.$$_hibernate_interceptor = interceptor;
    }

    /**
     * Resolved once when the class initializes and shared by every instance; each routed method
     * passes its own handle so the interceptor can tell which call it received.
     */
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method hashCodeMethod;
    private static final Method cloneMethod;
    private static final Method getRoleIdMethod;
    private static final Method toStringMethod;
    private static final Method readRoleIdMethod;
    private static final Method getUserMethod;
    private static final Method setUserMethod;
    private static final Method readUserMethod;
    private static final Method writeUserMethod;
    private static final Method writeReplaceMethod;
    private static final Method writeRoleIdMethod;
    private static final Method setRoleIdMethod;
    private static final Method equalsMethod;

    static {
        try {
            // getHibernateLazyInitializer and writeReplace are looked up on the HibernateProxy
            // interface rather than on the entity class.
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            hashCodeMethod = UserRoleMappingEntity.class.getMethod("hashCode");
            // clone is protected in Object and getMethod only finds public methods, so
            // getDeclaredMethod is needed here.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            getRoleIdMethod = UserRoleMappingEntity.class.getMethod("getRoleId");
            // toString is resolved on Object, while equals and hashCode are resolved on
            // UserRoleMappingEntity.
            toStringMethod = Object.class.getMethod("toString");
            readRoleIdMethod = UserRoleMappingEntity.class.getMethod("$$_hibernate_read_roleId");
            getUserMethod = UserRoleMappingEntity.class.getMethod("getUser");
            setUserMethod = UserRoleMappingEntity.class.getMethod("setUser", UserEntity.class);
            readUserMethod = UserRoleMappingEntity.class.getMethod("$$_hibernate_read_user");
            writeUserMethod = UserRoleMappingEntity.class.getMethod("$$_hibernate_write_user", UserEntity.class);
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            writeRoleIdMethod = UserRoleMappingEntity.class.getMethod("$$_hibernate_write_roleId", String.class);
            setRoleIdMethod = UserRoleMappingEntity.class.getMethod("setRoleId", String.class);
            equalsMethod = UserRoleMappingEntity.class.getMethod("equals", Object.class);
        } catch (Throwable thrown) {
            // If any lookup fails, the throwable escapes the static initializer and class
            // initialization fails, so the class cannot be used at all.
            throw rethrow$(thrown);
        }
    }

    // Rethrows the given throwable unchanged, bypassing checked exception rules.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased and so never fails. The RuntimeException return type is never
        // produced and only lets callers write throw rethrow$(...), so the compiler treats that
        // branch as ending.
        throw (T) thrown;
    }

    // InterceptorDispatcher.intercept declares Throwable: rethrow it unchanged, as the generated bytecode does
    private static Object dispatch(Object self, Method method, Object[] args, Object defaultValue, Interceptor interceptor) {
        try {
            // defaultValue is what the routed method falls back to; only equals and hashCode pass
            // a non-null one, because their results are unboxed.
            return InterceptorDispatcher.intercept(self, method, args, defaultValue, interceptor);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
}
