/*
 * Binding factory that builds a new DataStoreCache on each get call, around the DataStore its
 * provider supplies then.
 */
package app.factories;

import androidx.datastore.core.DataStore;

import di.factory.BindingFactory;
import di.inject.ValueProvider;

public final class DataStoreFactory implements BindingFactory {
    private final ValueProvider storeProvider;

    public DataStoreFactory(ValueProvider storeProvider) {
        this.storeProvider = storeProvider;
    }

    public static DataStoreFactory create(ValueProvider storeProvider) {
        return new DataStoreFactory(storeProvider);
    }

    public static DataStoreCache newInstance(DataStore store) {
        return new DataStoreCache(store);
    }

    @Override
    public DataStoreCache get() {
        // The provider's value is cast to DataStore, so a wrongly typed binding fails here with
        // ClassCastException.
        return newInstance((DataStore) storeProvider.get());
    }
}
