/*
 * Hibernate's lazy proxy for ComponentConfigEntity: a subclass that holds a
 * ProxyConfiguration.Interceptor and forwards calls to it through dispatch. The forwarded calls
 * are the id, name, value and component getters and setters, their $$_hibernate_read_ and
 * $$_hibernate_write_ accessors, equals, hashCode, toString, clone, writeReplace and
 * getHibernateLazyInitializer. Each forwarded method identifies itself to the interceptor by a
 * static Method resolved when the class initializes. Persistence-context bookkeeping is not
 * forwarded and runs on the superclass state of the proxy object itself: entity entry,
 * neighbouring managed entities, instance id, attribute interceptor, dirty tracking and collection
 * tracking. The interceptor must be installed with $$_hibernate_set_interceptor before forwarded
 * calls yield anything but stub defaults.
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

public class ComponentConfigEntity$HibernateProxy extends ComponentConfigEntity implements HibernateProxy, ProxyConfiguration {
   /**
    * One interceptor per proxy instance; each of the twenty-two forwarded methods reads it at the
    * moment of the call.
    */
   private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
   /**
    * Twenty-two handles, one per forwarded method, all assigned in the static initializer; because
    * they are static final, a failed lookup leaves the class uninitialized rather than holding a
    * null handle.
    */
   private static final Method setValueMethod;
   private static final Method getHibernateLazyInitializerMethod;
   private static final Method hashCodeMethod;
   private static final Method readNameMethod;
   private static final Method getComponentMethod;
   private static final Method setComponentMethod;
   private static final Method writeNameMethod;
   private static final Method getNameMethod;
   private static final Method getValueMethod;
   private static final Method writeValueMethod;
   private static final Method writeComponentMethod;
   private static final Method cloneMethod;
   private static final Method setIdMethod;
   private static final Method toStringMethod;
   private static final Method readIdMethod;
   private static final Method readComponentMethod;
   private static final Method writeReplaceMethod;
   private static final Method getIdMethod;
   private static final Method equalsMethod;
   private static final Method writeIdMethod;
   private static final Method readValueMethod;
   private static final Method setNameMethod;

   /**
    * Forwarded with no arguments; a null result from the interceptor is returned as is.
    */
   protected Object clone() throws CloneNotSupportedException {
      return dispatch(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public String toString() {
      return (String)dispatch(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * String-valued getters cast the interceptor's result; getId, getName and getValue all pass
    * null as the stub.
    */
   public String getId() {
      return (String)dispatch(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * The id is passed as the single argument and the dispatcher's return is ignored; nothing here
    * writes the inherited id field, so with no interceptor the call changes nothing on this
    * object.
    */
   public void setId(String id) {
      dispatch(this, setIdMethod, new Object[]{id}, null, this.$$_hibernate_interceptor);
   }

   public String getName() {
      return (String)dispatch(this, getNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setName(String name) {
      dispatch(this, setNameMethod, new Object[]{name}, null, this.$$_hibernate_interceptor);
   }

   public String getValue() {
      return (String)dispatch(this, getValueMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setValue(String value) {
      dispatch(this, setValueMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
   }

   /**
    * The result is cast to ComponentEntity, so an interceptor returning anything else fails with
    * ClassCastException here.
    */
   public ComponentEntity getComponent() {
      return (ComponentEntity)dispatch(this, getComponentMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setComponent(ComponentEntity component) {
      dispatch(this, setComponentMethod, new Object[]{component}, null, this.$$_hibernate_interceptor);
   }

   /**
    * With no interceptor installed, equals answers false for every argument, even this proxy
    * itself, and hashCode below answers 0.
    */
   public boolean equals(Object other) {
      return (Boolean)dispatch(this, equalsMethod, new Object[]{other}, false, this.$$_hibernate_interceptor);
   }

   public int hashCode() {
      return (Integer)dispatch(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
   }

   /**
    * Answered by the superclass without dispatch, like every enhancement method down to
    * $$_hibernate_getCollectionTracker, so these calls never reach the interceptor.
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
    * Passes all four persistence values to the superclass in one call, keeping the entry,
    * neighbours and instance id set together.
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

   /**
    * Tracks the change on the proxy's inherited tracker state rather than forwarding it.
    */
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
    * The attribute accessors for id, component, name and value are forwarded just like the public
    * getters and setters, so reads and writes through these accessors also reach the interceptor.
    */
   public String $$_hibernate_read_id() {
      return (String)dispatch(this, readIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_id(String id) {
      dispatch(this, writeIdMethod, new Object[]{id}, null, this.$$_hibernate_interceptor);
   }

   public ComponentEntity $$_hibernate_read_component() {
      return (ComponentEntity)dispatch(this, readComponentMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_component(ComponentEntity component) {
      dispatch(this, writeComponentMethod, new Object[]{component}, null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_name() {
      return (String)dispatch(this, readNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_name(String name) {
      dispatch(this, writeNameMethod, new Object[]{name}, null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_value() {
      return (String)dispatch(this, readValueMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_value(String value) {
      dispatch(this, writeValueMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
   }

   /**
    * Serialization replaces the proxy with whatever object this returns; null is the stub.
    */
   public Object writeReplace() {
      return dispatch(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   static {
      // All twenty-two lookups run in one try, so the first that throws stops the rest and leaves
      // the class uninitialized.
      try {
         setValueMethod = ComponentConfigEntity.class.getMethod("setValue", String.class);
         getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
         hashCodeMethod = ComponentConfigEntity.class.getMethod("hashCode");
         readNameMethod = ComponentConfigEntity.class.getMethod("$$_hibernate_read_name");
         getComponentMethod = ComponentConfigEntity.class.getMethod("getComponent");
         setComponentMethod = ComponentConfigEntity.class.getMethod("setComponent", ComponentEntity.class);
         writeNameMethod = ComponentConfigEntity.class.getMethod("$$_hibernate_write_name", String.class);
         getNameMethod = ComponentConfigEntity.class.getMethod("getName");
         getValueMethod = ComponentConfigEntity.class.getMethod("getValue");
         writeValueMethod = ComponentConfigEntity.class.getMethod("$$_hibernate_write_value", String.class);
         writeComponentMethod = ComponentConfigEntity.class.getMethod("$$_hibernate_write_component", ComponentEntity.class);
         // Object.clone is protected, which getMethod cannot see; getDeclaredMethod on Object
         // finds it.
         cloneMethod = Object.class.getDeclaredMethod("clone");
         setIdMethod = ComponentConfigEntity.class.getMethod("setId", String.class);
         // Unlike the entity accessors, toString, clone, writeReplace and
         // getHibernateLazyInitializer are keyed by their Object or HibernateProxy declarations.
         toStringMethod = Object.class.getMethod("toString");
         readIdMethod = ComponentConfigEntity.class.getMethod("$$_hibernate_read_id");
         readComponentMethod = ComponentConfigEntity.class.getMethod("$$_hibernate_read_component");
         writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
         getIdMethod = ComponentConfigEntity.class.getMethod("getId");
         equalsMethod = ComponentConfigEntity.class.getMethod("equals", Object.class);
         writeIdMethod = ComponentConfigEntity.class.getMethod("$$_hibernate_write_id", String.class);
         readValueMethod = ComponentConfigEntity.class.getMethod("$$_hibernate_read_value");
         setNameMethod = ComponentConfigEntity.class.getMethod("setName", String.class);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public LazyInitializer getHibernateLazyInitializer() {
      return (LazyInitializer)dispatch(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
      // Replaces any earlier interceptor outright; setting null sends later forwarded calls back
      // to their stub defaults.
      this.$$_hibernate_interceptor = interceptor;
   }

   // Rethrows any throwable unchanged, bypassing checked exception rules.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast erases to Throwable, so the original throwable object is thrown with
      // its type intact; T only relaxes the checked-exception rules at compile time.
      throw (T)thrown;
   }

    // InterceptorDispatcher.intercept declares Throwable: rethrow it unchanged, as the generated bytecode does
    private static Object dispatch(Object self, Method method, Object[] args, Object defaultValue, ProxyConfiguration.Interceptor interceptor) {
        try {
            // Catching the dispatcher's declared Throwable here lets the public methods above keep
            // their narrower signatures.
            return ProxyConfiguration.InterceptorDispatcher.intercept(self, method, args, defaultValue, interceptor);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
