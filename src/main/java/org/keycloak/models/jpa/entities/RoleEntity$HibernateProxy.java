/*
 * Subclasses RoleEntity as a Hibernate proxy that routes the getters and setters it overrides, the
 * $$_hibernate_read_ and $$_hibernate_write_ field hooks, equals, hashCode, toString, clone and
 * the two HibernateProxy methods through InterceptorDispatcher.intercept. Each routed call passes
 * a Method handle resolved once in the static initializer, its arguments boxed into an array, a
 * default value matching its return type, and the interceptor held in the single instance field.
 * That field starts null and changes only through $$_hibernate_set_interceptor. The ManagedEntity,
 * dirty-tracking and attribute-interceptor methods skip the dispatcher and run RoleEntity's own
 * code on the proxy object.
 */
package org.keycloak.models.jpa.entities;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;

import org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker;
import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.bytecode.enhance.spi.interceptor.LazyAttributeLoadingInterceptor;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration.Interceptor;
import org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher;

/**
 * Being a subclass, an instance can stand wherever a RoleEntity is expected. Implementing
 * ProxyConfiguration supplies the $$_hibernate_set_interceptor hook that wires in the object the
 * routed calls go to.
 */
public class RoleEntity$HibernateProxy
    extends RoleEntity
    implements HibernateProxy, ProxyConfiguration
{

    /**
     * Read afresh by every routed method on each call, so setting it once redirects all later
     * calls on this instance. It stays null until $$_hibernate_set_interceptor runs.
     */
    private Interceptor $$_hibernate_interceptor;
    /**
     * One shared, immutable handle per routed method. Each is passed to the dispatcher so the
     * interceptor can tell which method was called without string matching on each call.
     */
    private static final Method SET_CLIENT_ROLE;
    private static final Method HIBERNATE_READ_ID;
    private static final Method SET_REALM_ID;
    private static final Method EQUALS;
    private static final Method HIBERNATE_WRITE_DESCRIPTION;
    private static final Method HIBERNATE_READ_CLIENT_REALM_CONSTRAINT;
    private static final Method HIBERNATE_WRITE_REALM_ID;
    private static final Method SET_ATTRIBUTES;
    private static final Method SET_PARENT_ROLES;
    private static final Method SET_CLIENT_REALM_CONSTRAINT;
    private static final Method HIBERNATE_READ_CLIENT_ROLE;
    private static final Method HIBERNATE_READ_REALM_ID;
    private static final Method TO_STRING;
    private static final Method GET_REALM_ID;
    private static final Method GET_NAME;
    private static final Method HASH_CODE;
    private static final Method IS_CLIENT_ROLE;
    private static final Method HIBERNATE_WRITE_PARENT_ROLES;
    private static final Method GET_DESCRIPTION;
    private static final Method WRITE_REPLACE;
    private static final Method GET_CLIENT_ID;
    private static final Method HIBERNATE_WRITE_NAME;
    private static final Method HIBERNATE_WRITE_CLIENT_ROLE;
    private static final Method HIBERNATE_READ_DESCRIPTION;
    private static final Method GET_PARENT_ROLES;
    private static final Method HIBERNATE_WRITE_CLIENT_ID;
    private static final Method GET_HIBERNATE_LAZY_INITIALIZER;
    private static final Method HIBERNATE_READ_PARENT_ROLES;
    private static final Method SET_COMPOSITE_ROLES;
    private static final Method GET_ATTRIBUTES;
    private static final Method SET_CLIENT_ID;
    private static final Method CLONE;
    private static final Method SET_ID;
    private static final Method HIBERNATE_READ_ATTRIBUTES;
    private static final Method GET_COMPOSITE_ROLES;
    private static final Method HIBERNATE_WRITE_COMPOSITE_ROLES;
    private static final Method SET_DESCRIPTION;
    private static final Method HIBERNATE_READ_COMPOSITE_ROLES;
    private static final Method HIBERNATE_WRITE_ATTRIBUTES;
    private static final Method HIBERNATE_WRITE_CLIENT_REALM_CONSTRAINT;
    private static final Method HIBERNATE_READ_CLIENT_ID;
    private static final Method HIBERNATE_READ_NAME;
    private static final Method HIBERNATE_WRITE_ID;
    private static final Method SET_NAME;
    private static final Method GET_ID;
    private static final Method GET_CLIENT_REALM_CONSTRAINT;

    static {
        // A failed lookup here, for example a missing getter on RoleEntity, aborts class
        // initialization. Because the thrown NoSuchMethodException is not an Error, the JVM wraps
        // it in ExceptionInInitializerError, and later uses of the class fail with
        // NoClassDefFoundError.
        try {
            // Class.getMethod resolves public methods, including inherited ones, so parameter
            // types must match exactly: boolean.class here, not Boolean.class, or the lookup
            // fails.
            SET_CLIENT_ROLE = RoleEntity.class.getMethod("setClientRole", boolean.class);
            HIBERNATE_READ_ID = RoleEntity.class.getMethod("$$_hibernate_read_id");
            SET_REALM_ID = RoleEntity.class.getMethod("setRealmId", String.class);
            // Resolved on RoleEntity rather than Object, so the handle names RoleEntity's equals
            // if it declares one, and Object's otherwise.
            EQUALS = RoleEntity.class.getMethod("equals", Object.class);
            HIBERNATE_WRITE_DESCRIPTION = RoleEntity.class.getMethod("$$_hibernate_write_description", String.class);
            HIBERNATE_READ_CLIENT_REALM_CONSTRAINT = RoleEntity.class.getMethod("$$_hibernate_read_clientRealmConstraint");
            HIBERNATE_WRITE_REALM_ID = RoleEntity.class.getMethod("$$_hibernate_write_realmId", String.class);
            SET_ATTRIBUTES = RoleEntity.class.getMethod("setAttributes", List.class);
            SET_PARENT_ROLES = RoleEntity.class.getMethod("setParentRoles", Set.class);
            SET_CLIENT_REALM_CONSTRAINT = RoleEntity.class.getMethod("setClientRealmConstraint", String.class);
            HIBERNATE_READ_CLIENT_ROLE = RoleEntity.class.getMethod("$$_hibernate_read_clientRole");
            HIBERNATE_READ_REALM_ID = RoleEntity.class.getMethod("$$_hibernate_read_realmId");
            // Taken from Object directly, so the handle is Object.toString no matter what
            // RoleEntity declares.
            TO_STRING = Object.class.getMethod("toString");
            GET_REALM_ID = RoleEntity.class.getMethod("getRealmId");
            GET_NAME = RoleEntity.class.getMethod("getName");
            HASH_CODE = RoleEntity.class.getMethod("hashCode");
            IS_CLIENT_ROLE = RoleEntity.class.getMethod("isClientRole");
            HIBERNATE_WRITE_PARENT_ROLES = RoleEntity.class.getMethod("$$_hibernate_write_parentRoles", Set.class);
            GET_DESCRIPTION = RoleEntity.class.getMethod("getDescription");
            // Taken from the HibernateProxy interface, because these two methods come from that
            // interface and not from RoleEntity.
            WRITE_REPLACE = HibernateProxy.class.getMethod("writeReplace");
            GET_CLIENT_ID = RoleEntity.class.getMethod("getClientId");
            HIBERNATE_WRITE_NAME = RoleEntity.class.getMethod("$$_hibernate_write_name", String.class);
            HIBERNATE_WRITE_CLIENT_ROLE = RoleEntity.class.getMethod("$$_hibernate_write_clientRole", boolean.class);
            HIBERNATE_READ_DESCRIPTION = RoleEntity.class.getMethod("$$_hibernate_read_description");
            GET_PARENT_ROLES = RoleEntity.class.getMethod("getParentRoles");
            HIBERNATE_WRITE_CLIENT_ID = RoleEntity.class.getMethod("$$_hibernate_write_clientId", String.class);
            GET_HIBERNATE_LAZY_INITIALIZER = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            HIBERNATE_READ_PARENT_ROLES = RoleEntity.class.getMethod("$$_hibernate_read_parentRoles");
            SET_COMPOSITE_ROLES = RoleEntity.class.getMethod("setCompositeRoles", Set.class);
            GET_ATTRIBUTES = RoleEntity.class.getMethod("getAttributes");
            SET_CLIENT_ID = RoleEntity.class.getMethod("setClientId", String.class);
            // getDeclaredMethod is needed because Object.clone is protected and Class.getMethod
            // only returns public methods.
            CLONE = Object.class.getDeclaredMethod("clone");
            SET_ID = RoleEntity.class.getMethod("setId", String.class);
            HIBERNATE_READ_ATTRIBUTES = RoleEntity.class.getMethod("$$_hibernate_read_attributes");
            GET_COMPOSITE_ROLES = RoleEntity.class.getMethod("getCompositeRoles");
            HIBERNATE_WRITE_COMPOSITE_ROLES = RoleEntity.class.getMethod("$$_hibernate_write_compositeRoles", Set.class);
            SET_DESCRIPTION = RoleEntity.class.getMethod("setDescription", String.class);
            HIBERNATE_READ_COMPOSITE_ROLES = RoleEntity.class.getMethod("$$_hibernate_read_compositeRoles");
            HIBERNATE_WRITE_ATTRIBUTES = RoleEntity.class.getMethod("$$_hibernate_write_attributes", List.class);
            HIBERNATE_WRITE_CLIENT_REALM_CONSTRAINT = RoleEntity.class.getMethod("$$_hibernate_write_clientRealmConstraint", String.class);
            HIBERNATE_READ_CLIENT_ID = RoleEntity.class.getMethod("$$_hibernate_read_clientId");
            HIBERNATE_READ_NAME = RoleEntity.class.getMethod("$$_hibernate_read_name");
            HIBERNATE_WRITE_ID = RoleEntity.class.getMethod("$$_hibernate_write_id", String.class);
            SET_NAME = RoleEntity.class.getMethod("setName", String.class);
            GET_ID = RoleEntity.class.getMethod("getId");
            GET_CLIENT_REALM_CONSTRAINT = RoleEntity.class.getMethod("getClientRealmConstraint");
        } catch (final Throwable cause) {
            // The throw keyword makes the catch path end abruptly, so the compiler treats every
            // blank final field above as definitely assigned after the try. Without it, the class
            // would not compile.
            throw rethrow(cause);
        }
    }

    /**
     * Kept protected, as in Object, and routed like the accessors, so cloning the proxy is decided
     * by the interceptor and not by Object.clone.
     */
    @Override
    protected Object clone()
        throws CloneNotSupportedException
    {
        return dispatch(this, CLONE, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        // The result is cast, not converted, so a non-String result from the interceptor fails
        // here with ClassCastException.
        return (String) dispatch(this, TO_STRING, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public String getId() {
        // Getters pass an empty argument array and null as the default. The Object returned is
        // cast to the declared type.
        return (String) dispatch(this, GET_ID, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setId(String value) {
        // Setters box their single argument into a one-element array. The dispatcher's return
        // value is discarded, so null is the only sensible default.
        dispatch(this, SET_ID, new Object[] {
            value
        }, null, this.$$_hibernate_interceptor);
    }

    public String getRealmId() {
        return (String) dispatch(this, GET_REALM_ID, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setRealmId(String value) {
        dispatch(this, SET_REALM_ID, new Object[] {
            value
        }, null, this.$$_hibernate_interceptor);
    }

    public List<RoleAttributeEntity> getAttributes() {
        // The raw List cast is unchecked: element types are not verified here, and an element of
        // the wrong type only fails when it is read as a RoleAttributeEntity.
        return (List) dispatch(this, GET_ATTRIBUTES, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setAttributes(List<RoleAttributeEntity> attributes) {
        dispatch(this, SET_ATTRIBUTES, new Object[] {
            attributes
        }, null, this.$$_hibernate_interceptor);
    }

    public String getName() {
        return (String) dispatch(this, GET_NAME, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setName(String value) {
        dispatch(this, SET_NAME, new Object[] {
            value
        }, null, this.$$_hibernate_interceptor);
    }

    public String getDescription() {
        return (String) dispatch(this, GET_DESCRIPTION, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setDescription(String value) {
        dispatch(this, SET_DESCRIPTION, new Object[] {
            value
        }, null, this.$$_hibernate_interceptor);
    }

    public Set<RoleEntity> getCompositeRoles() {
        // As with attributes, the raw Set cast leaves element types unchecked until the members
        // are used as RoleEntity.
        return (Set) dispatch(this, GET_COMPOSITE_ROLES, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public Set<RoleEntity> getParentRoles() {
        return (Set) dispatch(this, GET_PARENT_ROLES, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setParentRoles(Set<RoleEntity> parentRoles) {
        dispatch(this, SET_PARENT_ROLES, new Object[] {
            parentRoles
        }, null, this.$$_hibernate_interceptor);
    }

    public void setCompositeRoles(Set<RoleEntity> compositeRoles) {
        dispatch(this, SET_COMPOSITE_ROLES, new Object[] {
            compositeRoles
        }, null, this.$$_hibernate_interceptor);
    }

    public boolean isClientRole() {
        // The default is false, not null, because the Object result is cast to Boolean and
        // unboxed. A null would throw NullPointerException at that unboxing, while a default of
        // false yields false. A returned Boolean.TRUE unboxes to true.
        return (Boolean) dispatch(this, IS_CLIENT_ROLE, new Object[0], false, this.$$_hibernate_interceptor);
    }

    public void setClientRole(boolean clientRole) {
        // The primitive argument is autoboxed to Boolean to fit the Object[] the dispatcher takes.
        dispatch(this, SET_CLIENT_ROLE, new Object[] {
            clientRole
        }, null, this.$$_hibernate_interceptor);
    }

    public String getClientId() {
        return (String) dispatch(this, GET_CLIENT_ID, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setClientId(String value) {
        dispatch(this, SET_CLIENT_ID, new Object[] {
            value
        }, null, this.$$_hibernate_interceptor);
    }

    public String getClientRealmConstraint() {
        return (String) dispatch(this, GET_CLIENT_REALM_CONSTRAINT, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setClientRealmConstraint(String value) {
        dispatch(this, SET_CLIENT_REALM_CONSTRAINT, new Object[] {
            value
        }, null, this.$$_hibernate_interceptor);
    }

    @Override
    public boolean equals(Object obj) {
        // The compared object is forwarded as the only argument. The false default keeps the
        // Boolean unboxing from failing, in the same way as isClientRole.
        return (Boolean) dispatch(this, EQUALS, new Object[] { obj }, false, this.$$_hibernate_interceptor);
    }

    @Override
    public int hashCode() {
        // The default 0 plays the same role for the Integer unboxing. The interceptor's result
        // must be an Integer, since a Long or other Number fails this cast.
        return (Integer) dispatch(this, HASH_CODE, new Object[0], 0, this.$$_hibernate_interceptor);
    }

    /**
     * From here, the ManagedEntity, tracking and interceptor accessors call super directly. They
     * run RoleEntity's implementations against this proxy object's own inherited state and never
     * consult $$_hibernate_interceptor.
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
    public void $$_hibernate_setEntityEntry(EntityEntry arg) {
        super.$$_hibernate_setEntityEntry(arg);
    }

    @Override
    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return super.$$_hibernate_getPreviousManagedEntity();
    }

    @Override
    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity arg) {
        super.$$_hibernate_setPreviousManagedEntity(arg);
    }

    @Override
    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return super.$$_hibernate_getNextManagedEntity();
    }

    @Override
    public void $$_hibernate_setNextManagedEntity(ManagedEntity arg) {
        super.$$_hibernate_setNextManagedEntity(arg);
    }

    @Override
    public boolean $$_hibernate_useTracker() {
        return super.$$_hibernate_useTracker();
    }

    @Override
    public void $$_hibernate_setUseTracker(boolean arg) {
        super.$$_hibernate_setUseTracker(arg);
    }

    @Override
    public int $$_hibernate_getInstanceId() {
        return super.$$_hibernate_getInstanceId();
    }

    @Override
    public void $$_hibernate_setInstanceId(int arg) {
        super.$$_hibernate_setInstanceId(arg);
    }

    /**
     * Sets the entity entry, both neighbour links and the instance id in one call, storing them in
     * the proxy's inherited fields, not in any object the interceptor refers to.
     */
    @Override
    public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next, int instanceId) {
        return super.$$_hibernate_setPersistenceInfo(entry, previous, next, instanceId);
    }

    @Override
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return super.$$_hibernate_getInterceptor();
    }

    /**
     * This PersistentAttributeInterceptor is separate from the proxy Interceptor in
     * $$_hibernate_interceptor. Setting it does not change where the routed methods dispatch.
     */
    @Override
    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor arg) {
        super.$$_hibernate_setInterceptor(arg);
    }

    /**
     * Dirty tracking, like the methods around it, records changes on the proxy's inherited tracker
     * and not on whatever object the routed setters reach.
     */
    @Override
    public void $$_hibernate_trackChange(String arg) {
        super.$$_hibernate_trackChange(arg);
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
    public void $$_hibernate_suspendDirtyTracking(boolean arg) {
        super.$$_hibernate_suspendDirtyTracking(arg);
    }

    @Override
    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return super.$$_hibernate_getCollectionTracker();
    }

    @Override
    public boolean $$_hibernate_areCollectionFieldsDirty() {
        return super.$$_hibernate_areCollectionFieldsDirty();
    }

    @Override
    public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker arg) {
        super.$$_hibernate_getCollectionFieldDirtyNames(arg);
    }

    @Override
    public void $$_hibernate_clearDirtyCollectionNames() {
        super.$$_hibernate_clearDirtyCollectionNames();
    }

    /**
     * Passed straight through, so the lazy-loading interceptor argument acts on the proxy's
     * inherited dirty state.
     */
    @Override
    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor arg) {
        super.$$_hibernate_removeDirtyFields(arg);
    }

    /**
     * Unlike the tracking methods above, the field read and write hooks are routed, so direct
     * field access through these hooks also goes through the interceptor.
     */
    public String $$_hibernate_read_id() {
        return (String) dispatch(this, HIBERNATE_READ_ID, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_id(String value) {
        dispatch(this, HIBERNATE_WRITE_ID, new Object[] {
            value
        }, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_name() {
        return (String) dispatch(this, HIBERNATE_READ_NAME, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_name(String value) {
        dispatch(this, HIBERNATE_WRITE_NAME, new Object[] {
            value
        }, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_description() {
        return (String) dispatch(this, HIBERNATE_READ_DESCRIPTION, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_description(String value) {
        dispatch(this, HIBERNATE_WRITE_DESCRIPTION, new Object[] {
            value
        }, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_realmId() {
        return (String) dispatch(this, HIBERNATE_READ_REALM_ID, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_realmId(String value) {
        dispatch(this, HIBERNATE_WRITE_REALM_ID, new Object[] {
            value
        }, null, this.$$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_clientRole() {
        // Uses the false default for the same unboxing reason as isClientRole.
        return (Boolean) dispatch(this, HIBERNATE_READ_CLIENT_ROLE, new Object[0], false, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_clientRole(boolean value) {
        dispatch(this, HIBERNATE_WRITE_CLIENT_ROLE, new Object[] {
            value
        }, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_clientId() {
        return (String) dispatch(this, HIBERNATE_READ_CLIENT_ID, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_clientId(String value) {
        dispatch(this, HIBERNATE_WRITE_CLIENT_ID, new Object[] {
            value
        }, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_clientRealmConstraint() {
        return (String) dispatch(this, HIBERNATE_READ_CLIENT_REALM_CONSTRAINT, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_clientRealmConstraint(String value) {
        dispatch(this, HIBERNATE_WRITE_CLIENT_REALM_CONSTRAINT, new Object[] {
            value
        }, null, this.$$_hibernate_interceptor);
    }

    /**
     * Declared with the raw Set type, matching the lookup by Set.class in the static initializer.
     * Narrowing the parameter or return type would break that lookup.
     */
    public Set $$_hibernate_read_compositeRoles() {
        return (Set) dispatch(this, HIBERNATE_READ_COMPOSITE_ROLES, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_compositeRoles(Set value) {
        dispatch(this, HIBERNATE_WRITE_COMPOSITE_ROLES, new Object[] {
            value
        }, null, this.$$_hibernate_interceptor);
    }

    public Set $$_hibernate_read_parentRoles() {
        return (Set) dispatch(this, HIBERNATE_READ_PARENT_ROLES, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_parentRoles(Set value) {
        dispatch(this, HIBERNATE_WRITE_PARENT_ROLES, new Object[] {
            value
        }, null, this.$$_hibernate_interceptor);
    }

    public List $$_hibernate_read_attributes() {
        return (List) dispatch(this, HIBERNATE_READ_ATTRIBUTES, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_attributes(List value) {
        dispatch(this, HIBERNATE_WRITE_ATTRIBUTES, new Object[] {
            value
        }, null, this.$$_hibernate_interceptor);
    }

    /**
     * Java serialization calls writeReplace to get a substitute object. Routing it lets the
     * interceptor choose what is written in place of this proxy.
     */
    public Object writeReplace() {
        return dispatch(this, WRITE_REPLACE, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * The interceptor's result is cast to LazyInitializer, so an interceptor that returns another
     * type fails here with ClassCastException.
     */
    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer) dispatch(this, GET_HIBERNATE_LAZY_INITIALIZER, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_set_interceptor(Interceptor interceptor) {
        // Has no guard: a second call replaces the interceptor, and passing null returns the
        // instance to its unset state for all later routed calls.
        this.$$_hibernate_interceptor = interceptor;
    }

    // Rethrows any throwable unchecked, so the static initializer can propagate reflection failures as-is
    private static<T extends Throwable> RuntimeException rethrow(Throwable cause)
        throws T
    {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // declared RuntimeException return type is never produced, and it lets callers write throw
        // rethrow(x) to end a path.
        throw ((T) cause);
    }

    // InterceptorDispatcher.intercept declares Throwable: rethrow it unchanged, as the generated bytecode does
    private static Object dispatch(Object self, Method method, Object[] args, Object defaultValue, Interceptor interceptor) {
        try {
            // Arguments pass through unchanged, so any defaultValue, cast or boxing rule is
            // settled by the caller before this point.
            return InterceptorDispatcher.intercept(self, method, args, defaultValue, interceptor);
        } catch (Throwable thrown) {
            // Checked exceptions from the interceptor reach the callers of getName and the other
            // accessors even though those methods do not declare them, so callers should not rely
            // on catching only unchecked exceptions.
            throw rethrow(thrown);
        }
    }
}
