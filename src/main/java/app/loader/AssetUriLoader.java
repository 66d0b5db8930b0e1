package app.loader;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.InputStream;

import app.fetch.AssetPathFetcher;
import app.fetch.AssetStreamFetcher;
import app.fetch.DataFetcher;
import app.load.Options;
import app.signature.ObjectKey;

public class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {
    // length of "file:///android_asset/"
    private static final int ASSET_PREFIX_LENGTH = 22;

    private final AssetManager assetManager;
    private final AssetOpener<Data> opener;

    public AssetUriLoader(AssetManager assetManager, AssetOpener<Data> opener) {
        this.assetManager = assetManager;
        this.opener = opener;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Uri model, int width, int height, @NonNull Options options) {
        return new LoadData<>(new ObjectKey(model), opener.open(assetManager, model.toString().substring(ASSET_PREFIX_LENGTH)));
    }

    @Override
    public boolean handles(@NonNull Uri model) {
        return "file".equals(model.getScheme()) && !model.getPathSegments().isEmpty() && "android_asset".equals(model.getPathSegments().get(0));
    }

    public interface AssetOpener<Data> {
        DataFetcher<Data> open(AssetManager manager, String path);
    }

    public static class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, AssetOpener<ParcelFileDescriptor> {
        private final AssetManager assetManager;

        public AssetFileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // Passing this makes the new loader call this factory's open for every asset it loads.
            return new AssetUriLoader<>(assetManager, this);
        }

        @Override
        public void teardown() {

        }

        @Override
        public DataFetcher<ParcelFileDescriptor> open(AssetManager manager, String path) {
            return new AssetPathFetcher(manager, path);
        }
    }

    public static class AssetStreamFactory implements ModelLoaderFactory<Uri, InputStream>, AssetOpener<InputStream> {
        private final AssetManager assetManager;

        public AssetStreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // Same pattern as the descriptor factory, but open below yields an InputStream
            // fetcher.
            return new AssetUriLoader<>(assetManager, this);
        }

        @Override
        public void teardown() {

        }

        @Override
        public DataFetcher<InputStream> open(AssetManager manager, String path) {
            return new AssetStreamFetcher(manager, path);
        }
    }
}
