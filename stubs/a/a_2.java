// Stand-in for two renamed library helpers the project calls through one name: D makes a kotlinx
// serializer nullable, L writes a line to the update framework's log.
package a;

import android.util.Log;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class a_2 {
    public static KSerializer D(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    public static void L(String message) {
        Log.d("XUpdate", message);
    }
}
