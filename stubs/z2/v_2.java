// Stand-in for kotlinx.coroutines.CoroutineDispatcher under its renamed name: the dispatcher a continuation resumes on.
package z2;

public interface v_2 {
}
