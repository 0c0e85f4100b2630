// Stand-in for the logger's isEnabledForLevel helper under its renamed name: asks the logger's check for that level.
package E2;

import e2.d;

public final class e_2 {
    /**
     * Levels count from 1 as error, warn, info, debug, trace (the events' types, so f logs at 2
     * and g at 5); each asks one of the logger's checks.
     */
    public static boolean a(d logger, int level) {
        switch (level) {
            case 1:
                return logger.b();
            case 2:
                return logger.c();
            case 3:
                return logger.d();
            case 4:
                return logger.h();
            case 5:
                return logger.a();
            default:
                throw new IllegalArgumentException("Level [" + level + "] not recognized.");
        }
    }
}
