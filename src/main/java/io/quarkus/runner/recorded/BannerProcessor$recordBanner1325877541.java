/*
 * Runtime-init task that builds the banner supplier for the application name "Security" from the
 * quarkus.banner configuration, and puts it under "proxykey64".
 */
package io.quarkus.runner.recorded;

public class BannerProcessor$recordBanner1325877541 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        context.setCurrentBuildStepName("BannerProcessor.recordBanner");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        // Reads the mapping registered under quarkus.banner in ApplicationImpl.configBuilder,
        // through the global config that class installs.
        io.quarkus.runtime.BannerRuntimeConfig bannerConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.BannerRuntimeConfig.class, "quarkus.banner");
        io.quarkus.runtime.BannerRecorder recorder = new io.quarkus.runtime.BannerRecorder(new io.quarkus.runtime.RuntimeValue<io.quarkus.runtime.BannerRuntimeConfig>(bannerConfig));
        // Same name as ApplicationImpl.getName returns.
        context.putValue("proxykey64", recorder.provideBannerSupplier("Security"));
    }

    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }
}
