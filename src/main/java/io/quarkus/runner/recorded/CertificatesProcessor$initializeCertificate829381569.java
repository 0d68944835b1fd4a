/*
 * Reads the TLS config mapping under quarkus.tls and wraps it for CertificateRecorder. It
 * validates certificates using the Vert.x runtime value under proxykey120 and the shutdown
 * context, then stores the recorder's supplier under proxykey123. getSupplier is called only after
 * validateCertificates returns.
 */
package io.quarkus.runner.recorded;

public class CertificatesProcessor$initializeCertificate829381569 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        context.setCurrentBuildStepName("CertificatesProcessor.initializeCertificate");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        io.quarkus.tls.runtime.config.TlsConfig tlsConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.tls.runtime.config.TlsConfig.class, "quarkus.tls");
        io.quarkus.runtime.RuntimeValue<io.quarkus.tls.runtime.config.TlsConfig> tlsConfigValue = new io.quarkus.runtime.RuntimeValue<io.quarkus.tls.runtime.config.TlsConfig>(tlsConfig);
        io.quarkus.tls.runtime.CertificateRecorder recorder = new io.quarkus.tls.runtime.CertificateRecorder(tlsConfigValue);
        // The names set is passed to validation empty; nothing is added to it in this method.
        java.util.HashSet names = new java.util.HashSet();
        final java.lang.Object vertx = (java.lang.Object)context.getValue("proxykey120");
        recorder.validateCertificates(names, (io.quarkus.runtime.RuntimeValue)vertx, (io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"));
        context.putValue("proxykey123", recorder.getSupplier());
    }

    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }
}
