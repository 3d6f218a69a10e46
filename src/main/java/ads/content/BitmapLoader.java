/*
 * Loads an image from a URL into either a decoded Bitmap or, when the bytes parse as a GIF, the
 * raw bytes plus their parsed header. load() first tries one cache, chosen by a remote flag: an
 * in-memory cache keyed by URL when the flag is off, or a disk cache whose files expire at a
 * stored time when it is on. On a miss it fetches over a URLConnection. Both the disk and network
 * paths pass the bytes through bufferStream, which sets the bitmap, rawData and header fields that
 * callers read afterwards.
 */
package ads.content;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import parser.TimerState;

public final class BitmapLoader {

    /**
     * Shared in-memory cache of decoded bitmaps keyed by URL; load() reads and writes it only when
     * the external cache flag is off.
     */
    public static final Cache memoryCache;
    public static final TimerState defaultCache;
    /**
     * Results of bufferStream: bitmap is set for non-GIF data, while rawData and header are set
     * only when the GIF header parses with status 0; load() treats both bitmap and rawData being
     * null as a failed decode.
     */
    public Bitmap bitmap;
    public byte[] rawData;
    public GifHeader header;
    public final URL url;

    static {
        androidx.appcompat.app.k_2 cache = new androidx.appcompat.app.k_2(8);
        Cache baseCache = cache;
        // Makes sure the shared cache is a CacheWrapper, wrapping the new cache unless it already
        // is one.
        memoryCache = baseCache instanceof CacheWrapper ? baseCache : new CacheWrapper(cache);
        defaultCache = new TimerState(12, null);
    }

    public BitmapLoader(URL url) {
        this.url = url;
    }

