/*
 * Builds the REST deployment at startup. `deploy_0` first registers the form-body reader.
 * `describeEndpoints` then rebuilds the resource model by reflection from the bean factories and
 * invokers stored in the startup context, using `method`, `parameter`, `signature` and
 * `ValueOfConverter` for each resource method. The model goes into a `DeploymentInfo`, from which
 * the deployment and its request and failure handlers are created and stored back into the
 * context. Each resource method with an HTTP method also gets `COMMIT`, which adds a handler only
 * after the method is invoked.
 */
package io.quarkus.runner.recorded;

import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.CookieParam;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.HttpMethod;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;

import org.jboss.logging.Logger;
import org.jboss.resteasy.reactive.common.model.MethodParameter;
import org.jboss.resteasy.reactive.common.model.ParameterType;
import org.jboss.resteasy.reactive.common.model.ResourceClass;
import org.jboss.resteasy.reactive.server.core.parameters.converters.ListConverter;
import org.jboss.resteasy.reactive.server.core.parameters.converters.ParameterConverter;
import org.jboss.resteasy.reactive.server.core.parameters.converters.ParameterConverterSupplier;
import org.jboss.resteasy.reactive.server.core.parameters.converters.SetConverter;
import org.jboss.resteasy.reactive.server.model.HandlerChainCustomizer;
import org.jboss.resteasy.reactive.server.model.ServerMethodParameter;
import org.jboss.resteasy.reactive.server.model.ServerResourceMethod;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.jboss.resteasy.reactive.server.spi.ServerRestHandler;
import org.jboss.resteasy.reactive.spi.BeanFactory;
import org.keycloak.models.KeycloakSession;

