/*
 * Builds the server's table of message body readers and writers at startup and registers it into
 * one Serialisers instance kept in the startup context. deploy creates a two-slot array and runs
 * deploy_0 and then deploy_1 over it. deploy_0 creates a single recorder and asks it for the
 * Serialisers, which it stores under "proxykey947". For each provider class name it asks the
 * recorder for a factory bound to the BeanContainer under "proxykey147", saves that factory under
 * its own key, wraps it in a ResourceWriter or ResourceReader and registers it for a type name.
 * The last reader is parked half built in the array, and deploy_1 finishes and registers it, for
 * 23 writers and 13 readers on keys "proxykey949" through "proxykey984".
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import jakarta.ws.rs.RuntimeType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.jboss.resteasy.reactive.common.core.Serialisers;
import org.jboss.resteasy.reactive.common.model.ResourceReader;
import org.jboss.resteasy.reactive.common.model.ResourceWriter;
import org.jboss.resteasy.reactive.spi.BeanFactory;

/**
 * Holds no fields, so every value that passes between steps travels through the StartupContext or
 * through the array that deploy creates.
 */
public class ResteasyReactiveProcessor$serverSerializers1997124575 implements StartupTask {

    /**
     * Sets the step name on the context before any registration runs, then calls the two halves in
     * a fixed order. deploy_1 reads slots 0 and 1, which only deploy_0 fills, so swapping the
     * calls would invoke setConstraint on a null slot and throw NullPointerException.
     */
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.serverSerializers");
        // Carries the pending reader and the recorder from deploy_0 into deploy_1
        Object[] bytecodeInstrumentationLocalVars = $quarkus$createArray();
        // If this call throws, deploy_1 never runs, and the text/plain reader for java.lang.Object
        // is left unregistered while every earlier entry has already been added.
        deploy_0(context, bytecodeInstrumentationLocalVars);
        deploy_1(context, bytecodeInstrumentationLocalVars);
    }

    /**
     * Expects the context to hold a BeanContainer under "proxykey147" before it runs; a non-null
     * value of another type makes the first cast throw ClassCastException. Each block takes the
     * same steps: request a factory, put it under a new key, read it back as a BeanFactory,
     * configure a new entry, and register it against a type name in the Serialisers under
     * "proxykey947". The raw List casts are why unchecked and rawtypes warnings are suppressed.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void deploy_0(StartupContext context, Object[] bytecodeInstrumentationLocalVars) {
        // One recorder serves every registration here and is handed on through slot 1, so deploy_1
        // registers through this same instance.
        ResteasyReactiveRecorder resteasyReactiveRecorder = new ResteasyReactiveRecorder();
        // Stored before any registration, because every registerWriter and registerReader call
        // below, and the one in deploy_1, reads the Serialisers back from this key; all 37 uses
        // must name the same key.
        context.putValue("proxykey947", resteasyReactiveRecorder.createServerSerialisers());
        // The factory is put under its key first and then read back when the writer is configured
        // at 44, so the put must come before setFactory or the writer would be given whatever that
        // key held earlier.
        context.putValue("proxykey949",
                ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                        "org.jboss.resteasy.reactive.server.vertx.serializers.ServerVertxBufferMessageBodyWriter",
                        (BeanContainer) context.getValue("proxykey147")));
        // The first eleven entries, seven writers and four readers, each call setConstraint with
        // SERVER; from 174 on the entries leave the constraint unset, until deploy_1 sets it on
        // the final reader.
        ResourceWriter vertxBufferWriter = new ResourceWriter();
        vertxBufferWriter.setBuiltin(true);
        // valueOf resolves the name to the RuntimeType enum constant SERVER; a misspelt name would
        // throw IllegalArgumentException during startup.
        vertxBufferWriter.setConstraint(RuntimeType.valueOf("SERVER"));
        vertxBufferWriter.setFactory((BeanFactory) context.getValue("proxykey949"));
        vertxBufferWriter.setMediaTypeStrings((List) Collections.singletonList("*/*"));
        // Every entry in this file uses priority 5000, so priority alone never separates two
        // entries registered for the same type.
        vertxBufferWriter.setPriority(5000);
        // The type is given as a fully qualified name string rather than a Class object; the
        // Vert.x Buffer name here and the Mutiny Buffer name at 60 are different strings and so
        // get separate entries.
        resteasyReactiveRecorder.registerWriter(
                (Serialisers) context.getValue("proxykey947"), "io.vertx.core.buffer.Buffer",
                (ResourceWriter) vertxBufferWriter);
        // Each of the four Buffer and AsyncFile writers receives its own factory key, 949 to 952,
        // even though all four blocks are configured the same way.
        context.putValue("proxykey950",
                resteasyReactiveRecorder.factory(
                        "org.jboss.resteasy.reactive.server.vertx.serializers.ServerMutinyBufferMessageBodyWriter",
                        (BeanContainer) context.getValue("proxykey147")));
        ResourceWriter mutinyBufferWriter = new ResourceWriter();
        mutinyBufferWriter.setBuiltin(true);
        mutinyBufferWriter.setConstraint(RuntimeType.valueOf("SERVER"));
        mutinyBufferWriter.setFactory((BeanFactory) context.getValue("proxykey950"));
        mutinyBufferWriter.setMediaTypeStrings((List) Collections.singletonList("*/*"));
        mutinyBufferWriter.setPriority(5000);
        resteasyReactiveRecorder.registerWriter((Serialisers) context.getValue("proxykey947"),
                "io.vertx.mutiny.core.buffer.Buffer", (ResourceWriter) mutinyBufferWriter);
        // The AsyncFile writers at 72 and 84 follow the same pattern as the Buffer pair: the same
        // constraint, wildcard range and priority, each under its own Vert.x or Mutiny type name.
        context.putValue("proxykey951",
                resteasyReactiveRecorder.factory(
                        "org.jboss.resteasy.reactive.server.vertx.serializers.ServerVertxAsyncFileMessageBodyWriter",
                        (BeanContainer) context.getValue("proxykey147")));
        ResourceWriter vertxAsyncFileWriter = new ResourceWriter();
        vertxAsyncFileWriter.setBuiltin(true);
        vertxAsyncFileWriter.setConstraint(RuntimeType.valueOf("SERVER"));
        vertxAsyncFileWriter.setFactory((BeanFactory) context.getValue("proxykey951"));
        vertxAsyncFileWriter.setMediaTypeStrings((List) Collections.singletonList("*/*"));
        vertxAsyncFileWriter.setPriority(5000);
        resteasyReactiveRecorder.registerWriter((Serialisers) context.getValue("proxykey947"),
                "io.vertx.core.file.AsyncFile", (ResourceWriter) vertxAsyncFileWriter);
        context.putValue("proxykey952",
                resteasyReactiveRecorder.factory(
                        "org.jboss.resteasy.reactive.server.vertx.serializers.ServerMutinyAsyncFileMessageBodyWriter",
                        (BeanContainer) context.getValue("proxykey147")));
        ResourceWriter mutinyAsyncFileWriter = new ResourceWriter();
        mutinyAsyncFileWriter.setBuiltin(true);
        mutinyAsyncFileWriter.setConstraint(RuntimeType.valueOf("SERVER"));
        mutinyAsyncFileWriter.setFactory((BeanFactory) context.getValue("proxykey952"));
        mutinyAsyncFileWriter.setMediaTypeStrings((List) Collections.singletonList("*/*"));
        mutinyAsyncFileWriter.setPriority(5000);
        resteasyReactiveRecorder.registerWriter((Serialisers) context.getValue("proxykey947"),
                "io.vertx.mutiny.core.file.AsyncFile", (ResourceWriter) mutinyAsyncFileWriter);
        context.putValue("proxykey953",
                resteasyReactiveRecorder.factory(
                        "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.FullyFeaturedServerJacksonMessageBodyWriter",
                        (BeanContainer) context.getValue("proxykey147")));
        ResourceWriter jacksonWriter = new ResourceWriter();
        jacksonWriter.setBuiltin(true);
        jacksonWriter.setConstraint(RuntimeType.valueOf("SERVER"));
        jacksonWriter.setFactory((BeanFactory) context.getValue("proxykey953"));
        // Sized for its three JSON media types. The same list instance is passed to six entries,
        // the Jackson, JsonArray and JsonObject writers and readers, so an entry added here before
        // those calls reaches all six.
        ArrayList jsonMediaTypes = new ArrayList(3);
        ((Collection) jsonMediaTypes).add("application/json");
        ((Collection) jsonMediaTypes).add("application/x-ndjson");
        ((Collection) jsonMediaTypes).add("application/stream+json");
        jacksonWriter.setMediaTypeStrings((List) jsonMediaTypes);
        jacksonWriter.setPriority(5000);
        resteasyReactiveRecorder.registerWriter((Serialisers) context.getValue("proxykey947"),
                "java.lang.Object", (ResourceWriter) jacksonWriter);
        // The JsonArray and JsonObject writers at 106 and 118 reuse the shared JSON list, so they
        // accept exactly the three media types the Jackson writer accepts.
        context.putValue("proxykey954",
                resteasyReactiveRecorder.factory(
                        "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayMessageBodyWriter",
                        (BeanContainer) context.getValue("proxykey147")));
        ResourceWriter jsonArrayWriter = new ResourceWriter();
        jsonArrayWriter.setBuiltin(true);
        jsonArrayWriter.setConstraint(RuntimeType.valueOf("SERVER"));
        jsonArrayWriter.setFactory((BeanFactory) context.getValue("proxykey954"));
        jsonArrayWriter.setMediaTypeStrings((List) jsonMediaTypes);
        jsonArrayWriter.setPriority(5000);
        resteasyReactiveRecorder.registerWriter((Serialisers) context.getValue("proxykey947"),
                "io.vertx.core.json.JsonArray", (ResourceWriter) jsonArrayWriter);
        context.putValue("proxykey955",
                resteasyReactiveRecorder.factory(
                        "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectMessageBodyWriter",
                        (BeanContainer) context.getValue("proxykey147")));
        ResourceWriter jsonObjectWriter = new ResourceWriter();
        jsonObjectWriter.setBuiltin(true);
        jsonObjectWriter.setConstraint(RuntimeType.valueOf("SERVER"));
        jsonObjectWriter.setFactory((BeanFactory) context.getValue("proxykey955"));
        jsonObjectWriter.setMediaTypeStrings((List) jsonMediaTypes);
        jsonObjectWriter.setPriority(5000);
        resteasyReactiveRecorder.registerWriter((Serialisers) context.getValue("proxykey947"),
                "io.vertx.core.json.JsonObject", (ResourceWriter) jsonObjectWriter);
        // The first reader is bound to "java.nio.file.Path" with the SERVER constraint. The Path
        // writer at 333 uses a different handler class and has no constraint, so reading and
        // writing a Path are served by separate factories.
        context.putValue("proxykey956",
                resteasyReactiveRecorder.factory(
                        "io.quarkus.resteasy.reactive.server.runtime.QuarkusServerPathBodyHandler",
                        (BeanContainer) context.getValue("proxykey147")));
        ResourceReader serverPathReader = new ResourceReader();
        serverPathReader.setBuiltin(true);
        serverPathReader.setConstraint(RuntimeType.valueOf("SERVER"));
        serverPathReader.setFactory((BeanFactory) context.getValue("proxykey956"));
        serverPathReader.setMediaTypeStrings((List) Collections.singletonList("*/*"));
        serverPathReader.setPriority(5000);
        resteasyReactiveRecorder.registerReader((Serialisers) context.getValue("proxykey947"),
                "java.nio.file.Path", (ResourceReader) serverPathReader);
        // The Jackson reader mirrors the Jackson writer at 86, with the same type
        // "java.lang.Object" and the same shared JSON list, but it keeps its own factory key
        // "proxykey957".
        context.putValue("proxykey957",
                resteasyReactiveRecorder.factory(
                        "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.FullyFeaturedServerJacksonMessageBodyReader",
                        (BeanContainer) context.getValue("proxykey147")));
        ResourceReader jacksonReader = new ResourceReader();
        jacksonReader.setBuiltin(true);
        jacksonReader.setConstraint(RuntimeType.valueOf("SERVER"));
        jacksonReader.setFactory((BeanFactory) context.getValue("proxykey957"));
        jacksonReader.setMediaTypeStrings((List) jsonMediaTypes);
        jacksonReader.setPriority(5000);
        resteasyReactiveRecorder.registerReader((Serialisers) context.getValue("proxykey947"),
                "java.lang.Object", (ResourceReader) jacksonReader);
        // The JsonArray and JsonObject readers at 154 and 166 close the SERVER-constrained group;
        // with them that group holds four readers.
        context.putValue("proxykey958",
                resteasyReactiveRecorder.factory(
                        "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayMessageBodyReader",
                        (BeanContainer) context.getValue("proxykey147")));
        ResourceReader jsonArrayReader = new ResourceReader();
        jsonArrayReader.setBuiltin(true);
        jsonArrayReader.setConstraint(RuntimeType.valueOf("SERVER"));
        jsonArrayReader.setFactory((BeanFactory) context.getValue("proxykey958"));
        jsonArrayReader.setMediaTypeStrings((List) jsonMediaTypes);
        jsonArrayReader.setPriority(5000);
        resteasyReactiveRecorder.registerReader((Serialisers) context.getValue("proxykey947"),
                "io.vertx.core.json.JsonArray", (ResourceReader) jsonArrayReader);
        context.putValue("proxykey959",
                resteasyReactiveRecorder.factory(
                        "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectMessageBodyReader",
                        (BeanContainer) context.getValue("proxykey147")));
        ResourceReader jsonObjectReader = new ResourceReader();
        jsonObjectReader.setBuiltin(true);
        jsonObjectReader.setConstraint(RuntimeType.valueOf("SERVER"));
        jsonObjectReader.setFactory((BeanFactory) context.getValue("proxykey959"));
        jsonObjectReader.setMediaTypeStrings((List) jsonMediaTypes);
        jsonObjectReader.setPriority(5000);
        resteasyReactiveRecorder.registerReader((Serialisers) context.getValue("proxykey947"),
                "io.vertx.core.json.JsonObject", (ResourceReader) jsonObjectReader);
        // ServerStringMessageBodyHandler is requested five times here, for the String, Number,
        // Boolean, Character and Object writers, and a sixth time for the String reader at 351.
        // Each request is stored under its own key, 960 to 964 and 976, so no two entries share a
        // factory value.
        context.putValue("proxykey960",
                resteasyReactiveRecorder.factory(
                        "org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                        (BeanContainer) context.getValue("proxykey147")));
        // Entries from here on never call setConstraint, which separates them from the eleven
        // SERVER-constrained entries above.
        ResourceWriter stringWriter = new ResourceWriter();
        stringWriter.setBuiltin(true);
        stringWriter.setFactory((BeanFactory) context.getValue("proxykey960"));
        stringWriter.setMediaTypeStrings((List) Collections.singletonList("text/plain"));
        stringWriter.setPriority(5000);
        resteasyReactiveRecorder.registerWriter((Serialisers) context.getValue("proxykey947"),
                "java.lang.String", (ResourceWriter) stringWriter);
        context.putValue("proxykey961",
                resteasyReactiveRecorder.factory(
                        "org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                        (BeanContainer) context.getValue("proxykey147")));
        ResourceWriter numberWriter = new ResourceWriter();
        numberWriter.setBuiltin(true);
        numberWriter.setFactory((BeanFactory) context.getValue("proxykey961"));
        numberWriter.setMediaTypeStrings((List) Collections.singletonList("text/plain"));
        numberWriter.setPriority(5000);
        resteasyReactiveRecorder.registerWriter((Serialisers) context.getValue("proxykey947"),
                "java.lang.Number", (ResourceWriter) numberWriter);
        context.putValue("proxykey962",
                resteasyReactiveRecorder.factory(
                        "org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                        (BeanContainer) context.getValue("proxykey147")));
        ResourceWriter booleanWriter = new ResourceWriter();
        booleanWriter.setBuiltin(true);
        booleanWriter.setFactory((BeanFactory) context.getValue("proxykey962"));
        booleanWriter.setMediaTypeStrings((List) Collections.singletonList("text/plain"));
        booleanWriter.setPriority(5000);
        resteasyReactiveRecorder.registerWriter((Serialisers) context.getValue("proxykey947"),
                "java.lang.Boolean", (ResourceWriter) booleanWriter);
        context.putValue("proxykey963",
                resteasyReactiveRecorder.factory(
                        "org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                        (BeanContainer) context.getValue("proxykey147")));
        ResourceWriter characterWriter = new ResourceWriter();
        characterWriter.setBuiltin(true);
        characterWriter.setFactory((BeanFactory) context.getValue("proxykey963"));
        characterWriter.setMediaTypeStrings((List) Collections.singletonList("text/plain"));
        characterWriter.setPriority(5000);
        resteasyReactiveRecorder.registerWriter((Serialisers) context.getValue("proxykey947"),
                "java.lang.Character", (ResourceWriter) characterWriter);
        context.putValue("proxykey964",
                resteasyReactiveRecorder.factory(
                        "org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                        (BeanContainer) context.getValue("proxykey147")));
        // This is the second writer for "java.lang.Object": a wildcard range with no constraint,
        // beside the JSON-only, SERVER-constrained Jackson writer registered at 100.
        ResourceWriter objectWriter = new ResourceWriter();
        objectWriter.setBuiltin(true);
        objectWriter.setFactory((BeanFactory) context.getValue("proxykey964"));
        objectWriter.setMediaTypeStrings((List) Collections.singletonList("*/*"));
        objectWriter.setPriority(5000);
        resteasyReactiveRecorder.registerWriter((Serialisers) context.getValue("proxykey947"),
                "java.lang.Object", (ResourceWriter) objectWriter);
        context.putValue("proxykey965",
                resteasyReactiveRecorder.factory(
                        "org.jboss.resteasy.reactive.server.providers.serialisers.ServerCharArrayMessageBodyHandler",
                        (BeanContainer) context.getValue("proxykey147")));
        // "[C" is the JVM binary name of char[], the form Class.getName returns for that array
        // type; it is given in that form rather than as "char[]".
        ResourceWriter charArrayWriter = new ResourceWriter();
        charArrayWriter.setBuiltin(true);
        charArrayWriter.setFactory((BeanFactory) context.getValue("proxykey965"));
        charArrayWriter.setMediaTypeStrings((List) Collections.singletonList("text/plain"));
        charArrayWriter.setPriority(5000);
        resteasyReactiveRecorder.registerWriter((Serialisers) context.getValue("proxykey947"),
                "[C", (ResourceWriter) charArrayWriter);
        context.putValue("proxykey966",
                resteasyReactiveRecorder.factory(
                        "org.jboss.resteasy.reactive.server.providers.serialisers.ServerByteArrayMessageBodyHandler",
                        (BeanContainer) context.getValue("proxykey147")));
        // "[B" is the binary name of byte[]. Unlike the char[] writer, which is limited to
        // text/plain, this writer takes the wildcard range.
        ResourceWriter byteArrayWriter = new ResourceWriter();
        byteArrayWriter.setBuiltin(true);
        byteArrayWriter.setFactory((BeanFactory) context.getValue("proxykey966"));
        byteArrayWriter.setMediaTypeStrings((List) Collections.singletonList("*/*"));
        byteArrayWriter.setPriority(5000);
        resteasyReactiveRecorder.registerWriter((Serialisers) context.getValue("proxykey947"),
                "[B", (ResourceWriter) byteArrayWriter);
        context.putValue("proxykey967",
                resteasyReactiveRecorder.factory(
                        "org.jboss.resteasy.reactive.server.providers.serialisers.ServerFormUrlEncodedProvider",
                        (BeanContainer) context.getValue("proxykey147")));
        // MultivaluedMap values are written only as application/x-www-form-urlencoded, a single
        // media type, unlike the wildcard writers around it.
        ResourceWriter formUrlEncodedWriter = new ResourceWriter();
        formUrlEncodedWriter.setBuiltin(true);
        formUrlEncodedWriter.setFactory((BeanFactory) context.getValue("proxykey967"));
        formUrlEncodedWriter.setMediaTypeStrings((List) Collections.singletonList("application/x-www-form-urlencoded"));
        formUrlEncodedWriter.setPriority(5000);
        resteasyReactiveRecorder.registerWriter((Serialisers) context.getValue("proxykey947"),
                "jakarta.ws.rs.core.MultivaluedMap", (ResourceWriter) formUrlEncodedWriter);
        context.putValue("proxykey968",
                resteasyReactiveRecorder.factory(
                        "org.jboss.resteasy.reactive.server.providers.serialisers.ServerInputStreamMessageBodyHandler",
                        (BeanContainer) context.getValue("proxykey147")));
        ResourceWriter inputStreamWriter = new ResourceWriter();
        inputStreamWriter.setBuiltin(true);
        inputStreamWriter.setFactory((BeanFactory) context.getValue("proxykey968"));
        inputStreamWriter.setMediaTypeStrings((List) Collections.singletonList("*/*"));
        inputStreamWriter.setPriority(5000);
        resteasyReactiveRecorder.registerWriter((Serialisers) context.getValue("proxykey947"),
                "java.io.InputStream", (ResourceWriter) inputStreamWriter);
        context.putValue("proxykey969",
                resteasyReactiveRecorder.factory(
                        "org.jboss.resteasy.reactive.server.providers.serialisers.StreamingOutputMessageBodyWriter",
                        (BeanContainer) context.getValue("proxykey147")));
        ResourceWriter streamingOutputWriter = new ResourceWriter();
        streamingOutputWriter.setBuiltin(true);
        streamingOutputWriter.setFactory((BeanFactory) context.getValue("proxykey969"));
        streamingOutputWriter.setMediaTypeStrings((List) Collections.singletonList("*/*"));
        streamingOutputWriter.setPriority(5000);
        resteasyReactiveRecorder.registerWriter((Serialisers) context.getValue("proxykey947"),
                "jakarta.ws.rs.core.StreamingOutput", (ResourceWriter) streamingOutputWriter);
        context.putValue("proxykey970",
                resteasyReactiveRecorder.factory(
                        "org.jboss.resteasy.reactive.server.providers.serialisers.ServerReaderBodyHandler",
                        (BeanContainer) context.getValue("proxykey147")));
        // Writes java.io.Reader values. The same handler class is requested again at 406 for the
        // matching reader, under the separate key "proxykey981".
        ResourceWriter javaReaderWriter = new ResourceWriter();
        javaReaderWriter.setBuiltin(true);
        javaReaderWriter.setFactory((BeanFactory) context.getValue("proxykey970"));
        javaReaderWriter.setMediaTypeStrings((List) Collections.singletonList("*/*"));
        javaReaderWriter.setPriority(5000);
        resteasyReactiveRecorder.registerWriter((Serialisers) context.getValue("proxykey947"),
                "java.io.Reader", (ResourceWriter) javaReaderWriter);
        context.putValue("proxykey971",
                resteasyReactiveRecorder.factory(
                        "org.jboss.resteasy.reactive.server.providers.serialisers.ServerFileBodyHandler",
                        (BeanContainer) context.getValue("proxykey147")));
        ResourceWriter fileWriter = new ResourceWriter();
        fileWriter.setBuiltin(true);
        fileWriter.setFactory((BeanFactory) context.getValue("proxykey971"));
        fileWriter.setMediaTypeStrings((List) Collections.singletonList("*/*"));
        fileWriter.setPriority(5000);
        resteasyReactiveRecorder.registerWriter((Serialisers) context.getValue("proxykey947"),
                "java.io.File", (ResourceWriter) fileWriter);
        context.putValue("proxykey972",
                resteasyReactiveRecorder.factory(
                        "org.jboss.resteasy.reactive.server.providers.serialisers.ServerFilePartBodyHandler",
                        (BeanContainer) context.getValue("proxykey147")));
        ResourceWriter filePartWriter = new ResourceWriter();
        filePartWriter.setBuiltin(true);
        filePartWriter.setFactory((BeanFactory) context.getValue("proxykey972"));
        filePartWriter.setMediaTypeStrings((List) Collections.singletonList("*/*"));
        filePartWriter.setPriority(5000);
        resteasyReactiveRecorder.registerWriter((Serialisers) context.getValue("proxykey947"),
                "org.jboss.resteasy.reactive.FilePart", (ResourceWriter) filePartWriter);
        context.putValue("proxykey973",
                resteasyReactiveRecorder.factory(
                        "org.jboss.resteasy.reactive.server.core.multipart.MultipartMessageBodyWriter",
                        (BeanContainer) context.getValue("proxykey147")));
        // Restricted to multipart/form-data, so MultipartFormDataOutput is registered for that one
        // media type only.
        ResourceWriter multipartWriter = new ResourceWriter();
        multipartWriter.setBuiltin(true);
        multipartWriter.setFactory((BeanFactory) context.getValue("proxykey973"));
        multipartWriter.setMediaTypeStrings((List) Collections.singletonList("multipart/form-data"));
        multipartWriter.setPriority(5000);
        resteasyReactiveRecorder.registerWriter((Serialisers) context.getValue("proxykey947"),
                "org.jboss.resteasy.reactive.server.multipart.MultipartFormDataOutput",
                (ResourceWriter) multipartWriter);
        context.putValue("proxykey974",
                resteasyReactiveRecorder.factory(
                        "org.jboss.resteasy.reactive.server.providers.serialisers.ServerPathBodyHandler",
                        (BeanContainer) context.getValue("proxykey147")));
        // The Path and PathPart writers here and at 344 are the last two writers; after them
        // deploy_0 registers only readers.
        ResourceWriter pathWriter = new ResourceWriter();
        pathWriter.setBuiltin(true);
        pathWriter.setFactory((BeanFactory) context.getValue("proxykey974"));
        pathWriter.setMediaTypeStrings((List) Collections.singletonList("*/*"));
        pathWriter.setPriority(5000);
        resteasyReactiveRecorder.registerWriter((Serialisers) context.getValue("proxykey947"),
                "java.nio.file.Path", (ResourceWriter) pathWriter);
        context.putValue("proxykey975",
                resteasyReactiveRecorder.factory(
                        "org.jboss.resteasy.reactive.server.providers.serialisers.ServerPathPartBodyHandler",
                        (BeanContainer) context.getValue("proxykey147")));
        ResourceWriter pathPartWriter = new ResourceWriter();
        pathPartWriter.setBuiltin(true);
        pathPartWriter.setFactory((BeanFactory) context.getValue("proxykey975"));
        pathPartWriter.setMediaTypeStrings((List) Collections.singletonList("*/*"));
        pathPartWriter.setPriority(5000);
        resteasyReactiveRecorder.registerWriter((Serialisers) context.getValue("proxykey947"),
                "org.jboss.resteasy.reactive.PathPart", (ResourceWriter) pathPartWriter);
        context.putValue("proxykey976",
                resteasyReactiveRecorder.factory(
                        "org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                        (BeanContainer) context.getValue("proxykey147")));
        ResourceReader stringReader = new ResourceReader();
        stringReader.setBuiltin(true);
        stringReader.setFactory((BeanFactory) context.getValue("proxykey976"));
        stringReader.setMediaTypeStrings((List) Collections.singletonList("*/*"));
        stringReader.setPriority(5000);
        resteasyReactiveRecorder.registerReader((Serialisers) context.getValue("proxykey947"),
                "java.lang.String", (ResourceReader) stringReader);
        context.putValue("proxykey977",
                resteasyReactiveRecorder.factory(
                        "org.jboss.resteasy.reactive.server.providers.serialisers.ServerBooleanMessageBodyHandler",
                        (BeanContainer) context.getValue("proxykey147")));
        // The Boolean, Character and Number readers use their own handler classes, unlike the
        // matching writers, which all use the string handler. All three readers are limited to
        // text/plain.
        ResourceReader booleanReader = new ResourceReader();
        booleanReader.setBuiltin(true);
        booleanReader.setFactory((BeanFactory) context.getValue("proxykey977"));
        booleanReader.setMediaTypeStrings((List) Collections.singletonList("text/plain"));
        booleanReader.setPriority(5000);
        resteasyReactiveRecorder.registerReader((Serialisers) context.getValue("proxykey947"),
                "java.lang.Boolean", (ResourceReader) booleanReader);
        context.putValue("proxykey978",
                resteasyReactiveRecorder.factory(
                        "org.jboss.resteasy.reactive.server.providers.serialisers.ServerCharacterMessageBodyHandler",
                        (BeanContainer) context.getValue("proxykey147")));
        ResourceReader characterReader = new ResourceReader();
        characterReader.setBuiltin(true);
        characterReader.setFactory((BeanFactory) context.getValue("proxykey978"));
        characterReader.setMediaTypeStrings((List) Collections.singletonList("text/plain"));
        characterReader.setPriority(5000);
        resteasyReactiveRecorder.registerReader((Serialisers) context.getValue("proxykey947"),
                "java.lang.Character", (ResourceReader) characterReader);
        context.putValue("proxykey979",
                resteasyReactiveRecorder.factory(
                        "org.jboss.resteasy.reactive.server.providers.serialisers.ServerNumberMessageBodyHandler",
                        (BeanContainer) context.getValue("proxykey147")));
        ResourceReader numberReader = new ResourceReader();
        numberReader.setBuiltin(true);
        numberReader.setFactory((BeanFactory) context.getValue("proxykey979"));
        numberReader.setMediaTypeStrings((List) Collections.singletonList("text/plain"));
        numberReader.setPriority(5000);
        resteasyReactiveRecorder.registerReader((Serialisers) context.getValue("proxykey947"),
                "java.lang.Number", (ResourceReader) numberReader);
        context.putValue("proxykey980",
                resteasyReactiveRecorder.factory(
                        "org.jboss.resteasy.reactive.server.providers.serialisers.ServerInputStreamMessageBodyHandler",
                        (BeanContainer) context.getValue("proxykey147")));
        // Uses the same handler class as the InputStream writer at 266 but requests a new factory
        // under "proxykey980" instead of reusing "proxykey968".
        ResourceReader inputStreamReader = new ResourceReader();
        inputStreamReader.setBuiltin(true);
        inputStreamReader.setFactory((BeanFactory) context.getValue("proxykey980"));
        inputStreamReader.setMediaTypeStrings((List) Collections.singletonList("*/*"));
        inputStreamReader.setPriority(5000);
        resteasyReactiveRecorder.registerReader((Serialisers) context.getValue("proxykey947"),
                "java.io.InputStream", (ResourceReader) inputStreamReader);
        context.putValue("proxykey981",
                resteasyReactiveRecorder.factory(
                        "org.jboss.resteasy.reactive.server.providers.serialisers.ServerReaderBodyHandler",
                        (BeanContainer) context.getValue("proxykey147")));
        ResourceReader javaReaderReader = new ResourceReader();
        javaReaderReader.setBuiltin(true);
        javaReaderReader.setFactory((BeanFactory) context.getValue("proxykey981"));
        javaReaderReader.setMediaTypeStrings((List) Collections.singletonList("*/*"));
        javaReaderReader.setPriority(5000);
        resteasyReactiveRecorder.registerReader((Serialisers) context.getValue("proxykey947"),
                "java.io.Reader", (ResourceReader) javaReaderReader);
        context.putValue("proxykey982",
                resteasyReactiveRecorder.factory(
                        "io.quarkus.resteasy.reactive.server.runtime.QuarkusServerFileBodyHandler",
                        (BeanContainer) context.getValue("proxykey147")));
        // The File reader uses QuarkusServerFileBodyHandler, whereas the File writer at 299 uses
        // ServerFileBodyHandler, so the two directions of the same type are handled by different
        // classes.
        ResourceReader fileReader = new ResourceReader();
        fileReader.setBuiltin(true);
        fileReader.setFactory((BeanFactory) context.getValue("proxykey982"));
        fileReader.setMediaTypeStrings((List) Collections.singletonList("*/*"));
        fileReader.setPriority(5000);
        resteasyReactiveRecorder.registerReader((Serialisers) context.getValue("proxykey947"),
                "java.io.File", (ResourceReader) fileReader);
        context.putValue("proxykey983",
                resteasyReactiveRecorder.factory(
                        "org.jboss.resteasy.reactive.server.providers.serialisers.ServerByteArrayMessageBodyHandler",
                        (BeanContainer) context.getValue("proxykey147")));
        // "[B" again names byte[]; this is the last reader that deploy_0 registers on its own.
        ResourceReader byteArrayReader = new ResourceReader();
        byteArrayReader.setBuiltin(true);
        byteArrayReader.setFactory((BeanFactory) context.getValue("proxykey983"));
        byteArrayReader.setMediaTypeStrings((List) Collections.singletonList("*/*"));
        byteArrayReader.setPriority(5000);
        resteasyReactiveRecorder.registerReader((Serialisers) context.getValue("proxykey947"),
                "[B", (ResourceReader) byteArrayReader);
        // This factory is stored now but attached only in deploy_1, so "proxykey984" must still be
        // present in the context when deploy_1 runs.
        context.putValue("proxykey984",
                resteasyReactiveRecorder.factory(
                        "org.jboss.resteasy.reactive.server.providers.serialisers.ServerDefaultTextPlainBodyHandler",
                        (BeanContainer) context.getValue("proxykey147")));
        // Only builtin is set before the reader is parked. Its constraint, factory, media type and
        // priority are set in deploy_1, and it is not registered until then.
        ResourceReader textPlainReader = new ResourceReader();
        textPlainReader.setBuiltin(true);
        // Slot 0 holds the reader and slot 1 the recorder. deploy_1 casts them back by position,
        // so swapping these indexes would make those casts throw ClassCastException.
        bytecodeInstrumentationLocalVars[0] = textPlainReader;
        bytecodeInstrumentationLocalVars[1] = resteasyReactiveRecorder;
    }

    /**
     * Must run after deploy_0 with the same array and context. It gives the parked reader the
     * SERVER constraint, the factory from "proxykey984", text/plain and priority 5000, then
     * registers it as a second "java.lang.Object" reader beside the Jackson one at 148, for
     * text/plain instead of the JSON types.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void deploy_1(StartupContext context, Object[] bytecodeInstrumentationLocalVars) {
        ((ResourceReader) bytecodeInstrumentationLocalVars[0])
                .setConstraint(RuntimeType.valueOf("SERVER"));
        ((ResourceReader) bytecodeInstrumentationLocalVars[0])
                .setFactory((BeanFactory) context.getValue("proxykey984"));
        ((ResourceReader) bytecodeInstrumentationLocalVars[0])
                .setMediaTypeStrings(
                        (List) Collections.singletonList("text/plain"));
        ((ResourceReader) bytecodeInstrumentationLocalVars[0]).setPriority(5000);
        ((ResteasyReactiveRecorder) bytecodeInstrumentationLocalVars[1]).registerReader(
                (Serialisers) context.getValue("proxykey947"), "java.lang.Object",
                (ResourceReader) bytecodeInstrumentationLocalVars[0]);
    }

    /**
     * Returns a new two-element array, one slot for each value handed from deploy_0 to deploy_1;
     * because each call makes a new array, separate runs of deploy share no slots.
     */
    public Object[] $quarkus$createArray() {
        return new Object[2];
    }
}
