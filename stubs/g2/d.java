// Stand-in for kotlin.coroutines.Continuation under its renamed name, as the project's coroutine classes pass it on.
package g2;

public interface d {
}