    /**
     * Reads the whole stream into memory in 4096-byte chunks, then picks the format: a GIF header
     * parse with status 0 keeps the bytes, and anything else is decoded as a bitmap. Returns an
     * in-memory stream over the same bytes, positioned at 0, so load() can hand it to the disk
     * cache writer without rereading the source.
     */
    public final ByteArrayInputStream bufferStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                break;
            }
            outputStream.write(buffer, 0, read);
        }
        outputStream.close();
        byte[] byteArrayOutput = outputStream.toByteArray();
        ByteArrayInputStream stream = new ByteArrayInputStream(byteArrayOutput);
        GifFrameHeader frameHeader = new GifFrameHeader();
        if (byteArrayOutput != null) {
            // Resets the parser state and gives it a read-only view starting at byte 0 in
            // little-endian order, the byte order GIF uses for multi-byte fields.
            ByteBuffer wrap = ByteBuffer.wrap(byteArrayOutput);
            frameHeader.data = null;
            Arrays.fill((byte[]) frameHeader.block, (byte) 0);
            frameHeader.header = new GifHeader();
            frameHeader.blockSize = 0;
            ByteBuffer asReadOnlyBuffer = wrap.asReadOnlyBuffer();
            frameHeader.data = asReadOnlyBuffer;
            ((Buffer) asReadOnlyBuffer).position(0);
            ((ByteBuffer) frameHeader.data).order(ByteOrder.LITTLE_ENDIAN);
        } else {
            frameHeader.data = null;
            ((GifHeader) frameHeader.header).status = 2;
        }
        GifHeader gifHeader = frameHeader.parseHeader();
        // Status 0 means a valid GIF header: the raw bytes and header are kept and no bitmap is
        // decoded.
        if (gifHeader.status == 0) {
            this.rawData = byteArrayOutput;
            this.header = gifHeader;
        } else {
            // Not a GIF: decode as a bitmap, retrying after a GC on OutOfMemoryError
            BitmapDecoder.INSTANCE.getClass();
            Bitmap bitmap = null;
            // Counts decode tries. Each OutOfMemoryError while the count is below 10 triggers a GC
            // and a retry, so at most 10 decodes run. The tenth failure is rethrown to the outer
            // catch, which swallows it and leaves bitmap null.
            int attempt = 1;
            try {
                try {
                    while (true) {
                        try {
                            bitmap = (Object) stream instanceof SafeInputStream ? BitmapFactory.decodeStream(stream) : BitmapFactory.decodeStream(new SafeInputStream(stream));
                            break;
                        } catch (OutOfMemoryError e) {
                            if (attempt < 10) {
                                System.gc();
                                attempt++;
                            } else {
                                throw e;
                            }
                        }
                    }
                } catch (OutOfMemoryError ignored) {
                }
            } finally {
                stream.close();
            }
            this.bitmap = bitmap;
            // Closing a ByteArrayInputStream has no effect, so reset() still works and rewinds the
            // stream to 0 for the caller after decoding consumed it.
            stream.reset();
        }
        return stream;
    }

    /**
     * Fills bitmap or rawData for url, trying a cache before the network. Any failure, checked or
     * not, propagates unchanged through rethrow.
     */
    public final void load() throws IOException {
        try {
            // The flag makes the two caches mutually exclusive: the memory cache is used when the
            // flag is off, the disk cache when it is on.
            boolean externalCacheEnabled = RemoteSettings.instance.flags.isEnabled("mm_external_cache_enabled");
            boolean useMemoryCache = !externalCacheEnabled;
            if (useMemoryCache) {
                Bitmap bitmap = (Bitmap) memoryCache.get(this.url);
                this.bitmap = bitmap;
                // On a memory hit the method returns without touching disk or network.
                if (bitmap != null) {
                    return;
                }
            }
            if (externalCacheEnabled) {
                DiskCache diskCache = DiskCache.INSTANCE;
                URL url = this.url;
                File file = null;
                if (diskCache.context != null) {
                    // Locking on the disk cache singleton keeps directory setup and expiry cleanup
                    // from interleaving between concurrent loads in this method.
                    synchronized (diskCache) {
                        String key = diskCache.keyFor(url);
                        File cacheDir = diskCache.cacheDir;
                        if (cacheDir == null) {
                            cacheDir = new File(diskCache.context.getCacheDir(), "tapjoy_mm_cache");
                            diskCache.cacheDir = cacheDir;
                        }
                        // A non-directory file at the cache path is removed so that mkdirs can
                        // recreate the path as a directory.
                        if (!cacheDir.isDirectory()) {
                            cacheDir.delete();
                        }
                        if (!cacheDir.exists()) {
                            cacheDir.mkdirs();
                        }
                        File cachedFile = new File(cacheDir, key);
                        if (cachedFile.exists()) {
                            // Cached file is used only until its stored expiry time
                            long now = Clock.now();
                            // An expiry of 0 means no stored time; because 0 is below now, that
                            // file is deleted too, but only a non-zero entry has preference keys
                            // to remove. Example: an expiry one hour ahead keeps the file, while
                            // one a second ago deletes the file and both keys.
                            long expiry = diskCache.expiryPrefs.getLong(key, 0L);
                            if (expiry < now) {
                                if (expiry != 0) {
                                    diskCache.expiryPrefs.edit().remove(key).commit();
                                    diskCache.metaPrefs.edit().remove(key).commit();
                                }
                                cachedFile.delete();
                            } else {
                                file = cachedFile;
                            }
                        }
                    }
                }
                if (file != null) {
                    FileInputStream fileInputStream = null;
                    try {
                        try {
                            fileInputStream = new FileInputStream(file);
                            bufferStream(fileInputStream);
                            // An IOException while reading is swallowed here; whether the file was
                            // usable is then judged from the fields bufferStream set.
                            IoUtils.closeQuietly(fileInputStream);
                        } catch (IOException unused) {
                            IoUtils.closeQuietly(fileInputStream);
                        }
                        Bitmap cachedBitmap = this.bitmap;
                        // A cached file that yields neither a bitmap nor GIF bytes is deleted, and
                        // the method falls through to the network.
                        if (cachedBitmap == null && this.rawData == null) {
                            file.delete();
                        } else {
                            if (useMemoryCache && cachedBitmap != null) {
                                memoryCache.put(this.url, cachedBitmap);
                            }
                            return;
                        }
                    } catch (Throwable th) {
                        IoUtils.closeQuietly(fileInputStream);
                        throw th;
                    }
                }
            }
            URLConnection urlConnection = this.url.openConnection();
            int shouldCache = 0;
            String headerField = urlConnection.getHeaderField("Cache-Control");
            long maxAge = 0;
            if (!TextUtils.isEmpty(headerField)) {
                // Only the first max-age directive is used, and the loop stops there even if its
                // value is not a number, leaving maxAge at 0. Example: "public, max-age=7200"
                // gives 7200.
                for (String part : headerField.split(",")) {
                    String directive = part.trim();
                    if (directive.startsWith("max-age=")) {
                        try {
                            maxAge = Long.parseLong(directive.substring("max-age=".length()));
                            break;
                        } catch (NumberFormatException unused2) {
                            break;
                        }
                    }
                }
            }
            InputStream inputStream = urlConnection.getInputStream();
            ByteArrayInputStream byteArrayInput;
            try {
                byteArrayInput = bufferStream(inputStream);
            } finally {
                // The network stream is closed even if buffering throws.
                IoUtils.closeQuietly(inputStream);
            }
            DiskCache diskCache = DiskCache.INSTANCE;
            diskCache.getClass();
            // A response is written to disk only if it may be cached for at least an hour:
            // max-age=3600 qualifies, max-age=600 does not.
            if (maxAge >= 3600) {
                shouldCache = 1;
            }
            // The write runs asynchronously on the disk cache executor and also needs a decoded
            // result, the flag on and a context; the buffered stream passed in starts at position
            // 0.
            if (shouldCache != 0 && externalCacheEnabled && (this.bitmap != null || this.rawData != null) && diskCache.context != null) {
                diskCache.executor.submit(new CacheWriteTask(diskCache, this.url, byteArrayInput, maxAge));
            }
            if (useMemoryCache) {
                Bitmap loadedBitmap = this.bitmap;
                if (loadedBitmap != null) {
                    memoryCache.put(this.url, loadedBitmap);
                }
            }
        } catch (Throwable th2) {
            // rethrow never returns; the throw keyword is there only to satisfy the compiler.
            throw rethrow(th2);
        }
    }

    /**
     * Builds a loader from JSON. If the next token has code 6, the value itself is read as a URL.
     * Otherwise it reads an object's name/value pairs, keeping only "url" and skipping the rest. A
     * missing "url" leaves url null, and a repeated one keeps the last value.
     */
    public BitmapLoader(JsonReader reader) throws common.JsonParseException, MalformedURLException {
        if (reader.peek() == 6) {
            this.url = reader.nextUrl();
            return;
        }
        ((JsonReaderImpl) reader).expectToken(3);
        URL parsedUrl = null;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if ("url".equals(name)) {
                parsedUrl = reader.nextUrl();
            } else {
                reader.skipValue();
            }
        }
        ((JsonReaderImpl) reader).expectToken(4);
        this.url = parsedUrl;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape without a throws clause, since T
        // erases to Throwable.
        throw (T) thrown;
    }
}
