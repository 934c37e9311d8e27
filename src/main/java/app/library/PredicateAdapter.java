/*
 * Wraps a Kotlin one-argument function as a java.util.function.Predicate so it can drive removeIf.
 * test passes the item to the function and unboxes the result, which must be a non-null Boolean.
 * Both mode branches behave the same way.
 */
package app.library;

import java.util.function.Predicate;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class PredicateAdapter implements Predicate {

    public final int mode;
    public final Function1 function;

    public PredicateAdapter(Lambda lambda, int mode) {
        this.mode = mode;
        this.function = (Function1) lambda;
    }

    @Override
    public final boolean test(Object item) {
        switch (mode) {
            case 0:
                Function1 function1 = this.function;
                return ((Boolean) function1.invoke(item)).booleanValue();
            default:
                Function1 function12 = this.function;
                return ((Boolean) function12.invoke(item)).booleanValue();
        }
    }
}
