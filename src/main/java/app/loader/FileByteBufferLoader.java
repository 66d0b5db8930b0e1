/*
 * Loads a whole File as a ByteBuffer through ByteBufferUtil.fromFile and reports either the buffer
 * or the IOException to the data callback. The loader accepts any File and keys the data on the
 * File object. The fetcher does all the reading inside loadData and has nothing to release or
 * cancel afterwards.
 */
package app.loader;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import app.common.ByteBufferUtil;
import app.fetch.DataFetcher;
import app.load.DataSource;
import app.load.Options;
import app.signature.ObjectKey;

/**
 * A {@link ModelLoader} for translating Files into a {@link ByteBuffer}.
 */
public class FileByteBufferLoader implements ModelLoader<File, ByteBuffer> {

    @Override
    public LoadData<ByteBuffer> buildLoadData(@NonNull File model, int width, int height, @NonNull Options options) {
        // Building the fetcher does no I/O; the file is read only when loadData runs.
        return new LoadData<>(new ObjectKey(model), new FileByteBufferFetcher(model));
    }

    @Override
    public boolean handles(@NonNull File model) {
        // Accepts any File, even one that does not exist. That failure surfaces later, through
        // onLoadFailed.
        return true;
    }

    /**
     * A factory for loading {@link ByteBuffer}s from {@link File}s.
     */
    public static class FileByteBufferFactory implements ModelLoaderFactory<File, ByteBuffer> {

        @NonNull
        @Override
        public ModelLoader<File, ByteBuffer> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new FileByteBufferLoader();
        }

        @Override
        public void teardown() { }
    }

    private static final class FileByteBufferFetcher implements DataFetcher<ByteBuffer> {
        private final File file;

        FileByteBufferFetcher(File file) {
            this.file = file;
        }

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super ByteBuffer> callback) {
            ByteBuffer result;
            try {
                result = ByteBufferUtil.fromFile(file);
            } catch (IOException e) {
                // The log line appears only when this tag is loggable at debug level. The return
                // then ensures the callback gets either the failure or the data, never both.
                if (Log.isLoggable("ByteBufferFileLoader", Log.DEBUG)) {
                    Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
                }
                callback.onLoadFailed(e);
                return;
            }

            // Reached only when fromFile returned without throwing.
            callback.onDataReady(result);
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
