// Stand-in for androidx.lifecycle.HasDefaultViewModelProviderFactory under its renamed name: a() gives the owner's default creation extras.
package androidx.lifecycle;

public interface h {
    b0.b_2 a();
}
