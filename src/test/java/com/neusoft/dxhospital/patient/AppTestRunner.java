package com.neusoft.dxhospital.patient;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stubs.server.StubServer;

/**
 * Robolectric runner of the app's tests: the backend stand-in (package stubs.server) runs once per JVM on the
 * host and ports of the app's resources, outside Robolectric's sandbox, so every test talks to the same server.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        try {
            // Runs as each test class's runner is built, before any test; a failure here fails the
            // class at initialization.
            StubServer.startOnce();
        } catch (Exception e) {
            throw new InitializationError(e);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Leaves stubs.server to the host class loader, so each sandbox shares one copy of the
        // server's classes and state instead of loading its own.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubs.server").build();
    }
}
