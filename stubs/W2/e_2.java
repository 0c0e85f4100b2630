// Stand-in for the substitute logger under its renamed name: the owner a queued event names.
package W2;

public class e_2 {
}
