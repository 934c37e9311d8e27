package app.library;

import java.util.function.Predicate;

/**
 * Adapts the function to Predicate, and both modes do the same. The result must be a non-null
 * Boolean, or the cast or unboxing throws.
 */
public final class PredicateAdapter implements Predicate {

    public final int mode;
    public final v6.l_2 function;

    public PredicateAdapter(w6.h lambda, int mode) {
        this.mode = mode;
        this.function = (v6.l_2) lambda;
    }

    @Override
    public final boolean test(Object obj) {
        switch (mode) {
            case 0:
                v6.l_2 function1 = this.function;
                return ((Boolean) function1.h(obj)).booleanValue();
            default:
                v6.l_2 function12 = this.function;
                return ((Boolean) function12.h(obj)).booleanValue();
        }
    }
}
