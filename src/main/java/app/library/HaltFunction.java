package app.library;

public final class HaltFunction extends w6.h implements v6.l_2 {

    public static final HaltFunction INSTANCE = new HaltFunction(1);

    @Override
    public final Object h(Object obj) {
        // Ends the process. The throw runs only if System.exit returns, and it satisfies the
        // return type.
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    public HaltFunction(int i) {
        super(i);
    }
}