public class ResteasyReactiveProcessor$setupDeployment1154590224 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.setupDeployment");
        deploy_0(context, $quarkus$createArray());
    }

    /**
     * The order matters: the resource lists must be filled before `DeploymentInfo` takes them, and
     * the deployment must exist before its handlers are made from it.
     */
    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig httpBuildTimeConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http");
        io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder recorder = new io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder();
        // The same key the database update step reads, so both steps use one bean container.
        io.quarkus.arc.runtime.BeanContainer beanContainer = (io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey147");
        org.jboss.resteasy.reactive.common.model.ResourceReader formReader = new org.jboss.resteasy.reactive.common.model.ResourceReader();
        // The provider is made through the bean container, and it reads `MultivaluedMap` bodies of
        // type `application/x-www-form-urlencoded` on the server side only.
        formReader.setFactory(recorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerFormUrlEncodedProvider", beanContainer));
        formReader.setMediaTypeStrings(java.util.Collections.singletonList("application/x-www-form-urlencoded"));
        formReader.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("SERVER"));
        // The serialisers under `proxykey947` are the same object that is later set on
        // `DeploymentInfo` as the server serialisers, so this reader is part of the deployment.
        recorder.registerReader((org.jboss.resteasy.reactive.common.core.Serialisers)context.getValue("proxykey947"), "jakarta.ws.rs.core.MultivaluedMap", formReader);
        java.util.List<ResourceClass> resourceClasses = new java.util.ArrayList<>();
        java.util.List<ResourceClass> locatableResourceClasses = new java.util.ArrayList<>();
        describeEndpoints(context, resourceClasses, locatableResourceClasses);
        // Interceptors, exception mapping, context resolvers, features, dynamic features and
        // parameter converter providers all start empty. The application path is `/`, and
        // development mode is off.
        org.jboss.resteasy.reactive.server.core.DeploymentInfo deploymentInfo = new org.jboss.resteasy.reactive.server.core.DeploymentInfo()
                .setInterceptors(new org.jboss.resteasy.reactive.common.model.ResourceInterceptors())
                .setResteasyReactiveConfig(new org.jboss.resteasy.reactive.common.ResteasyReactiveConfig(10240, 128, 8191, true, true))
                .setExceptionMapping(new org.jboss.resteasy.reactive.server.core.ExceptionMapping())
                .setCtxResolvers(new org.jboss.resteasy.reactive.server.model.ContextResolvers())
                .setFeatures(new org.jboss.resteasy.reactive.server.model.Features())
                .setClientProxyUnwrapper(recorder.clientProxyUnwrapper())
                .setApplicationSupplier(recorder.handleApplication(jakarta.ws.rs.core.Application.class, true))
                .setFactoryCreator(recorder.factoryCreator(beanContainer))
                .setDynamicFeatures(new org.jboss.resteasy.reactive.server.model.DynamicFeatures())
                .setSerialisers((org.jboss.resteasy.reactive.server.core.ServerSerialisers)context.getValue("proxykey947"))
                .setApplicationPath("/")
                .setGlobalHandlerCustomizers(java.util.Collections.emptyList())
                .setResourceClasses(resourceClasses)
                .setDevelopmentMode(false)
                .setLocatableResourceClasses(locatableResourceClasses)
                .setParamConverterProviders(new org.jboss.resteasy.reactive.server.model.ParamConverterProviders());
        // The deployment's initialiser is `__QuarkusInit`, made through the bean container.
        org.jboss.resteasy.reactive.spi.BeanFactory initClassFactory = recorder.factory("io.quarkus.rest.runtime.__QuarkusInit", beanContainer);
        // Runs in the `NORMAL` launch mode. The shutdown context is read from the startup context
        // under its class name.
        io.quarkus.runtime.RuntimeValue deployment = recorder.createDeployment("/", deploymentInfo, beanContainer, (io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), httpBuildTimeConfig, null, initClassFactory, io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), false);
        // The deployment, its request handler and its failure handler are stored under their own
        // keys for later steps to read.
        context.putValue("proxykey1008", deployment);
        io.quarkus.runtime.RuntimeValue restInitialHandler = recorder.restInitialHandler(deployment);
        context.putValue("proxykey1011", recorder.handler(restInitialHandler));
        context.putValue("proxykey1012", recorder.failureHandler(restInitialHandler, true, true, true, true));
    }

    /** The first and last names under which {@code setupEndpoints} puts the resource classes' factories and invokers. */
    static final int FIRST_ENDPOINT_KEY = 153, LAST_ENDPOINT_KEY = 945;

    /**
     * The deployment's model, built from the JAX-RS annotations of every class that {@code setupEndpoints} names: each
     * factory starts a class (root when it has a {@code @Path}, locatable otherwise), each invoker that follows it is one
     * of its methods. An invoker whose class is not written yet is left out.
     */
    static void describeEndpoints(io.quarkus.runtime.StartupContext context, List<ResourceClass> roots, List<ResourceClass> locatables) {
        // Stays null until the first factory is met, so an invoker is added to the class whose
        // factory came last before it.
        ResourceClass current = null;
        Class<?> currentClass = null;
        // `invokers` counts every invoker seen, including those whose class cannot be loaded.
        // `served` counts only those added to the model.
        int invokers = 0, served = 0;
        // Walks all 793 keys in ascending order. A class's methods are found by their position
        // after its factory, so this order is what ties methods to their classes. A key that holds
        // nothing, or holds another kind of value, is skipped.
        for (int key = FIRST_ENDPOINT_KEY; key <= LAST_ENDPOINT_KEY; key++) {
            Object value = context.getValue("proxykey" + key);
            if (value instanceof BeanFactory<?> factory) {
                // Takes the class name out of the factory's text, for example
                // `ArcBeanFactory[org.example.Users]` becomes `org.example.Users`.
                String className = factory.toString().replaceAll("^ArcBeanFactory\\[|\\]$", "");
                currentClass = load(className);
                current = new ResourceClass().setClassName(className).setFactory((BeanFactory<Object>) factory);
                // A class with `@Path` becomes a root resource and gets that path with a leading
                // slash. A class without one goes to the locatable list.
                Path path = currentClass.getAnnotation(Path.class);
                if (path != null) {
                    current.setPath(slashed(path.value()));
                }
                (path != null ? roots : locatables).add(current);
            } else if (value instanceof Supplier<?> supplier) {
                Object got;
                try {
                    // Creating the invoker loads its class. A failure caused by
                    // `ClassNotFoundException` only counts the invoker and skips it; any other
                    // failure leaves `deploy_0`.
                    got = supplier.get();
                } catch (RuntimeException e) {
                    if (!(e.getCause() instanceof ClassNotFoundException)) {
                        throw e;
                    }
                    invokers++;
                    continue;
                }
                // A supplier that yields a `Boolean` is the current class's disabled flag, not an
                // invoker, so it is not counted.
                if (got instanceof Boolean) {
                    current.setIsDisabled((Supplier<Boolean>) supplier);
                    continue;
                }
                invokers++;
                served++;
                // The method is found from the class of the created invoker.
                current.getMethods().add(method(got.getClass(), (Supplier<EndpointInvoker>) supplier));
            }
        }
        // For example, 40 of 42 means two invokers were skipped because their class was missing.
        Logger.getLogger(ResteasyReactiveProcessor$setupDeployment1154590224.class).infof("Serving %d of %d resource methods", served, invokers);
    }

    /** Once a resource method returned, its request's transaction commits. */
    static final HandlerChainCustomizer COMMIT = new HandlerChainCustomizer() {
        @Override
        public List<ServerRestHandler> handlers(Phase phase, ResourceClass resourceClass, ServerResourceMethod resourceMethod) {
            // Adds its handler only in the phase after the method is invoked, and adds nothing in
            // any other phase.
            return phase == Phase.AFTER_METHOD_INVOKE ? List.of(KeycloakSession::commit) : List.of();
        }
    };

    /**
     * The method that an invoker {@code X$quarkusrestinvoker$name_hash} serves: X's method of that name, or, where X has
     * several, the one whose parameter types the invoker's {@code PARAMETERS} names.
     */
    static ServerResourceMethod method(Class<?> invokerClass, Supplier<EndpointInvoker> invoker) {
        String invokerName = invokerClass.getName();
        // The name lies between the marker and the last underscore, so
        // `Users$quarkusrestinvoker$get_all_ab12` yields `get_all`. The marker is 20 characters
        // long.
        String name = invokerName.substring(invokerName.indexOf("$quarkusrestinvoker$") + 20, invokerName.lastIndexOf('_'));
        // The invoker class must be nested in the resource class, whose methods are searched.
        Class<?> declaring = invokerClass.getDeclaringClass();
        // Synthetic methods, such as bridges, are left out, so that a covariant override does not
        // count as a second candidate.
        List<Method> candidates = Arrays.stream(declaring.getDeclaredMethods())
                .filter(m -> m.getName().equals(name) && !m.isSynthetic()).toList();
        Method javaMethod;
        try {
            // A name with exactly one candidate needs no parameter types. Otherwise the invoker's
            // public static `PARAMETERS` array of classes picks the overload.
            javaMethod = candidates.size() == 1 ? candidates.get(0)
                    : declaring.getDeclaredMethod(name, (Class<?>[]) invokerClass.getField("PARAMETERS").get(null));
        } catch (ReflectiveOperationException e) {
            // Covers a missing `PARAMETERS` field and parameter types that match no declared
            // method.
            throw new IllegalStateException("No single method for " + invokerName, e);
        }
        String httpMethod = null;
        // Any annotation that is meta-annotated with `@HttpMethod` gives the verb, and the last
        // one found wins. With none the verb stays null, and the method gets no `COMMIT`.
        for (Annotation annotation : javaMethod.getAnnotations()) {
            HttpMethod meta = annotation.annotationType().getAnnotation(HttpMethod.class);
            if (meta != null) {
                httpMethod = meta.value();
            }
        }
        Path path = javaMethod.getAnnotation(Path.class);
        // A method's own `@Produces` or `@Consumes` replaces the class's, and with neither the
        // value stays null.
        Produces produces = javaMethod.isAnnotationPresent(Produces.class) ? javaMethod.getAnnotation(Produces.class) : declaring.getAnnotation(Produces.class);
        Consumes consumes = javaMethod.isAnnotationPresent(Consumes.class) ? javaMethod.getAnnotation(Consumes.class) : declaring.getAnnotation(Consumes.class);
        java.lang.reflect.Parameter[] javaParameters = javaMethod.getParameters();
        MethodParameter[] parameters = new MethodParameter[javaParameters.length];
        boolean form = false;
        for (int i = 0; i < parameters.length; i++) {
            parameters[i] = parameter(javaParameters[i]);
            // The method needs form parameters as soon as any one parameter is a form parameter.
            form |= parameters[i].parameterType == ParameterType.FORM;
        }
        ServerResourceMethod method = new ServerResourceMethod();
        method.setInvoker(invoker);
        // A method without `@Path` serves its class's path as `/`. Every method is marked
        // blocking, and none has file form names.
        method.setName(name).setHttpMethod(httpMethod).setPath(path == null ? "/" : slashed(path.value()))
                .setProduces(produces == null ? null : mediaTypes(produces.value()))
                .setConsumes(consumes == null ? null : mediaTypes(consumes.value()))
                .setReturnType(signature(javaMethod.getGenericReturnType())).setSimpleReturnType(javaMethod.getReturnType().getName())
                .setParameters(parameters).setFormParamRequired(form).setFileFormNames(Set.of()).setBlocking(true);
        method.setActualDeclaringClassName(declaring.getName());
        if (httpMethod != null) {
            method.setHandlerChainCustomizers(List.of(COMMIT));
        }
        return method;
    }

    /** A parameter as its JAX-RS annotation says where it comes from; one without any is the body. */
    static ServerMethodParameter parameter(java.lang.reflect.Parameter javaParameter) {
        ParameterType type = ParameterType.BODY;
        String name = javaParameter.getName();
        // The last recognised annotation decides. `@Context` keeps the parameter's Java name, and
        // with no recognised annotation the parameter is the body.
        for (Annotation annotation : javaParameter.getAnnotations()) {
            if (annotation instanceof PathParam p) {
                type = ParameterType.PATH;
                name = p.value();
            } else if (annotation instanceof QueryParam q) {
                type = ParameterType.QUERY;
                name = q.value();
            } else if (annotation instanceof FormParam f) {
                type = ParameterType.FORM;
                name = f.value();
            } else if (annotation instanceof HeaderParam h) {
                type = ParameterType.HEADER;
                name = h.value();
            } else if (annotation instanceof CookieParam c) {
                type = ParameterType.COOKIE;
                name = c.value();
            } else if (annotation instanceof Context) {
                type = ParameterType.CONTEXT;
            }
        }
        Class<?> declared = javaParameter.getType();
        Type generic = javaParameter.getParameterizedType();
        // Only request-value parameters declared exactly as `List` or `Set` count as collections.
        // Body and context parameters never do.
        boolean collection = type != ParameterType.BODY && type != ParameterType.CONTEXT && (declared == List.class || declared == Set.class);
        // For `List<Integer>` the element is `Integer`, taken from the first type argument.
        Class<?> element = collection ? (Class<?>) ((ParameterizedType) generic).getActualTypeArguments()[0] : declared;
        DefaultValue defaultValue = javaParameter.getAnnotation(DefaultValue.class);
        // `@DefaultValue` wins. Otherwise a `boolean` falls back to `"false"`, any other primitive
        // to `"0"`, and an object type to null.
        String fallback = defaultValue != null ? defaultValue.value()
                : declared == boolean.class ? "false" : declared.isPrimitive() ? "0" : null;
        ParameterConverterSupplier converter = null;
        if (type != ParameterType.BODY && type != ParameterType.CONTEXT) {
            // `String` and `Cookie` values need no conversion. For a collection, the element
            // converter, which may be null, is wrapped by the list or set converter.
            converter = element == String.class || element == jakarta.ws.rs.core.Cookie.class ? null : new ValueOfConverter(element);
            if (declared == List.class) {
                converter = new ListConverter.ListSupplier(converter);
            } else if (declared == Set.class) {
                converter = new SetConverter.SetSupplier(converter);
            }
        }
        // A body keeps its full generic name, such as `java.util.List<java.lang.String>`. Every
        // other parameter is named by its element type, such as `java.lang.Integer`.
        String typeName = type == ParameterType.BODY ? generic.getTypeName() : element.getName();
        return new ServerMethodParameter(name, typeName, declared.getName(), declared.getName(), type, !collection,
                signature(generic), converter, fallback, collection, false, false, null, null, null);
    }

    /** Converts a parameter's text to its type: by the type's {@code valueOf(String)}, or its constructor from a String. */
    record ValueOfConverter(Class<?> target) implements ParameterConverter, ParameterConverterSupplier {

        @Override
        public Object convert(Object parameter) {
            // Primitive classes have no `valueOf`, so `int`, `long` and `boolean` are looked up
            // through their wrappers. For example, `int` with `"42"` calls `Integer.valueOf("42")`
            // and yields 42.
            Class<?> boxed = target == int.class ? Integer.class : target == long.class ? Long.class
                    : target == boolean.class ? Boolean.class : target;
            try {
                try {
                    // A static `valueOf(String)` is tried first, and a public constructor from a
                    // `String` only if there is none.
                    return boxed.getMethod("valueOf", String.class).invoke(null, parameter);
                } catch (NoSuchMethodException e) {
                    return boxed.getConstructor(String.class).newInstance(parameter);
                }
            } catch (java.lang.reflect.InvocationTargetException e) {
                // An exception thrown by the conversion itself, such as `NumberFormatException`
                // for `"abc"`, becomes a `NotFoundException` with that cause.
                throw new jakarta.ws.rs.NotFoundException(e.getCause());
            } catch (ReflectiveOperationException e) {
                // Reached when the type has neither form, or neither can be called.
                throw new IllegalStateException("Cannot convert a parameter to " + target, e);
            }
        }

        @Override
        public ParameterConverter get() {
            // The converter keeps no state besides its target, so it serves as its own supplier.
            return this;
        }

        @Override
        public String getClassName() {
            return ValueOfConverter.class.getName();
        }
    }

    /** The JVM signature of a type, as the runtime parses it; a type variable or wildcard stands as Object. */
    static String signature(Type type) {
        if (type instanceof Class<?> c) {
            if (c.isArray()) {
                return "[" + signature(c.getComponentType());
            }
            // Primitives get their one-letter code: `boolean` is `Z`, `long` is `J`, `void` is
            // `V`, and the rest use their upper-cased first letter, so `int` is `I`. Classes
            // become `L`, the slash-separated name and `;`, and `int[]` becomes `[I`.
            return c.isPrimitive() ? String.valueOf(c == boolean.class ? 'Z' : c == long.class ? 'J' : c == void.class ? 'V'
                    : Character.toUpperCase(c.getName().charAt(0))) : "L" + c.getName().replace('.', '/') + ";";
        }
        if (type instanceof ParameterizedType p) {
            String raw = signature(p.getRawType());
            StringBuilder arguments = new StringBuilder();
            for (Type argument : p.getActualTypeArguments()) {
                arguments.append(signature(argument));
            }
            // The raw type's trailing `;` is moved after the arguments, so `List<String>` becomes
            // `Ljava/util/List<Ljava/lang/String;>;`.
            return raw.substring(0, raw.length() - 1) + "<" + arguments + ">;";
        }
        if (type instanceof GenericArrayType a) {
            return "[" + signature(a.getGenericComponentType());
        }
        // Type variables and wildcards land here, so `T[]` becomes `[Ljava/lang/Object;`.
        return "Ljava/lang/Object;";
    }

    static String[] mediaTypes(String[] values) {
        // Splits comma-joined entries and trims them, so `{"application/json, text/plain"}` gives
        // `application/json` and `text/plain`.
        return Arrays.stream(values).flatMap(v -> Arrays.stream(v.split(","))).map(String::trim).toArray(String[]::new);
    }

    static String slashed(String path) {
        // `users` becomes `/users`, and a path that already starts with a slash is unchanged.
        return path.startsWith("/") ? path : "/" + path;
    }

    static Class<?> load(String className) {
        try {
            // Loads the class without initialising it, and a missing class stops the step.
            return Class.forName(className, false, Thread.currentThread().getContextClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public java.lang.Object[] $quarkus$createArray(){
        // This step takes no recorded parameters.
        return new java.lang.Object[]{};
    }
}
