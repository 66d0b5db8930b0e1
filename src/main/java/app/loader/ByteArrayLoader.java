/*
 * Serves an in-memory byte array as load data without any I/O. The loader wraps the array and a
 * ByteArrayDecoder in a fetcher. The fetcher decodes the array and hands the result to the
 * callback on the calling thread. The two factories differ only in their decoder: one wraps the
 * bytes in a ByteArrayInputStream, the other in a ByteBuffer.
 */
package app.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

import app.fetch.DataFetcher;
import app.load.DataSource;
import app.load.Options;
import app.signature.ObjectKey;

public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
    private final ByteArrayDecoder<Data> decoder;

    public ByteArrayLoader(ByteArrayDecoder<Data> decoder) {
        this.decoder = decoder;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull byte[] model, int width, int height, @NonNull Options options) {
        return new LoadData<>(new ObjectKey(model), new ByteArrayFetcher<>(model, decoder));
    }

    @Override
    public boolean handles(@NonNull byte[] model) {
        // Accepts every array, including an empty one. What empty data means is left to whoever
        // reads the decoded value.
        return true;
    }

    public static class ByteArrayStreamFactory implements ModelLoaderFactory<byte[], InputStream> {

        @NonNull
        @Override
        public ModelLoader<byte[], InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new ByteArrayLoader<>(new ByteArrayDecoder<InputStream>() {
                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public InputStream decode(byte[] model) {
                    // ByteArrayInputStream reads the array in place, so later writes to the array
                    // show through the stream.
                    return new ByteArrayInputStream(model);
                }
            });
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    public static class ByteArrayBufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {

        @NonNull
        @Override
        public ModelLoader<byte[], ByteBuffer> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new ByteArrayLoader<>(new ByteArrayDecoder<ByteBuffer>() {
                @Override
                public Class<ByteBuffer> getDataClass() {
                    return ByteBuffer.class;
                }

                @Override
                public ByteBuffer decode(byte[] model) {
                    // ByteBuffer.wrap shares the array rather than copying it, with position 0 and
                    // limit equal to its length.
                    return ByteBuffer.wrap(model);
                }
            });
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    public interface ByteArrayDecoder<Data> {
        Class<Data> getDataClass();

        Data decode(byte[] model);
    }

    private static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        private final byte[] data;
        private final ByteArrayDecoder<Data> decoder;

        ByteArrayFetcher(byte[] data, ByteArrayDecoder<Data> decoder) {
            this.data = data;
            this.decoder = decoder;
        }

        @NonNull
        @Override
        public Class<Data> getDataClass() {
            // The data class comes from the decoder, so the same fetcher reports InputStream or
            // ByteBuffer depending on its factory.
            return decoder.getDataClass();
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        /**
         * There is nothing to stop, because loadData finishes before it returns.
         */
        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Data> callback) {
            // Decoding only wraps the array, so this path calls onDataReady and never
            // onLoadFailed.
            callback.onDataReady(decoder.decode(data));
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
