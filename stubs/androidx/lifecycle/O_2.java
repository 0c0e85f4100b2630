// Stand-in for androidx.lifecycle.ViewModelStoreOwner under its renamed name: g() gives the owner's view model store.
package androidx.lifecycle;

public interface O_2 {
    ViewModelMapStore g();
}
