/*
 * Opens a File through a pluggable FileOpener and keeps the opened resource until cleanup closes
 * it. The loader wraps each File in a FileFetcher. loadData opens the file and passes the result
 * to the callback, and cleanup later hands the same object back to the opener's close. Two
 * factories supply openers for a read-only ParcelFileDescriptor and for a FileInputStream.
 * FileLoaderFactory's build and teardown are final, so subclasses change only the opener.
 */
package app.loader;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import app.fetch.DataFetcher;
import app.load.DataSource;
import app.load.Options;
import app.signature.ObjectKey;

/** 通过 FileOpener 直接打开 File 读取数据 */
public class FileLoader<Data> implements ModelLoader<File, Data> {
    private final FileOpener<Data> factory;

    public FileLoader(FileOpener<Data> factory) {
        this.factory = factory;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull File model, int width, int height, @NonNull Options options) {
        return new LoadData<>(new ObjectKey(model), new FileFetcher<>(model, factory));
    }

    @Override
    public boolean handles(@NonNull File model) {
        return true;
    }

    /**
     * open may throw FileNotFoundException, which loadData reports as a failure. close may throw
     * IOException, which cleanup swallows. getDataClass must name the type open returns.
     */
    public interface FileOpener<Data> {

        Data open(File file) throws FileNotFoundException;

        void close(Data data) throws IOException;

        Class<Data> getDataClass();
    }

    public static class FileLoaderFactory<Data> implements ModelLoaderFactory<File, Data> {
        private final FileOpener<Data> factory;

        public FileLoaderFactory(FileOpener<Data> factory) {
            this.factory = factory;
        }

        @NonNull
        @Override
        public final ModelLoader<File, Data> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // Each build shares the one opener given to the factory, so an opener must not keep
            // per-file state.
            return new FileLoader<>(factory);
        }

        @Override
        public final void teardown() {
            // Do nothing.
        }
    }

    public static class FileDescriptorFactory extends FileLoaderFactory<ParcelFileDescriptor> {
        public FileDescriptorFactory() {
            super(new FileOpener<ParcelFileDescriptor>() {
                @Override
                public ParcelFileDescriptor open(File file) throws FileNotFoundException {
                    // Opens the file read-only, so the descriptor cannot be used to write to it.
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                }

                @Override
                public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
                    parcelFileDescriptor.close();
                }

                @Override
                public Class<ParcelFileDescriptor> getDataClass() {
                    return ParcelFileDescriptor.class;
                }
            });
        }
    }

    public static class FileStreamFactory extends FileLoaderFactory<InputStream> {
        public FileStreamFactory() {
            super(new FileOpener<InputStream>() {
                @Override
                public InputStream open(File file) throws FileNotFoundException {
                    // A missing or unreadable file throws FileNotFoundException here, which
                    // loadData turns into onLoadFailed.
                    return new FileInputStream(file);
                }

                @Override
                public void close(InputStream inputStream) throws IOException {
                    inputStream.close();
                }

                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }
            });
        }
    }

    private static final class FileFetcher<Data> implements DataFetcher<Data> {
        private final File file;
        private final FileOpener<Data> opener;
        /**
         * Holds the opened resource from loadData until cleanup. It stays null if opening failed,
         * and cleanup checks for that before closing.
         */
        private Data data;

        FileFetcher(File file, FileOpener<Data> opener) {
            this.file = file;
            this.opener = opener;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Data> callback) {
            try {
                // Only FileNotFoundException is caught here. Any other exception from the opener
                // propagates out of loadData.
                data = opener.open(file);
            } catch (FileNotFoundException e) {
                if (Log.isLoggable("FileLoader", Log.DEBUG)) {
                    Log.d("FileLoader", "Failed to open file", e);
                }
                callback.onLoadFailed(e);
                return;
            }
            // The callback only reads the data; closing it stays with this fetcher in cleanup.
            callback.onDataReady(data);
        }

        @Override
        public void cleanup() {
            try {
                // A failed close is ignored because the data has already been delivered.
                if (null != data) opener.close(data);
            } catch (IOException ignored) {
                // Ignored.
            }
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @NonNull
        @Override
        public Class<Data> getDataClass() {
            return opener.getDataClass();
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
