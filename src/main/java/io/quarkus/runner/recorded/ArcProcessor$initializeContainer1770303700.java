/*
 * Creates the ArC container from the shutdown context and the runtime value stored under
 * proxykey48, and publishes it under proxykey145, where the bean-container listener task reads it
 * back. Any throwable from these steps leaves through rethrow$, so deploy needs no throws clause.
 */
package io.quarkus.runner.recorded;

public class ArcProcessor$initializeContainer1770303700 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        context.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        try {
        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
        java.lang.Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        java.lang.Object initConfig = context.getValue("proxykey48");
        // The casts run before initContainer. A context value of the wrong type fails with
        // ClassCastException, and that exception is caught and rethrown like any other.
        final java.lang.Object arcContainer = (java.lang.Object)recorder.initContainer((io.quarkus.runtime.ShutdownContext)shutdownContext, (io.quarkus.runtime.RuntimeValue)initConfig, false);
        context.putValue("proxykey145", arcContainer);
        } catch (java.lang.Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow$(java.lang.Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
