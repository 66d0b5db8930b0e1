/*
 * Hands out the cache components: primary and secondary stores, a reader, an enabled Config, the
 * cache key generator and an indexer. Each public accessor delegates to a private create or read
 * method. Every call builds a fresh instance, so no state is shared between calls. The runtime
 * mode is read from the RuntimeSettings singleton at call time.
 */
package core;

import common.Components;
import common.RuntimeSettings;
import index.Indexers;
import reader.DefaultReader;
import reader.Reader;
import store.DefaultPrimaryStore;
import store.SecondaryStores;

public class ComponentFactory {
    public ComponentFactory() {
    }

    private Components.PrimaryStore createPrimaryStore() {
        return new DefaultPrimaryStore();
    }

    private Components.SecondaryStore createSecondaryStore() {
        return new SecondaryStores.Default();
    }

    private Reader createReader() {
        return new DefaultReader();
    }

    private Config createConfig() {
        return (new Config.Builder()).setEnabled(true).build();
    }

    private Components.KeyGenerator createKeyGenerator() {
        return new CacheKeyGenerator();
    }

    private Components.Indexer createIndexer() {
        return new Indexers.Default();
    }

    private int readRuntimeMode() {
        return RuntimeSettings.getInstance().runtimeMode;
    }

    /**
     * Returns a new store on every call; a caller that needs one shared store must keep the first
     * result.
     */
    public Components.PrimaryStore primaryStore() {
        return this.createPrimaryStore();
    }

    public Components.SecondaryStore secondaryStore() {
        return this.createSecondaryStore();
    }

    public Reader reader() {
        return this.createReader();
    }

    public Config config() {
        return this.createConfig();
    }

    public Components.KeyGenerator keyGenerator() {
        return this.createKeyGenerator();
    }

    public Components.Indexer indexer() {
        return this.createIndexer();
    }

    /**
     * Not cached, so a change to RuntimeSettings shows up on the next call.
     */
    public int runtimeMode() {
        return this.readRuntimeMode();
    }
}
