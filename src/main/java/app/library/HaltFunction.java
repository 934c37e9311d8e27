/*
 * Shared single instance that ends the process with status 0 when invoked. The throw after
 * System.exit runs only if exit returns, so invoke never yields a value.
 */
package app.library;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class HaltFunction extends Lambda implements Function1 {

    public static final HaltFunction INSTANCE = new HaltFunction(1);

    @Override
    public final Object invoke(Object arg) {
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    public HaltFunction(int arity) {
        super(arity);
    }
}
