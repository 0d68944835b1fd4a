/*
 * Turns the ArC container stored under proxykey145 into a bean container, passing a list that
 * holds the one listener found under proxykey111. The result is stored under proxykey147. The
 * container-init task writes proxykey145, so it has to run before this one.
 */
package io.quarkus.runner.recorded;

public class ArcProcessor$notifyBeanContainerListeners1304312071 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        context.setCurrentBuildStepName("ArcProcessor.notifyBeanContainerListeners");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        try {
        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
        // Capacity 1 matches the single listener added on the next line.
        java.util.ArrayList listeners = new java.util.ArrayList(1);
        listeners.add(context.getValue("proxykey111"));
        final java.lang.Object arcContainer = (java.lang.Object)context.getValue("proxykey145");
        java.lang.Object beanContainer = recorder.initBeanContainer((io.quarkus.arc.ArcContainer)arcContainer, listeners);
        context.putValue("proxykey147", beanContainer);
        } catch (java.lang.Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow$(java.lang.Throwable thrown) throws T {
        // The erased cast throws the caught throwable as-is, checked or not. The declared return
        // value is never produced.
        throw (T) thrown;
    }
}
