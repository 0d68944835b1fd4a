/*
 * Stands in for a UserAttributeEntity: the entity's accessors, field read and write hooks, equals,
 * hashCode, toString, clone, writeReplace and getHibernateLazyInitializer hand a cached reflective
 * Method, an argument array and a fallback value to Hibernate's InterceptorDispatcher, together
 * with the interceptor held in one instance field. The static initializer resolves every Method
 * once, and all instances share them. The interceptor is installed afterwards through
 * $$_hibernate_set_interceptor, so any call made before that passes null. The persistence-context
 * and dirty-tracking hooks instead call super directly. Throwables from lookup or dispatch escape
 * unchanged through rethrow.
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

public class UserAttributeEntity$HibernateProxy extends UserAttributeEntity implements HibernateProxy, ProxyConfiguration {
   /**
    * Assigned by $$_hibernate_set_interceptor rather than a constructor, so it is null until then;
    * every dispatching method reads it on each call, so replacing it redirects all later calls.
    */
   private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
   /**
    * Method handles shared by all instances and assigned exactly once in the static initializer;
    * each one tells the dispatcher which entity operation a call stands for.
    */
   private static final Method writeLongValueHashLowerCaseMethod;
   private static final Method readUserMethod;
   private static final Method setUserMethod;
   private static final Method writeIdMethod;
   private static final Method writeNameMethod;
   private static final Method toStringMethod;
   private static final Method writeLongValueHashMethod;
   private static final Method readLongValueHashLowerCaseMethod;
   private static final Method readValueMethod;
   private static final Method setValueMethod;
   private static final Method setNameMethod;
   private static final Method writeReplaceMethod;
   private static final Method readIdMethod;
   private static final Method readLongValueMethod;
   private static final Method getValueMethod;
   private static final Method getHibernateLazyInitializerMethod;
   private static final Method writeLongValueMethod;
   private static final Method setIdMethod;
   private static final Method getIdMethod;
   private static final Method cloneMethod;
   private static final Method getUserMethod;
   private static final Method readNameMethod;
   private static final Method readLongValueHashMethod;
   private static final Method writeValueMethod;
   private static final Method equalsMethod;
   private static final Method writeUserMethod;
   private static final Method getNameMethod;
   private static final Method hashCodeMethod;

   /**
    * Intercepted like the accessors, with Object.clone as the identifying Method; the result is
    * whatever the dispatcher returns, not a copy made here.
    */
   protected Object clone() throws CloneNotSupportedException {
      return dispatch(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public String toString() {
      return (String)dispatch(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public String getId() {
      return (String)dispatch(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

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

   public UserEntity getUser() {
      return (UserEntity)dispatch(this, getUserMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void setUser(UserEntity user) {
      dispatch(this, setUserMethod, new Object[]{user}, null, this.$$_hibernate_interceptor);
   }

   /**
    * The fallback is false rather than null because the result is unboxed to a primitive, and
    * unboxing a null would throw NullPointerException.
    */
   public boolean equals(Object other) {
      return (Boolean)dispatch(this, equalsMethod, new Object[]{other}, false, this.$$_hibernate_interceptor);
   }

   /**
    * Fallback 0 for the same unboxing reason as equals.
    */
   public int hashCode() {
      return (Integer)dispatch(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
   }

   /**
    * From here to the collection tracker, each hook calls super directly and bypasses dispatch, so
    * these read and write the proxy's own inherited persistence and tracking state.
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
    * The field-level read and write hooks go through dispatch just like the public accessors, so
    * field access through them is also handed to the interceptor.
    */
   public String $$_hibernate_read_id() {
      return (String)dispatch(this, readIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_id(String id) {
      dispatch(this, writeIdMethod, new Object[]{id}, null, this.$$_hibernate_interceptor);
   }

   public UserEntity $$_hibernate_read_user() {
      return (UserEntity)dispatch(this, readUserMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_user(UserEntity user) {
      dispatch(this, writeUserMethod, new Object[]{user}, null, this.$$_hibernate_interceptor);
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
    * The hash comes back as the same array reference the dispatcher returns; no copy is made here.
    */
   public byte[] $$_hibernate_read_longValueHash() {
      return (byte[])dispatch(this, readLongValueHashMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_longValueHash(byte[] hash) {
      dispatch(this, writeLongValueHashMethod, new Object[]{hash}, null, this.$$_hibernate_interceptor);
   }

   public byte[] $$_hibernate_read_longValueHashLowerCase() {
      return (byte[])dispatch(this, readLongValueHashLowerCaseMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_longValueHashLowerCase(byte[] hash) {
      dispatch(this, writeLongValueHashLowerCaseMethod, new Object[]{hash}, null, this.$$_hibernate_interceptor);
   }

   public String $$_hibernate_read_longValue() {
      return (String)dispatch(this, readLongValueMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_longValue(String longValue) {
      dispatch(this, writeLongValueMethod, new Object[]{longValue}, null, this.$$_hibernate_interceptor);
   }

   /**
    * Serialization goes through the interceptor too, so what gets written is whatever object the
    * dispatcher returns for this call.
    */
   public Object writeReplace() {
      return dispatch(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * Even the proxy's own lazy initializer is obtained through dispatch rather than from a field,
    * so this depends on the interceptor installed by $$_hibernate_set_interceptor.
    */
   public LazyInitializer getHibernateLazyInitializer() {
      return (LazyInitializer)dispatch(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * Plain assignment with no synchronization or null check; passing null makes every later
    * dispatched call carry a null interceptor.
    */
   public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
      this.$$_hibernate_interceptor = interceptor;
   }

   // Rethrows any throwable unchanged without declaring it as checked.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred at each call site as an unchecked type, so callers need no throws clause;
      // the cast is erased and cannot fail, so the original throwable is thrown as is. The
      // RuntimeException return type exists only so callers can write throw rethrow(...), and
      // nothing is ever returned.
      throw (T) thrown;
   }

   static {
      // Most handles come from UserAttributeEntity via getMethod, which finds only public methods,
      // declared or inherited; toString and clone come from Object, and the two proxy methods come
      // from the HibernateProxy interface.
      try {
         writeLongValueHashLowerCaseMethod = UserAttributeEntity.class.getMethod("$$_hibernate_write_longValueHashLowerCase", byte[].class);
         readUserMethod = UserAttributeEntity.class.getMethod("$$_hibernate_read_user");
         setUserMethod = UserAttributeEntity.class.getMethod("setUser", UserEntity.class);
         writeIdMethod = UserAttributeEntity.class.getMethod("$$_hibernate_write_id", String.class);
         writeNameMethod = UserAttributeEntity.class.getMethod("$$_hibernate_write_name", String.class);
         toStringMethod = Object.class.getMethod("toString");
         writeLongValueHashMethod = UserAttributeEntity.class.getMethod("$$_hibernate_write_longValueHash", byte[].class);
         readLongValueHashLowerCaseMethod = UserAttributeEntity.class.getMethod("$$_hibernate_read_longValueHashLowerCase");
         readValueMethod = UserAttributeEntity.class.getMethod("$$_hibernate_read_value");
         setValueMethod = UserAttributeEntity.class.getMethod("setValue", String.class);
         setNameMethod = UserAttributeEntity.class.getMethod("setName", String.class);
         writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
         readIdMethod = UserAttributeEntity.class.getMethod("$$_hibernate_read_id");
         readLongValueMethod = UserAttributeEntity.class.getMethod("$$_hibernate_read_longValue");
         getValueMethod = UserAttributeEntity.class.getMethod("getValue");
         getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
         writeLongValueMethod = UserAttributeEntity.class.getMethod("$$_hibernate_write_longValue", String.class);
         setIdMethod = UserAttributeEntity.class.getMethod("setId", String.class);
         getIdMethod = UserAttributeEntity.class.getMethod("getId");
         // getDeclaredMethod is required because Object.clone is protected, and getMethod would
         // not find it.
         cloneMethod = Object.class.getDeclaredMethod("clone");
         getUserMethod = UserAttributeEntity.class.getMethod("getUser");
         readNameMethod = UserAttributeEntity.class.getMethod("$$_hibernate_read_name");
         readLongValueHashMethod = UserAttributeEntity.class.getMethod("$$_hibernate_read_longValueHash");
         writeValueMethod = UserAttributeEntity.class.getMethod("$$_hibernate_write_value", String.class);
         // Looked up on UserAttributeEntity, so the handle is the public equals visible on the
         // entity, whichever class in its hierarchy declares it.
         equalsMethod = UserAttributeEntity.class.getMethod("equals", Object.class);
         writeUserMethod = UserAttributeEntity.class.getMethod("$$_hibernate_write_user", UserEntity.class);
         getNameMethod = UserAttributeEntity.class.getMethod("getName");
         hashCodeMethod = UserAttributeEntity.class.getMethod("hashCode");
      } catch (Throwable t) {
         // Writing throw lets the compiler see that the catch block ends here, so every static
         // final field counts as definitely assigned. A failed lookup such as
         // NoSuchMethodException is not an Error, so the JVM wraps it in
         // ExceptionInInitializerError, and later uses of the class fail with
         // NoClassDefFoundError.
         throw rethrow(t);
      }
   }

    // InterceptorDispatcher.intercept declares Throwable: rethrow it unchanged, as the generated bytecode does
    private static Object dispatch(Object self, Method method, Object[] args, Object defaultValue, Interceptor interceptor) {
        try {
            // self is the proxy itself; the caller picks the fallback, which is false for equals,
            // 0 for hashCode and null for every other method.
            return InterceptorDispatcher.intercept(self, method, args, defaultValue, interceptor);
        } catch (Throwable thrown) {
            // A checked exception raised by the interceptor therefore reaches the caller of
            // getName, equals or any other dispatching method undeclared and unwrapped.
            throw rethrow(thrown);
        }
    }
}
