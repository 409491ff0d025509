package harness;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, with the stand-in servers, the broker and the harness loaded once for the whole
 * JVM (outside the sandbox), so that every test class talks to the same servers.
 */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("harness.")
                .doNotAcquirePackage("standin.")
                .doNotAcquirePackage("io.moquette.")
                .doNotAcquirePackage("io.netty.")
                .build();
    }
}
