/*
 * A lazy-loading proxy subclass of ClientScopeRoleMappingEntity for Hibernate. Most public calls
 * go to dispatch with a Method looked up once in the static initializer: the clientScope and role
 * accessors, equals, hashCode, toString, clone, writeReplace and getHibernateLazyInitializer.
 * dispatch passes that Method and the per-instance interceptor to
 * ProxyConfiguration.InterceptorDispatcher. The enhancement methods for entity entries, the
 * managed-entity chain, instance ids and dirty tracking are the exception and call the superclass
 * directly. Until $$_hibernate_set_interceptor installs an interceptor, each forwarded call gets
 * back the stub default passed to dispatch.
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

public class ClientScopeRoleMappingEntity$HibernateProxy extends ClientScopeRoleMappingEntity implements HibernateProxy, ProxyConfiguration {
   /**
    * Read afresh on every forwarded call, so replacing it through $$_hibernate_set_interceptor
    * changes where later calls go; it is null until that setter runs.
    */
   private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
   /**
    * Each Method handle is resolved once per class load and tells the interceptor which call is
    * being forwarded; the field names match the lookups in the static initializer, not the
    * declaration order.
    */
   private static final Method setRoleMethod;
   private static final Method getHibernateLazyInitializerMethod;
   private static final Method equalsMethod;
   private static final Method setClientScopeMethod;
   private static final Method readClientScopeMethod;
   private static final Method cloneMethod;
   private static final Method writeRoleMethod;
   private static final Method toStringMethod;
   private static final Method hashCodeMethod;
   private static final Method readRoleMethod;
   private static final Method writeClientScopeMethod;
   private static final Method getRoleMethod;
   private static final Method writeReplaceMethod;
   private static final Method getClientScopeMethod;

   /**
    * Although only CloneNotSupportedException is declared, anything the interceptor throws,
    * checked or not, reaches the caller unchanged through dispatch.
    */
   protected Object clone() throws CloneNotSupportedException {
      return dispatch(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public String toString() {
      return (String)dispatch(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * The interceptor's result is cast here, so a value of another type fails with
    * ClassCastException at this line; null is the stub for object-valued results.
    */
   public ClientScopeEntity getClientScope() {
      return (ClientScopeEntity)dispatch(this, getClientScopeMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * Setters pass their argument in a one-element array and discard whatever the interceptor
    * returns.
    */
   public void setClientScope(ClientScopeEntity clientScope) {
      dispatch(this, setClientScopeMethod, new Object[]{clientScope}, null, this.$$_hibernate_interceptor);
   }

   public RoleEntity getRole() {
      return (RoleEntity)dispatch(this, getRoleMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setRole(RoleEntity role) {
      dispatch(this, setRoleMethod, new Object[]{role}, null, this.$$_hibernate_interceptor);
   }

   /**
    * Primitive-returning methods need a non-null stub, false here and 0 in hashCode, so that the
    * boxed result can be unboxed when no interceptor is set.
    */
   public boolean equals(Object other) {
      return (Boolean)dispatch(this, equalsMethod, new Object[]{other}, false, this.$$_hibernate_interceptor);
   }

   public int hashCode() {
      return (Integer)dispatch(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
   }

   /**
    * This and the following enhancement methods up to $$_hibernate_getCollectionTracker bypass
    * dispatch and act on state inherited from the entity, so the persistence context can track
    * this proxy object without going through the interceptor.
    */
   public Object $$_hibernate_getEntityInstance() {
      return super.$$_hibernate_getEntityInstance();
   }

   public EntityEntry $$_hibernate_getEntityEntry() {
      return super.$$_hibernate_getEntityEntry();
   }

   public void $$_hibernate_setEntityEntry(EntityEntry entry) {
      super.$$_hibernate_setEntityEntry(entry);
   }

   public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
      return super.$$_hibernate_getPreviousManagedEntity();
   }

   public void $$_hibernate_setPreviousManagedEntity(ManagedEntity previous) {
      super.$$_hibernate_setPreviousManagedEntity(previous);
   }

   public ManagedEntity $$_hibernate_getNextManagedEntity() {
      return super.$$_hibernate_getNextManagedEntity();
   }

   public void $$_hibernate_setNextManagedEntity(ManagedEntity next) {
      super.$$_hibernate_setNextManagedEntity(next);
   }

   public boolean $$_hibernate_useTracker() {
      return super.$$_hibernate_useTracker();
   }

   public void $$_hibernate_setUseTracker(boolean useTracker) {
      super.$$_hibernate_setUseTracker(useTracker);
   }

   public int $$_hibernate_getInstanceId() {
      return super.$$_hibernate_getInstanceId();
   }

   public void $$_hibernate_setInstanceId(int instanceId) {
      super.$$_hibernate_setInstanceId(instanceId);
   }

   /**
    * Sets the entry, both neighbours and the instance id in one superclass call and returns
    * whatever the superclass returns.
    */
   public EntityEntry $$_hibernate_setPersistenceInfo(EntityEntry entry, ManagedEntity previous, ManagedEntity next, int instanceId) {
      return super.$$_hibernate_setPersistenceInfo(entry, previous, next, instanceId);
   }

   public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
      return super.$$_hibernate_getInterceptor();
   }

   public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
      super.$$_hibernate_setInterceptor(interceptor);
   }

   public void $$_hibernate_trackChange(String attributeName) {
      super.$$_hibernate_trackChange(attributeName);
   }

   public String[] $$_hibernate_getDirtyAttributes() {
      return super.$$_hibernate_getDirtyAttributes();
   }

   public boolean $$_hibernate_hasDirtyAttributes() {
      return super.$$_hibernate_hasDirtyAttributes();
   }

   public void $$_hibernate_clearDirtyAttributes() {
      super.$$_hibernate_clearDirtyAttributes();
   }

   public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
      super.$$_hibernate_suspendDirtyTracking(suspend);
   }

   public CollectionTracker $$_hibernate_getCollectionTracker() {
      return super.$$_hibernate_getCollectionTracker();
   }

   /**
    * The field-level read and write accessors for clientScope and role are forwarded like the
    * public getters and setters, each keyed by its own Method handle.
    */
   public ClientScopeEntity $$_hibernate_read_clientScope() {
      return (ClientScopeEntity)dispatch(this, readClientScopeMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_clientScope(ClientScopeEntity clientScope) {
      dispatch(this, writeClientScopeMethod, new Object[]{clientScope}, null, this.$$_hibernate_interceptor);
   }

   public RoleEntity $$_hibernate_read_role() {
      return (RoleEntity)dispatch(this, readRoleMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_role(RoleEntity role) {
      dispatch(this, writeRoleMethod, new Object[]{role}, null, this.$$_hibernate_interceptor);
   }

   /**
    * HibernateProxy is Serializable, so Java serialization calls this and writes whatever the
    * interceptor returns in place of this proxy object.
    */
   public Object writeReplace() {
      return dispatch(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   static {
      // Lookups on ClientScopeRoleMappingEntity use getMethod, which finds public methods
      // including inherited ones; clone is protected on Object and so needs getDeclaredMethod;
      // writeReplace and getHibernateLazyInitializer come from the HibernateProxy interface.
      try {
         setRoleMethod = ClientScopeRoleMappingEntity.class.getMethod("setRole", RoleEntity.class);
         getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
         equalsMethod = ClientScopeRoleMappingEntity.class.getMethod("equals", Object.class);
         setClientScopeMethod = ClientScopeRoleMappingEntity.class.getMethod("setClientScope", ClientScopeEntity.class);
         readClientScopeMethod = ClientScopeRoleMappingEntity.class.getMethod("$$_hibernate_read_clientScope");
         cloneMethod = Object.class.getDeclaredMethod("clone");
         writeRoleMethod = ClientScopeRoleMappingEntity.class.getMethod("$$_hibernate_write_role", RoleEntity.class);
         toStringMethod = Object.class.getMethod("toString");
         hashCodeMethod = ClientScopeRoleMappingEntity.class.getMethod("hashCode");
         readRoleMethod = ClientScopeRoleMappingEntity.class.getMethod("$$_hibernate_read_role");
         writeClientScopeMethod = ClientScopeRoleMappingEntity.class.getMethod("$$_hibernate_write_clientScope", ClientScopeEntity.class);
         getRoleMethod = ClientScopeRoleMappingEntity.class.getMethod("getRole");
         writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
         getClientScopeMethod = ClientScopeRoleMappingEntity.class.getMethod("getClientScope");
      } catch (Throwable thrown) {
         // A missing method makes the static initializer fail, so the class cannot be initialized
         // and no instance of it can be created.
         throw rethrow(thrown);
      }
   }

   public LazyInitializer getHibernateLazyInitializer() {
      return (LazyInitializer)dispatch(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * This is the ProxyConfiguration hook that installs the interceptor. Every dispatch call reads
    * the field, so it has to run before forwarded calls are expected to reach anything beyond stub
    * defaults.
    */
   public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
      this.$$_hibernate_interceptor = interceptor;
   }

   // Rethrows any throwable unchanged, bypassing checked exception rules.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at each call site, so no throws clause is needed there.
      // The RuntimeException return type lets callers write throw rethrow(...) so the compiler
      // sees the branch end, though the method never returns normally.
      throw (T)thrown;
   }

    // InterceptorDispatcher.intercept declares Throwable: rethrow it unchanged, as the generated bytecode does
    private static Object dispatch(Object self, Method method, Object[] args, Object defaultValue, ProxyConfiguration.Interceptor interceptor) {
        try {
            // defaultValue is the stub the dispatcher may hand back instead of calling the
            // interceptor; checked exceptions, runtime exceptions and errors all leave the catch
            // unwrapped.
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, method, args, defaultValue, interceptor);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
