/*
 * Wraps the one blocking-operation control stored under proxykey58 in a list and hands that list
 * to BlockingOperationRecorder.control.
 */
package io.quarkus.runner.recorded;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        io.quarkus.runtime.BlockingOperationRecorder recorder = new io.quarkus.runtime.BlockingOperationRecorder();
        // The raw list is sized for its single element and takes whatever object the key maps to,
        // with no type check.
        java.util.ArrayList blockingOperationControls = new java.util.ArrayList(1);
        blockingOperationControls.add(context.getValue("proxykey58"));
        recorder.control(blockingOperationControls);
    }

    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }
}
