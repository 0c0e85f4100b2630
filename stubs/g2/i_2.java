// Stand-in for kotlin.coroutines.CoroutineContext under its renamed name, as a continuation reports it.
package g2;

public interface i_2 {
}
