// Stand-in for androidx.lifecycle.viewmodel.ViewModelInitializer under its renamed name: a is the view model class, b makes one from the extras.
package b0;

import kotlin.jvm.functions.Function1;

public final class d {
    public final Class<?> a;
    public final Function1 b;

    /** With only the class given, b makes the instance through its no-argument constructor. */
    public d(Class<?> modelClass) {
        // androidx takes a given initializer; here it is the no-argument constructor.
        this.a = modelClass;
        this.b = extras -> {
            try {
                return modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        };
    }
}
